/*
 * Holds suspended state for the updateProductName step of NotificationRepositoryImpl: a
 * NotificationDBO, three object slots, the resumed result and the label.
 */
package notification;

import com.galvelio.database.dao.notification.NotificationDBO;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateProductNameContinuation extends ContinuationImpl {
    public int label;
    public NotificationDBO dbo;
    public Object value1;
    public Object value2;
    public Object value3;
    public Object result;
    public final NotificationRepositoryImpl this$0;

    public UpdateProductNameContinuation(NotificationRepositoryImpl notificationRepositoryImpl, Continuation<? super UpdateProductNameContinuation> continuation) {
        super(continuation);
        this.this$0 = notificationRepositoryImpl;
    }

    @Override // p10.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes through the access$updateProductName bridge. It passes null and 0 for the two
        // leading arguments and this continuation as the last one.
        return NotificationRepositoryImpl.access$updateProductName(this.this$0, null, 0, this);
    }
}
