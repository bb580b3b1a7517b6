// Stand-in for Google Mobile Ads' ad size parcel.
package i4;

public final class d3 {
    public static d3 b() {
        return new d3();
    }
}
