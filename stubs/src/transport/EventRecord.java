// Stand-in for datatransport's EventInternal.
package transport;

public final class EventRecord {
}
