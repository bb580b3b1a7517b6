// Stand-in for datatransport's TransportRuntime as an interface (renamed).
package transport;

public interface RecreationHelper {
}
