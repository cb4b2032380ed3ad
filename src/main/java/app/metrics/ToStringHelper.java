package app.metrics;

/**
 * Builds "Name{a=1, b=2}". The helper's tail is the last value holder; a holder's tail is the next
 * holder, so the chain starts at the head's tail.
 */
public class ToStringHelper {
    public final String className;
    public final ToStringHelper head;
    public Object tail;
    public Object value;
    public String name;

    public ToStringHelper(String className) {
        this.className = className;
        // The head is an empty sentinel and never prints, so output starts at head.tail.
        this.head = new ToStringHelper();
        this.tail = head;
    }

    /** A value holder of the chain. */
    protected ToStringHelper() {
        this.className = null;
        this.head = null;
    }

    public ToStringHelper add(Object value, String name) {
        ToStringHelper node = new ToStringHelper();
        ((ToStringHelper) tail).tail = node;
        tail = node;
        node.value = value;
        node.name = name;
        return this;
    }

    @Override
    public String toString() {
        // For example, new ToStringHelper("P").add(1, "x").add(2, "y") prints P{x=1, y=2}. With no
        // add the output is P{}.
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (ToStringHelper node = (ToStringHelper) head.tail; node != null; node = (ToStringHelper) node.tail) {
            // A null value prints as "null".
            builder.append(separator).append(node.name).append('=').append(node.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
