// Stand-in for Google Mobile Ads' client API holder.
package i4;

public final class p_2 {
    public static final p_2 f = new p_2();
    public final Object b = new Object();
}
