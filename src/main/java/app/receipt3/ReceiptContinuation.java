/*
 * Resumes a suspended invoke_gIAlu_s call on a DeleteReceiptUseCase. After storing the resume
 * value and setting the top bit of label, it re-enters with a null argument and this object as the
 * continuation.
 */
package app.receipt3;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiptContinuation extends ContinuationImpl
{
    public Object arg;
    public Object receiver;
    public Object result;

    public int label;

    public final DeleteReceiptUseCase owner;

    public ReceiptContinuation(DeleteReceiptUseCase paramDeleteReceiptUseCase, Continuation<Object> completion)
    {
        super(completion);
        owner = paramDeleteReceiptUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object obj;
        obj = owner.invoke_gIAlu_s(null, this);
        // Only a non-suspended result is wrapped with Result.box_impl; the suspended marker goes
        // up untouched.
        if(obj == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return obj;
        return Result.box_impl(obj);
    }
    
}
