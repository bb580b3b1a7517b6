// Stand-in for Firebase encoders' Encoder.
package v6;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
