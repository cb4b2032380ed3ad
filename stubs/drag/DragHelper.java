// Stands in for AndroidX's view drag helper: true while the view is still settling.
package drag;

public interface DragHelper {
    boolean continueSettling();
}
