/*
 * Resumes a suspended deleteLocalReceiptImage call on a DeleteReceiptUseCase. When the coroutine
 * runtime calls invokeSuspend with the outcome of the last suspension point, the method is
 * re-entered with this object as its continuation.
 */
package app.receipt3;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteLocalReceiptImageContinuation extends ContinuationImpl
{
    public Object receiver;
    public Object result;

    public int label;

    public final DeleteReceiptUseCase owner;

    public DeleteLocalReceiptImageContinuation(DeleteReceiptUseCase paramDeleteReceiptUseCase, Continuation<Object> completion)
    {
        super(completion);
        owner = paramDeleteReceiptUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering; for example, a label of 1 becomes
        // 0x80000001.
        label |= 0x80000000;
        Object obj;
        obj = owner.deleteLocalReceiptImage(null, this);
        // The suspended marker is passed up unchanged; any other value is boxed with
        // Result.box_impl.
        if(obj == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return obj;
        return Result.box_impl(obj);
    }
    
}
