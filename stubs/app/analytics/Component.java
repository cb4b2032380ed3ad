// Stands in for the measurement service's component base: created, then initialized (here every
// component is initialized when it is created).
package app.analytics;

public abstract class Component {
    static void check(Component component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
