// Stands in for Timber's entry class: holds the one dispatcher that the app logs through.
package logging;

public final class Logs {
    public static final LogDispatcher dispatcher = new LogDispatcher();

    private Logs() {
    }
}
