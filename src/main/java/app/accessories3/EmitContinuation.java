/*
 * Continuation object for AccessoryModelCollector.emit; on resume it stores the result, flags the
 * state and re-enters emit with a null list and itself.
 */
package app.accessories3;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
  public Object result;
  public int state;
  public final AccessoryModelCollector owner;

  public EmitContinuation(AccessoryModelCollector accessoryModelCollector,
      Continuation continuation) {
    super(continuation);
    this.owner = accessoryModelCollector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks this as a resumed call, while the lower bits keep the label.
    this.state |= Integer.MIN_VALUE;
    return this.owner.emit((List<AccessoryModel>) null, this);
  }
}
