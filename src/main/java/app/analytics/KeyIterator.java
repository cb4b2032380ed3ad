package app.analytics;

import java.util.Iterator;

/**
 * Iterator over the keys of an {@link EventParams}. {@code remove()} is not supported.
 */
public final class KeyIterator implements Iterator
{
    public final Iterator keys;

    public KeyIterator(EventParams params)
    {
        // Iterates the live key set of the params bundle, so changing that bundle during iteration
        // affects this iterator.
        this.keys = params.values.keySet().iterator();
    }

    @Override
    public final boolean hasNext()
    {
        return keys.hasNext();
    }

    @Override
    public final Object next()
    {
        return (String) keys.next();
    }

    /**
     * Remove is not supported by this iterator.
     * @throws UnsupportedOperationException Always
     */
    @Override
    public final void remove()
    {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
