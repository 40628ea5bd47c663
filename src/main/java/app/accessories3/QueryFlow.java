/*
 * Wraps an upstream flow of accessory lists so that each collection routes its values through an
 * AccessoryModelCollector built from the downstream collector and the query.
 */
package app.accessories3;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that passes the upstream values through an {@link AccessoryModelCollector} built with the query.
 */
public final class QueryFlow implements Flow<List<? extends AccessoryModel>> {
    public final Flow<List<? extends AccessoryModel>> upstream;
    public final String query;

    public QueryFlow(Flow<List<? extends AccessoryModel>> upstream, String query) {
        this.upstream = upstream;
        this.query = query;
    }

    @Override
    public Object collect(FlowCollector<? super List<? extends AccessoryModel>> collector, Continuation<? super Unit> continuation) {
        // A fresh wrapping collector is built on every collect call, so separate collections never
        // share one.
        AccessoryModelCollector filterCollector = new AccessoryModelCollector(collector, query);
        Object result = upstream.collect(filterCollector, continuation);
        // COROUTINE_SUSPENDED is returned unchanged so the caller suspends too; any other
        // completed result is reported as Unit.
        return (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? result : Unit.INSTANCE;
    }
}
