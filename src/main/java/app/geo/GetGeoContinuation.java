/*
 * Suspension state for GeoRepository.getGeo, with fields that keep values across suspension
 * points. On resumption, invokeSuspend stores the outcome and sets the sign bit of state, which
 * getGeo can test to tell a resumption from a first call. It then calls getGeo again with this
 * object.
 */
package app.geo;

import app.coroutines.Continuation;

import app.coroutines.internal.ContinuationImpl;

import app.error.BILTErrorRoot;
import app.error.BILTNetworkErrorType;

import app.flow.FlowRef;

public final class GetGeoContinuation extends ContinuationImpl {
   public FlowRef continuation;
   public String key;
   public int step;
   public BILTNetworkErrorType geoSource;
   public int state;
   public Object input;
   public Object result;
   public BILTErrorRoot cache;
   public final GeoRepository owner;

   public GetGeoContinuation(GeoRepository owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.state |= Integer.MIN_VALUE;
      return this.owner.getGeo(null, this);
   }
}
