// Stand-in for datatransport's Encoding.
package events;

public final class Encoding {
}
