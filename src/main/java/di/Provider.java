package di;

/**
 * Provider type of this package; it declares no methods of its own.
 */
public interface Provider extends javax.inject.Provider {}
