// Stand-in for datatransport's ClientMetrics.
package u3;

public final class EventData {
}
