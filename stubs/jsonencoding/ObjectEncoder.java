// Stand-in for the Firebase encoders' ObjectEncoder/ValueEncoder: writes one value through the context.
package jsonencoding;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, JsonEncoderContext context) throws IOException;
}
