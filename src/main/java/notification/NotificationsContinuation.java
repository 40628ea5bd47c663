/*
 * Carries the suspended state of NotificationRepositoryImpl.updateProductNames. It offers object,
 * collection and iterator slots plus two int slots that the method can keep between resumptions.
 * invokeSuspend stores the resumed value in result, sets the sign bit of label and calls
 * updateProductNames again with this object.
 */
package notification;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationsContinuation extends ContinuationImpl {
    public Collection L$6;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public Collection L$2;
    public Iterator L$3;
    public Object L$4;
    public Object L$5;
    public final NotificationRepositoryImpl this$0;

    public NotificationsContinuation(NotificationRepositoryImpl notificationRepositoryImpl, Continuation<? super NotificationsContinuation> continuation) {
        super(continuation);
        this.this$0 = notificationRepositoryImpl;
    }

    @Override // p10.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateProductNames(this);
    }
}
