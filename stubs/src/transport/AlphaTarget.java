// Stand-in for datatransport's EncodedPayload.
package transport;

import events.Encoding;

public final class AlphaTarget {
    public AlphaTarget(Encoding encoding, byte[] bytes) {
    }
}
