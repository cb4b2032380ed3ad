// Stand-in for Play services' certificate lookup reply.
package common;

public final class GoogleCertificatesLookupResponse {
    public final int first;
    public final int second;
    public final String text;
    public final boolean flag;

    public GoogleCertificatesLookupResponse(int first, int second, String text, boolean flag) {
        this.first = first;
        this.second = second;
        this.text = text;
        this.flag = flag;
    }
}
