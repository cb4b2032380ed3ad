/*
 * Builds process descriptions for the running app from the system ActivityManager.
 * getRunningProcesses keeps only non-null entries that share this app's uid, and turns each into a
 * ProcessInfo with its name, pid, importance and whether it is the app's main process.
 * getCurrentProcessInfo searches that list for this process's pid. If the pid is absent, it builds
 * a fallback entry whose name comes from the platform's own process-name calls.
 */
package app.crashreport;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import model.ProcessInfo;
import model.ProcessInfoBuilder;
import model.ProcessInfoImpl;

public final class ProcessInfoHelper {
    public static final ProcessInfoHelper INSTANCE = new ProcessInfoHelper();

    public static ArrayList getRunningProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing or unexpected service gives null and then an empty list, so the method returns
        // an empty result and does not fail.
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        Iterable runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        if (runningAppProcesses == null) {
            runningAppProcesses = CollectionsKt.emptyList();
        }
        ArrayList processes = new ArrayList();
        for (Object next : runningAppProcesses) {
            if (next != null) {
                processes.add(next);
            }
        }
        ArrayList sameUidProcesses = new ArrayList();
        for (Object next : processes) {
            // Filtering by the app's uid drops processes of other apps that the system may report.
            if (((ActivityManager.RunningAppProcessInfo) next).uid == uid) {
                sameUidProcesses.add(next);
            }
        }
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(sameUidProcesses, 10));
        Iterator it = sameUidProcesses.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
            ProcessInfoBuilder processInfoBuilder = new ProcessInfoBuilder();
            String name = runningAppProcessInfo.processName;
            if (name != null) {
                processInfoBuilder.processName = name;
                processInfoBuilder.pid = runningAppProcessInfo.pid;
                // Each OR marks one field as assigned: bit 1 for pid, bit 2 for importance, bit 4
                // for defaultProcess, so after all three setFlags is 7.
                processInfoBuilder.setFlags = (byte) (processInfoBuilder.setFlags | 1);
                processInfoBuilder.importance = runningAppProcessInfo.importance;
                processInfoBuilder.setFlags = (byte) (processInfoBuilder.setFlags | 2);
                // True only for the process whose name equals the application's configured process
                // name.
                processInfoBuilder.defaultProcess = Intrinsics.areEqual(name, processName);
                processInfoBuilder.setFlags = (byte) (processInfoBuilder.setFlags | 4);
                result.add(processInfoBuilder.build());
            } else {
                // One same-uid process reported without a name aborts the whole call.
                throw new NullPointerException("Null processName");
            }
        }
        return result;
    }

    public final ProcessInfo getCurrentProcessInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int myPid = android.os.Process.myPid();
        Iterator it = getRunningProcesses(context).iterator();
        Object match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            Object next = it.next();
            ProcessInfo processInfo = (ProcessInfo) next;
            int pid = ((ProcessInfoImpl) processInfo).pid;
            // The first entry whose pid matches this process is returned.
            if (pid == myPid) {
                match = next;
                break;
            }
        }
        ProcessInfo current = (ProcessInfo) match;
        if (current != null) {
            return current;
        }
        String name = "";
        // Above TIRAMISU the name comes from Process.myProcessName and must be non-null. From P
        // through TIRAMISU it comes from Application.getProcessName and stays empty if that
        // returns null. Older versions leave it empty.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            String myProcessName = android.os.Process.myProcessName();
            Intrinsics.checkNotNull(myProcessName);
            name = myProcessName;
        } else if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
            String processName = Application.getProcessName();
            if (processName != null) {
                name = processName;
            }
        }
        Intrinsics.checkNotNullParameter(name, "processName");
        ProcessInfoBuilder processInfoBuilder = new ProcessInfoBuilder();
        processInfoBuilder.processName = name;
        processInfoBuilder.pid = myPid;
        processInfoBuilder.setFlags = (byte) (processInfoBuilder.setFlags | 1);
        // The fallback reports importance 0 and is never marked as the default process.
        processInfoBuilder.importance = 0;
        processInfoBuilder.defaultProcess = false;
        processInfoBuilder.setFlags = (byte) (processInfoBuilder.setFlags | 2);
        processInfoBuilder.setFlags = (byte) (processInfoBuilder.setFlags | 4);
        return processInfoBuilder.build();
    }
}
