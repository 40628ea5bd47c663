/*
 * Resumption state for a suspended call to the repository's non-roaming receipts request.
 * invokeSuspend stores the resumed result, marks the label and re-enters that repository function
 * with this continuation.
 */
package app.receipts;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class ReceiptsRequestContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final RoamingReceiptRepository this$0;

  public ReceiptsRequestContinuation(RoamingReceiptRepository roamingReceiptRepository, Continuation continuation) {
    super(continuation);
    this.this$0 = roamingReceiptRepository;
  }

  @Override // ContinuationImpl
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit tells the suspend function that it is being resumed.
    this.label |= Integer.MIN_VALUE;
    return RoamingReceiptRepository._access$getProductNotRoamingReceipts(this.this$0, 0, this);
  }
}
