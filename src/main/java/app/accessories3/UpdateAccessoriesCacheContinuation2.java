/*
 * Continuation object for updateAccessoriesCache$accessories_release, holding the repository,
 * cache key and accessory list across suspension; on resume it re-enters that method with null
 * arguments and itself.
 */
package app.accessories3;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateAccessoriesCacheContinuation2 extends ContinuationImpl {
  public Object result;
  public int state;
  public final AccessoriesRepository owner;
  public AccessoriesRepository repository;
  public String cacheKey;
  public List accessories;

  public UpdateAccessoriesCacheContinuation2(AccessoriesRepository accessoriesRepository,
      Continuation continuation) {
    super(continuation);
    this.owner = accessoriesRepository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Flags a resumed call in the sign bit while keeping the label in the low bits.
    this.state |= Integer.MIN_VALUE;
    return this.owner.updateAccessoriesCache$accessories_release(null, null, (List) null, (Continuation) this);
  }
}
