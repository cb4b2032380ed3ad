// Stand-in for the encoders library's protobuf annotation value: carries one tag.
package encodersproto;

public final class ProtobufImpl implements Protobuf {
    private final int tag;

    public ProtobufImpl(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }
}
