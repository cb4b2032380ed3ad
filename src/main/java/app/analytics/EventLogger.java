/*
 * Binds a LoggerCore to a fixed code and two flags, so callers log with a message and up to three
 * arguments, passing null for the unused slots.
 */
package app.analytics;

public final class EventLogger
{
    public final boolean debug;
    public final boolean forceLog;
    public final LoggerCore core;
    public final int code;

    public EventLogger(LoggerCore core, int code, boolean debug, boolean forceLog)
    {
        this.core = core;
        this.code = code;
        this.debug = debug;
        this.forceLog = forceLog;
    }

    public final void logMessage(String message)
    {
        core.log(code, debug, forceLog, message, null, null, null);
    }

    public final void logValue(Object arg1, String message)
    {
        core.log(code, debug, forceLog, message, arg1, null, null);
    }

    public final void logPair(Object arg1, Object arg2, String message)
    {
        core.log(code, debug, forceLog, message, arg1, arg2, null);
    }

    /**
     * Unlike the other methods, the message comes first here, before the three arguments.
     */
    public final void logTriple(String message, Object arg1, Object arg2, Object arg3)
    {
        core.log(code, debug, forceLog, message, arg1, arg2, arg3);
    }
}
