package su.metalabs.lib.utils.data;

/**
 * Stand-in for metalib's pair.
 */
public class MetaPair<F, S> {
    private final F first;
    private final S second;

    public MetaPair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }
}
