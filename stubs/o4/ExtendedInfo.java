// Stand-in for Play services' certificate lookup reply.
package o4;

public final class ExtendedInfo {
    public final int first;
    public final int second;
    public final String text;
    public final boolean flag;

    public ExtendedInfo(int first, int second, String text, boolean flag) {
        this.first = first;
        this.second = second;
        this.text = text;
        this.flag = flag;
    }
}
