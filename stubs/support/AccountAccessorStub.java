// Stands in for Play services' account accessor stub class, read only for its class setup.
package support;

public abstract class AccountAccessorStub {
    public static int marker;
}
