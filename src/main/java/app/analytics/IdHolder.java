package app.analytics;

/**
 * Holder for a single string id.
 */
public final class IdHolder
{
    /**
     * Set once in the constructor and never changed.
     */
    public final String id;

    public IdHolder(final String id)
    {
        this.id = id;
    }
}
