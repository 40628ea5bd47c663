/*
 * Resumes a suspended RenameReceiptUseCase.invoke call. invokeSuspend records the resume value,
 * sets the top bit of label, and calls invoke with two null arguments and itself.
 */
package app.receipt3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeContinuation extends ContinuationImpl
{
    public int label;
    public Object result;
    public Object receiver;
    public Object arg;
    public Object arg2;
    public Object arg3;

    public final RenameReceiptUseCase owner;

    public InvokeContinuation(RenameReceiptUseCase paramRenameReceiptUseCase, Continuation<Object> completion)
    {
        super(completion);
        owner = paramRenameReceiptUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Whatever invoke returns, the suspended marker included, goes back unboxed, unlike the
        // receipt-deletion continuations.
        return owner.invoke(null, null, this);
    }
    
}
