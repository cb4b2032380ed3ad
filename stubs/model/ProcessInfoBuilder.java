// Stands in for Crashlytics' process details builder: setFlags bits 1, 2 and 4 mark pid,
// importance and defaultProcess as set.
package model;

public final class ProcessInfoBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;
    public byte setFlags;

    public ProcessInfo build() {
        if (setFlags != 7 || processName == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new ProcessInfoImpl(processName, pid, importance, defaultProcess);
    }
}
