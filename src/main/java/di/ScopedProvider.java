package di;

/** Provider that asks its delegate once and then hands out the cached result. */
public final class ScopedProvider implements DelegateProvider {

  /**
   * An instance of {@link ScopedProvider} is either an {@code UNINITIALIZED} sentinel value with
   * an associated delegate provider, or it is an initialized value.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Object value;
  public volatile DelegateProvider delegate;

  /**
   * Returns an argument that is already a ScopedProvider unchanged, so wrapping twice never adds a
   * second cache layer.
   */
  public static Provider createScoped(DelegateProvider delegate) {
    if (delegate instanceof ScopedProvider) {
      return delegate;
    } else {
      ScopedProvider scoped = new ScopedProvider();
      scoped.value = UNINITIALIZED;
      scoped.delegate = delegate;
      return scoped;
    }
  }

  public ScopedProvider() {}

  @Override
  public Object get() {
    // Double-checked locking: the volatile read lets callers skip the lock once a value is stored.
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          // The delegate may re-enter get on this provider while resolving; the lock is reentrant,
          // so such a call can store a value first.
          result = delegate.get();
          Object currentValue = value;
          // A recursive call that stored a different object would leave two instances of one
          // scoped binding.
          if (currentValue != UNINITIALIZED && currentValue != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentValue
                    + " & "
                    + result
                    + ". This is likely due to a "
                    + "circular dependency.");
          }
          value = result;

          // We nullify the delegate to allow it to be garbage collected earlier.
          delegate = null;
        }
      }
    }
    return result;
  }

}
