/*
 * Continuation for AnalyticsEventManager.sendAllReadyEventsToServer$analytics_release, which keeps
 * that call's locals while it is suspended.
 */
package app.analytics7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SendReadyEventsContinuation extends ContinuationImpl {
    /**
     * L$0 to L$7 keep the manager, a list, the processor, collections, an iterator and two
     * strings; J$0 keeps a long.
     */
    public AnalyticsEventManager L$0;
    public List L$1;
    public AnalyticsProcessor L$2;
    public Collection L$3;
    public Iterator L$4;
    public Collection L$5;
    public String L$6;
    public String L$7;
    public long J$0;
    public Object result;
    public int label;
    public final AnalyticsEventManager this$0;

    public SendReadyEventsContinuation(AnalyticsEventManager analyticsEventManager, Continuation continuation) {
        super(continuation);
        this.this$0 = analyticsEventManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, following Kotlin's resume convention, before re-entering the method
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendAllReadyEventsToServer$analytics_release(this);
    }
}
