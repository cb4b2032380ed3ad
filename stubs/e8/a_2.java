// Stand-in for the encoders library's protobuf annotation value (renamed e8.a): carries one tag.
package e8;

public final class a_2 implements d_2 {
    private final int tag;

    public a_2(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }
}
