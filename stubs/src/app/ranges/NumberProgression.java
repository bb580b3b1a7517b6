// Stand-in for kotlin.ranges.IntProgression (step 1).
package app.ranges;

public class NumberProgression {
    public final int first;
    public final int last;

    public NumberProgression(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
