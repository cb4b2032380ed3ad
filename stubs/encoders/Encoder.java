// Stand-in for the encoders library's encoder contract: writes a value into an encoder context.
package encoders;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object encoderContext) throws IOException;
}
