/*
 * Checks the helper that turns the activity manager's running processes into process info objects.
 * Only processes with this app's uid are kept, and the one named as the application's process is
 * flagged default. The current process is found by pid, with a fallback built from the pid and the
 * platform process name when none matches. A process without a name fails.
 */
package app.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;

import java.util.Arrays;
import java.util.List;

import model.ProcessInfoImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ProcessInfoHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityManager.RunningAppProcessInfo process(String name, int pid, int uid) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(name, pid, null);
        info.uid = uid;
        // Every fake process gets importance 100 so the value can be seen carried over.
        info.importance = 100;
        return info;
    }

    private void setProcesses(ActivityManager.RunningAppProcessInfo... processes) {
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(processes));
    }

    @Test
    public void processesOfThisUidBecomeProcessInfos() {
        int uid = app.getApplicationInfo().uid;
        String main = app.getApplicationInfo().processName;
        // The third process has a different uid and is dropped, leaving two in their given order.
        setProcesses(process(main, 41, uid), process(main + ":remote", 42, uid), process("other", 43, uid + 1));
        List processes = ProcessInfoHelper.getRunningProcesses(app);
        assertEquals(2, processes.size());
        ProcessInfoImpl first = (ProcessInfoImpl) processes.get(0);
        ProcessInfoImpl second = (ProcessInfoImpl) processes.get(1);
        assertEquals(main, first.processName);
        assertEquals(100, first.importance);
        // Only the process whose name equals the application's processName is default, so the
        // ":remote" one is not.
        assertTrue(first.defaultProcess);
        assertFalse(second.defaultProcess);

        // Pid 42 matches the second fake process, so that entry is returned.
        ShadowProcess.setPid(42);
        assertEquals(42, ((ProcessInfoImpl) ProcessInfoHelper.INSTANCE.getCurrentProcessInfo(app)).pid);

        // Pid 50 matches nothing, so the result is built from the current pid and platform process
        // name, with importance 0 and not default.
        ShadowProcess.setPid(50);
        ProcessInfoImpl fallback = (ProcessInfoImpl) ProcessInfoHelper.INSTANCE.getCurrentProcessInfo(app);
        assertEquals(50, fallback.pid);
        assertEquals(android.os.Process.myProcessName(), fallback.processName);
        assertEquals(0, fallback.importance);
        assertFalse(fallback.defaultProcess);

        // A process whose name is null makes the whole lookup throw, with "Null processName" as
        // the message.
        setProcesses(process(null, 44, uid));
        NullPointerException e = assertThrows(NullPointerException.class, () -> ProcessInfoHelper.getRunningProcesses(app));
        assertEquals("Null processName", e.getMessage());
    }
}
