/*
 * Keeps the suspended state of ProductAnalyticsInfoRepository.getAllSuspend. label records the
 * step reached and result holds the value delivered on resume. invokeSuspend stores that value and
 * re-enters getAllSuspend with this same object.
 */
package analytics2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetAllContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ProductAnalyticsInfoRepository owner;

   public GetAllContinuation(ProductAnalyticsInfoRepository owner, Continuation<? super GetAllContinuation> completion) {
      super((Continuation)completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.owner.getAllSuspend(this);
   }
}
