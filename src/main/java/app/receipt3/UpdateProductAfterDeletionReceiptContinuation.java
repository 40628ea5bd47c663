/*
 * Resumes a suspended updateProductAfterDeletionReceipt call on a DeleteReceiptUseCase through the
 * class's static accessor. It passes the owner, 0 as the int argument and this continuation.
 */
package app.receipt3;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateProductAfterDeletionReceiptContinuation extends ContinuationImpl
{
    public int label;
    public Object receiver;
    public Object result;
    /**
     * An int slot alongside receiver and result; invokeSuspend itself never reads or writes it,
     * and passes a literal 0 instead.
     */
    public int productId;

    public final DeleteReceiptUseCase owner;

    public UpdateProductAfterDeletionReceiptContinuation(DeleteReceiptUseCase paramDeleteReceiptUseCase, Continuation<Object> completion)
    {
        super(completion);
        owner = paramDeleteReceiptUseCase;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object obj;
        obj = DeleteReceiptUseCase._access$updateProductAfterDeletionReceipt_gIAlu_s(owner, 0, this);
        if(obj == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return obj;
        return Result.box_impl(obj);
    }
    
}
