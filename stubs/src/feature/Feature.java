// Stand-in for Google Play services' Feature.
package feature;

public final class Feature {
}
