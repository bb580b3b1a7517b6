// Stand-in for Google Play services' IObjectWrapper.
package dynamic;

public interface Wrapper {
}
