// Stand-in for datatransport's TransportInternal, the interface TransportRuntime implements.
package transport;

public interface RecreationHelper {
}
