// Stand-in for Firebase encoders' protobuf encoder context.
package y6;

import java.io.OutputStream;
import java.util.Map;

import v6.ValueEncoder;

public final class DataEncoder {
    /**
     * Ignores every argument, while Firebase's encoder context keeps them for later writes.
     */
    public DataEncoder(OutputStream stream, Map<?, ?> objectEncoders, Map<?, ?> valueEncoders, ValueEncoder fallback) {
    }
}
