/*
 * Coroutine lambda that takes a Receipt and returns a Flow built from a ProcessReceiptFlow for the
 * owning RoamingReceiptRepository. The two-argument invoke casts its arguments and delegates to
 * the typed invoke, which creates a fresh instance holding the receipt and runs its body at once.
 */
package app.receipts;

import app.receipt.Receipt;
import app.norrovik.Flow;
import app.norrovik.FlowKt;

import continuations.ContinuationImpl2;

import coroutines.Continuation;

import functions.BinaryFunction;

import intrinsics.CoroutineIntrinsics;

import lang.ResultKt;
import lang.Unit;

public final class ReceiptFlowBuilder extends ContinuationImpl2 implements BinaryFunction {
  public Object item;
  public final RoamingReceiptRepository owner;

  public ReceiptFlowBuilder(RoamingReceiptRepository roamingReceiptRepository, Continuation continuation) {
    super(2, continuation);
    this.owner = roamingReceiptRepository;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    ReceiptFlowBuilder builder = new ReceiptFlowBuilder(this.owner, continuation);
    builder.item = obj;
    return builder;
  }

  public final Object invoke(Receipt receipt, Continuation<? super Flow> continuation) {
    return ((ReceiptFlowBuilder) create(receipt, continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // The receipt comes from the instance made by create, so each call works on its own copy. A
    // failure result passed in is rethrown before the flow is built.
    Receipt receipt = (Receipt) this.item;
    CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
    ResultKt.throwOnFailure(obj);
    return FlowKt.flow(new ProcessReceiptFlow(this.owner, receipt, null));
  }

  @Override // BinaryFunction
  public Object invoke(Object obj, Object obj2) {
    return invoke((Receipt) obj, (Continuation) obj2);
  }
}
