/*
 * Holds the resume state for FeedbackRepository.emit. invokeSuspend records the result, flags the
 * label, and calls emit again with a null value and this same object, returning whatever emit
 * returns.
 */
package app.flowmap;

import app.coroutines.Continuation;
import app.coroutines.jvm.ContinuationImpl;
import app.norrovik.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {
   public FlowCollector collector;
   public int label;
   public Object result;
   public final FeedbackRepository owner;

   public CollectContinuation(FeedbackRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit((Object)null, this);
   }
}
