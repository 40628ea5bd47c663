/*
 * Keeps a suspended getIxveNo call's progress in public fields: the resume label, saved values,
 * two flow references and error details, along with the owning client.
 */
package accessories3;

import app.error.ErrorRoot;
import app.error.NetworkErrorType;

import continuations.Continuation;

import continuationsimpl.ContinuationImpl;

import flows.FlowRef;

/**
 * Holds the suspended state of getIxveNo between resumptions.
 */
public final class IxveNoContinuation extends ContinuationImpl {
   public int savedInt;
   public Object result;
   public int label;
   public FlowRef firstFlow;
   public FlowRef secondFlow;
   public Object savedObject;
   public String savedText;
   public ErrorRoot errorRoot;
   public NetworkErrorType networkErrorType;
   public final IxveNoClient this$0;

   public IxveNoContinuation(IxveNoClient client, Continuation completion) {
      super(completion);
      this.this$0 = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label, then re-enters getIxveNo with null for its three arguments and
      // this object as the continuation.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getIxveNo(null, null, null, this);
   }
}
