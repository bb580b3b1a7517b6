// Stand-in for kotlin.ranges.IntRange.
package app.ranges;

public final class NumberRange extends NumberProgression {
    public static final NumberRange EMPTY = new NumberRange(1, 0);

    public NumberRange(int start, int endInclusive) {
        super(start, endInclusive);
    }
}
