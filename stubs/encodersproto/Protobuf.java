// Stand-in for the encoders library's protobuf annotation type: a field's protobuf tag.
package encodersproto;

public interface Protobuf {
    int tag();
}
