/*
 * Carries the state of ProductCacheRepository.saveSocialSharingAndQrCode across suspension points.
 * Four Object fields and label keep values between resumptions. invokeSuspend saves the resumed
 * value in result, sets the sign bit of label, and re-enters that method with this continuation.
 */
package app.mapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateProductContinuation extends ContinuationImpl {

    public int label;

    public java.lang.Object idState;

    public java.lang.Object lastState;

    public java.lang.Object productState;

    public java.lang.Object productsState;

    public Object result;

    public final ProductCacheRepository this$0;

    public UpdateProductContinuation(ProductCacheRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.saveSocialSharingAndQrCode(null, null, this);
    }
}
