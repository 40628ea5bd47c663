/*
 * Routes each cache event from a collected flow to the owning view model: CacheUpdated reloads and
 * re-sorts accessories from the cache, AccessoryBookmarked refreshes the marked state for its
 * integration id, and any other event goes to DispatchAdapter.unmatchedBranch and returns null.
 */
package app.accessories2;

import app.norrovik.FlowCollector;

import accessories.events.AccessoryBookmarked;
import accessories.events.CacheEvent;
import accessories.events.CacheUpdated;

import anim.core.DispatchAdapter;

import i10.Unit;

import n10.Continuation;

public final class AccessoryEventCollector implements FlowCollector {
    public final AccessoriesViewModel owner;

    public AccessoryEventCollector(AccessoriesViewModel owner) {
        this.owner = owner;
    }

    public final Object emit(CacheEvent event, Continuation<? super Unit> $completion) {
        if (event instanceof CacheUpdated) {
            this.owner.getAccessoriesFromCacheAndSort();
        } else {
            if (!(event instanceof AccessoryBookmarked)) {
                DispatchAdapter.unmatchedBranch();
                return null;
            }
            AccessoryBookmarked bookmarkedEvent = (AccessoryBookmarked) event;
            this.owner.updateMarkedState(bookmarkedEvent.getAccessoryIntegrationId());
        }

        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object value, Continuation $completion) {
        // Untyped bridge for FlowCollector; a value that is not a CacheEvent fails the cast here.
        return emit((CacheEvent) value, $completion);
    }
}
