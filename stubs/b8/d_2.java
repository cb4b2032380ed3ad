// Stand-in for the encoders library's object encoder context: adds named fields of an object.
package b8;

import java.io.IOException;

public interface d_2 {
    d_2 a(b_2 field, Object value) throws IOException;

    d_2 f(b_2 field, long value) throws IOException;
}
