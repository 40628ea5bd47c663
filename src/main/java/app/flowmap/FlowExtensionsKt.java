/*
 * mapToList wraps a flow in a MappedFlow using the transform; toFlow builds a flow run by a
 * QueryFlowBlock over the query.
 */
package app.flowmap;

import app.coroutines.Transform;
import app.query2.ListenableQuery;
import app.norrovik.Flow;
import app.norrovik.FlowKt;

public abstract class FlowExtensionsKt {
   public static final <T> Flow mapToList(Flow flow, Transform transform) {
      return new MappedFlow(flow, transform);
   }

   public static final <T> Flow toFlow(ListenableQuery query) {
      return FlowKt.flow(new QueryFlowBlock(query, null));
   }
}
