// Stand-in for datatransport's Priority.
package transport;

public enum Priority implements events.Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
