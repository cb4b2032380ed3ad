// Stands in for Play services' listener holder: the listener, or null once it is cleared.
package delivery;

public final class Delivery {
    public volatile Object listener;

    public Delivery(Object listener) {
        this.listener = listener;
    }
}
