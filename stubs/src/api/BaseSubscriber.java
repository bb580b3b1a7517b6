// Stand-in for a Google Play services API subscriber interface.
package api;

public interface BaseSubscriber {
}
