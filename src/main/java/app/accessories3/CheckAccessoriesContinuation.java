/*
 * Continuation object for checkIfHaveAccessoriesAndUpdateCache: it keeps the repository, cache key
 * and source key across suspension, and on resume re-enters that method with null arguments and
 * itself.
 */
package app.accessories3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckAccessoriesContinuation extends ContinuationImpl {
  public Object result;
  public int state;
  public final AccessoriesRepository owner;
  public AccessoriesRepository repository;
  public String cacheKey;
  public String sourceKey;

  public CheckAccessoriesContinuation(AccessoriesRepository accessoriesRepository,
      Continuation continuation) {
    super(continuation);
    this.owner = accessoriesRepository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the sign bit to flag a resumed call, leaving the label in the low bits intact.
    this.state |= Integer.MIN_VALUE;
    return this.owner.checkIfHaveAccessoriesAndUpdateCache((String) null, (String) null, this);
  }
}
