// Stand-in for datatransport's Priority under its other name; the values are transport.Priority's.
package events;

public interface Priority {
    Priority DEFAULT = transport.Priority.DEFAULT;
}
