// Stands in for AndroidX's Consumer.
package function;

public interface ValueConsumer {
    void accept(Object value);
}
