/*
 * Suspend lambda that deletes a batch of stored analytics events by id. create puts the list
 * argument into a fresh instance's L$0, and invoke runs invokeSuspend on that instance.
 * invokeSuspend logs the batch size, maps each entity to getId, and passes the id list to the
 * processor's event store in one deleteEvents call. Nothing in the body suspends, so it always
 * finishes in one pass and returns Unit.
 */
package app.analytics7;

import app.analytics.db.AnalyticsEventEntity;

import analytics.store.AnalyticsEventStore;
import analytics.store.AnalyticsEventStoreImpl;

import f9.AnalyticsLogger;

import kotlin.ResultKt;
import kotlin.Unit;

import j10.CollectionsKt;

import kotlin.coroutines.Continuation;

import o10.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsEventDeleter extends SuspendLambda implements Function2 {
    /**
     * Holds the list passed to create; invokeSuspend reads it back as the batch to delete.
     */
    public Object L$0;
    /**
     * Processor whose event store receives the deletions.
     */
    public final AnalyticsProcessor this$0;

    public AnalyticsEventDeleter(AnalyticsProcessor analyticsProcessor, Continuation continuation) {
        super(2, continuation);
        this.this$0 = analyticsProcessor;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AnalyticsEventDeleter analyticsEventDeleter = new AnalyticsEventDeleter(this.this$0, continuation);
        analyticsEventDeleter.L$0 = obj;
        return analyticsEventDeleter;
    }

    public final Object invoke(List<AnalyticsEventEntity> list, Continuation<? super Unit> continuation) {
        return ((AnalyticsEventDeleter) create(list, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        List list = (List) this.L$0;
        // An empty batch skips both the log line and the store.
        if (!list.isEmpty()) {
            AnalyticsLogger.debugLog("Found " + list.size() + " SENT events to delete", "ANALYTICS_COMPONENT");
            AnalyticsEventStore analyticsEventStoreAccess$getAnalyticsEventRepository = AnalyticsProcessor._access$getAnalyticsEventRepository(this.this$0);
            List<AnalyticsEventEntity> list2 = list;
            // Sized from the batch through collectionSizeOrDefault, with 10 as its fallback.
            ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (AnalyticsEventEntity analyticsEventEntity : list2) {
                arrayList.add(analyticsEventEntity.getId());
            }
            ((AnalyticsEventStoreImpl) analyticsEventStoreAccess$getAnalyticsEventRepository).deleteEvents(arrayList);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Untyped Function2 entry point; the casts fail unless the arguments are a List and a
        // Continuation.
        return invoke((List) obj, (Continuation) obj2);
    }
}
