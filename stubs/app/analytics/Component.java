// Stands in for the measurement service's component base: created, then initialized.
package app.analytics;

public abstract class Component {
    public boolean initialized = true;

    static void check(Component component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
