// Stands in for an unidentified library handler of posted task messages.
package coroutines;

public interface TaskDispatcher {
    void handle(TaskMessage message);
}
