/*
 * Holds continuation state for ProductInfoViewModel's suspend social-sharing success handler. On
 * resume it stores the result, sets the sign bit of state (1 << 31, which is Integer.MIN_VALUE),
 * and calls the handler again with itself and a null second argument.
 */
package productinfo;

import app.sharing2.SocialSharing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SocialSharingContinuation extends ContinuationImpl {
        public SocialSharing model;
        public Object result;
        public int state;
        public final ProductInfoViewModel owner;

        public SocialSharingContinuation(ProductInfoViewModel productinfoviewmodel, Continuation $continuation) {
            super($continuation);
            owner = productinfoviewmodel;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            result = obj;
            state |= 1 << 31;
            return ProductInfoViewModel._access$handleSuccessSocialSharing(owner, null, this);
        }
    }
