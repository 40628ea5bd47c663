/*
 * Collecting this flow collects the upstream into a FeedbackRepository that wraps the downstream
 * collector and the transform.
 */
package app.flowmap;

import app.coroutines.Continuation;
import app.coroutines.Transform;
import app.coroutines.intrinsics.CoroutineIntrinsics;
import kotlin.Unit;
import app.norrovik.Flow;
import app.norrovik.FlowCollector;

public final class MappedFlow implements Flow {
   public final Transform transform;
   public final Flow upstream;

   public MappedFlow(Flow upstream, Transform transform) {
      this.upstream = upstream;
      this.transform = transform;
   }

   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
      Object result = this.upstream.collect(new FeedbackRepository(collector, this.transform), continuation);
      // A suspension marker from upstream is passed back so the caller suspends too; any other
      // upstream result is replaced by Unit.
      return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
