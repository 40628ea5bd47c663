/*
 * Holds the prefetch state for a lazy layout. It keeps an optional handle provider that schedules
 * precomposition and premeasure, a scheduler, and an optional callback b that gathers nested
 * prefetch requests. collectNestedPrefetchRequests runs b on a new scope seeded with
 * realizedNestedPrefetchCount and records how many requests come back.
 * schedulePrecompositionAndPremeasure delegates to the provider and falls back to j_2.a. The
 * provider and the counts are set from outside through the setters.
 */
package androidx.compose.foundation.lazy.layout;

import collections.CollectionsKt;
import core.RawQuery;
import functions.BundleCallback;

import java.util.List;

public final class LazyLayoutPrefetchState {

    public PrefetchHandleProvider prefetchHandleProvider;

    public PrefetchScheduler prefetchScheduler;

    /**
     * Nested-request callback. When it is null, collection returns an empty list and leaves
     * lastNumberOfNestedPrefetchItems unchanged.
     */
    public BundleCallback b = null;
    /**
     * The same instance is passed with each premeasure request scheduled through this state.
     */
    public final e3_2 c = new e3_2();
    /**
     * Stays -1 until a setter supplies a count; each nested scope is built with the realized
     * value.
     */
    public int realizedNestedPrefetchCount = -1;
    public int idealNestedPrefetchCount = -1;
    public int lastNumberOfNestedPrefetchItems = 0;

    public LazyLayoutPrefetchState() {}

    @RawQuery
    public LazyLayoutPrefetchState(PrefetchScheduler prefetchScheduler, BundleCallback bundleCallback) {
        this();
        this.prefetchScheduler = prefetchScheduler;
        this.b = bundleCallback;
    }

    public final List<PrefetchRequest> collectNestedPrefetchRequests$foundation_release() {
        if (this.b == null) {
            return CollectionsKt.emptyList();
        }
        x1_2 nestedPrefetchScope = new x1_2(this, this.realizedNestedPrefetchCount);
        this.b.invoke(nestedPrefetchScope);
        List<PrefetchRequest> requests = nestedPrefetchScope.getRequests();
        // Recorded after b has run, so it reflects only the latest collection; for example, three
        // requests leave it at 3.
        this.lastNumberOfNestedPrefetchItems = requests.size();
        return requests;
    }

    public final int getIdealNestedPrefetchCount$foundation_release() {
        return this.idealNestedPrefetchCount;
    }

    public final int getLastNumberOfNestedPrefetchItems$foundation_release() {
        return this.lastNumberOfNestedPrefetchItems;
    }

    public final PrefetchHandleProvider getPrefetchHandleProvider$foundation_release() {
        return this.prefetchHandleProvider;
    }

    public final PrefetchScheduler getPrefetchScheduler$foundation_release() {
        return this.prefetchScheduler;
    }

    public final y1_2 schedulePrecompositionAndPremeasure__EkL__Y$foundation_release(int index, long constraints, boolean isPrecomposition, BundleCallback onItemPrefetched) {
        PrefetchHandleProvider prefetchHandleProvider = this.prefetchHandleProvider;
        // isPrecomposition and onItemPrefetched go straight to the provider along with the shared
        // c.
        y1_2 prefetchResultSchedulePremeasure_m8Kt_7k = prefetchHandleProvider != null ? prefetchHandleProvider.schedulePremeasure_m8Kt_7k(index, constraints, this.c, isPrecomposition, onItemPrefetched) : null;
        // A null provider and a null result both end here, so callers receive j_2.a instead of
        // null.
        return prefetchResultSchedulePremeasure_m8Kt_7k == null ? j_2.a : prefetchResultSchedulePremeasure_m8Kt_7k;
    }

    public final void setIdealNestedPrefetchCount$foundation_release(int count) {
        this.idealNestedPrefetchCount = count;
    }

    public final void setPrefetchHandleProvider$foundation_release(PrefetchHandleProvider prefetchHandleProvider) {
        this.prefetchHandleProvider = prefetchHandleProvider;
    }

    public final void setRealizedNestedPrefetchCount$foundation_release(int count) {
        this.realizedNestedPrefetchCount = count;
    }
}
