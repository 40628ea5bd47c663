package analytics2;

import n10.Continuation;

import p10.ContinuationImpl;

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
      // Re-enters getAllSuspend with this object, so it resumes from the stored label and result.
      return this.owner.getAllSuspend(this);
   }
}
