// Stands in for the unidentified library message a TaskDispatcher handles.
package coroutines;

public interface TaskMessage {
}
