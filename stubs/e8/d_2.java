// Stand-in for the encoders library's protobuf annotation type (renamed e8.d): a field's protobuf tag.
package e8;

public interface d_2 {
    int tag();
}
