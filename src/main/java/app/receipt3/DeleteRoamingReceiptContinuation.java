/*
 * Resumes a suspended deleteRoamingReceipt call on a DeleteReceiptUseCase. It reaches that method
 * through the class's static accessor, passing the owner, a null argument and this object as the
 * continuation.
 */
package app.receipt3;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteRoamingReceiptContinuation extends ContinuationImpl
{
    public Object arg;
    public Object receiver;
    public Object result;

    public int label;

    public final DeleteReceiptUseCase owner;

    public DeleteRoamingReceiptContinuation(DeleteReceiptUseCase paramDeleteReceiptUseCase, Continuation<Object> completion)
    {
        super(completion);
        owner = paramDeleteReceiptUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering; for example, a label of 2 becomes
        // 0x80000002.
        label |= 0x80000000;
        Object obj;
        obj = DeleteReceiptUseCase._access$deleteRoamingReceipt_gIAlu_s(owner, null, this);
        // A suspended marker is returned as is, so the caller suspends too; any other result is
        // boxed with Result.box_impl.
        if(obj == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return obj;
        return Result.box_impl(obj);
    }
    
}
