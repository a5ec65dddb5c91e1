package unnamed;

/**
 * CLDC's Math has no round.
 */
public final class MathUtil {
    /**
     * The nearest whole number, halves rounded up.
     */
    public static long round(double value) {
        return (long) Math.floor(value + 0.5D);
    }
}
