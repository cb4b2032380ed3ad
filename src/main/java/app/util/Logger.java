/*
 * Routes app log calls to one shared log dispatcher. debug, error, info and warn forward to log
 * with the matching Android priority. log sets the dispatcher's tag just before logging the
 * message. The throwable and plain-priority helpers call the dispatcher directly.
 */
package app.util;

import android.util.Log;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import logging.LogDispatcher;
import logging.Logs;

public final class Logger {

    /**
     * Priorities follow Android levels.
     */
    public static final void debug(String tag, String message, Object... args) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The varargs array is copied here and again inside log, so the dispatcher never holds the
        // caller's array.
        log(Log.DEBUG, tag, message, Arrays.copyOf(args, args.length));
    }

    public static final void error(String tag, String message, Object... args) {
        Intrinsics.checkNotNullParameter(message, "message");
        log(Log.ERROR, tag, message, Arrays.copyOf(args, args.length));
    }

    public static final void errorWithThrowable(String tag, Throwable tr, String message, Object... args) {
        LogDispatcher dispatcher = Logs.dispatcher;
        dispatcher.tag(tag);
        dispatcher.log(Log.ERROR, tr, message, Arrays.copyOf(args, args.length));
    }

    public static void reportCallControllerError(Throwable e, Object[] args) {
        // Always uses the CallControllerService tag and a null message.
        errorWithThrowable("CallControllerService", e, null, args);
    }

    public static final void info(String tag, String message, Object... args) {
        Intrinsics.checkNotNullParameter(message, "message");
        log(Log.INFO, tag, message, Arrays.copyOf(args, args.length));
    }

    public static void log(int priority, String tag, String message, Object[] args) {
        LogDispatcher dispatcher = Logs.dispatcher;
        // The tag is set on the shared dispatcher immediately before this message is logged, and a
        // null tag is passed on unchanged.
        dispatcher.tag(tag);
        dispatcher.log(priority, null, message, Arrays.copyOf(args, args.length));
    }

    public static final void warn(String message, Object... args) {
        // Takes no tag parameter and always logs under CallControllerService.
        log(Log.WARN, "CallControllerService", message, Arrays.copyOf(args, args.length));
    }

    public static final void logWithPriority(int priority, String message, Object... args) {
        LogDispatcher dispatcher = Logs.dispatcher;
        // Unlike log, this sets no tag before logging.
        dispatcher.logMessage(priority, message, Arrays.copyOf(args, args.length));
    }

    public static final void logThrowable(Throwable th) {
        Logs.dispatcher.logError(th);
    }
}
