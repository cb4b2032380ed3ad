/*
 * Checks that ScopedProvider.createScoped calls its delegate once and then returns the cached
 * value, and that it does not wrap a provider that is already scoped. It also checks that a
 * recursive get() which sets a different value throws IllegalStateException.
 */
package di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ScopedProviderTest {
    @Test
    public void asksItsDelegateOnceAndWrapsOnlyOnce() {
        AtomicInteger calls = new AtomicInteger();
        // Each delegate call returns a new array numbered by call count, so assertSame proves the
        // value was cached rather than rebuilt.
        DelegateProvider delegate = () -> new Object[] {calls.incrementAndGet()};
        Provider scoped = ScopedProvider.createScoped(delegate);

        Object first = scoped.get();
        assertSame(first, scoped.get());
        assertEquals(1, calls.get());
        // A provider that is already scoped is returned as is, not wrapped a second time.
        assertSame(scoped, ScopedProvider.createScoped((DelegateProvider) scoped));
    }

    @Test
    public void aRecursiveCallReturningAnotherValueFails() {
        // The one-element array lets the lambda call the provider before the variable holding it
        // is assigned.
        Provider[] self = new Provider[1];
        AtomicInteger depth = new AtomicInteger();
        // The first call recurses; the inner call sees depth 1, returns and stores "inner", then
        // the outer call returns "inner!", which conflicts with the stored value.
        self[0] = ScopedProvider.createScoped(() -> depth.getAndIncrement() == 0 ? self[0].get() + "!" : "inner");

        IllegalStateException e = assertThrows(IllegalStateException.class, self[0]::get);
        assertEquals(true, e.getMessage().contains("inner & inner!"));
    }
}
