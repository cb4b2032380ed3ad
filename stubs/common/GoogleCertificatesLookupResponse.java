// Stand-in for Play services' certificate lookup reply.
package common;

public final class GoogleCertificatesLookupResponse {
    public final int statusValue;
    public final int firstPartyStatusValue;
    public final String errorMessage;
    public final boolean result;

    public GoogleCertificatesLookupResponse(int statusValue, int firstPartyStatusValue, String errorMessage, boolean result) {
        this.statusValue = statusValue;
        this.firstPartyStatusValue = firstPartyStatusValue;
        this.errorMessage = errorMessage;
        this.result = result;
    }
}
