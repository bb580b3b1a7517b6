// Stand-in for datatransport's Event.
package events;

public final class Event {
    public Object payload;
}
