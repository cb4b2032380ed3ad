// Stand-in for the encoders library's encoder contract: writes a value into an encoder context.
package b8;

import java.io.IOException;

public interface c_2 {
    void a(Object value, Object encoderContext) throws IOException;
}
