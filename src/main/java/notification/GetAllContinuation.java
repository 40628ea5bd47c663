/*
 * Holds the suspended state of NotificationRepositoryImpl.getAll. result receives the value the
 * coroutine resumes with, label holds the step, and invokeSuspend passes this same object back
 * into getAll.
 */
package notification;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetAllContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NotificationRepositoryImpl this$0;

    public GetAllContinuation(NotificationRepositoryImpl notificationRepositoryImpl, Continuation<? super GetAllContinuation> continuation) {
        super(continuation);
        this.this$0 = notificationRepositoryImpl;
    }

    @Override // p10.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before getAll is entered again with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAll(this);
    }
}
