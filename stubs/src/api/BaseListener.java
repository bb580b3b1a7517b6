// Stand-in for a Google Play services API listener interface.
package api;

public interface BaseListener {
}
