package di;

/** A provider that a {@link ScopedProvider} can wrap; a ScopedProvider is one itself. */
public interface DelegateProvider extends Provider {}
