// Stand-in for datatransport's TransportRuntime: its clocks and scheduler.
package transport;

public class OptionsMenuHost implements RecreationHelper {
    public Object eventClock;
    public Object uptimeClock;
    public Object scheduler;
}
