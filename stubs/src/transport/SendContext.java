// Stand-in for datatransport's TransportContext.
package transport;

import builders.ContextBuilder;

/**
 * Public fields here stand in for TransportContext's getBackendName and getExtras accessors.
 */
public final class SendContext {
    public String backendName;
    public byte[] extras;

    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
