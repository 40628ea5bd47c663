/*
 * Direction heuristic whose fallback direction is fixed at construction. The base class uses that
 * fallback when there is no checker or the checker cannot decide.
 */
package text.bidi;

public final class StaticDirectionHeuristic extends TextDirectionHeuristicBase {
    public final boolean rtlDefault;

    public StaticDirectionHeuristic(FirstStrongHeuristic firstStrongHeuristic, boolean defaultRtl) {
        super(firstStrongHeuristic);
        this.rtlDefault = defaultRtl;
    }

    @Override
    public boolean defaultIsRtl() {
        return this.rtlDefault;
    }
}
