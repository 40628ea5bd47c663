/*
 * Runs as a coroutine body that takes a Boolean and shows or hides the fragment's social sharing
 * button to match. create stores each value in a fresh instance's visible field. invokeSuspend
 * reads that field first and never suspends, so each value is applied by its own instance.
 */
package productinfo;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SocialSharingVisibilityCollector extends SuspendLambda implements z10.Function2 {
        public boolean visible;
        public final DocsFragment fragment;

        public SocialSharingVisibilityCollector(DocsFragment fragment, Continuation continuation) {
            super(2, continuation);
            this.fragment = fragment;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            SocialSharingVisibilityCollector collector = new SocialSharingVisibilityCollector(this.fragment, continuation);
            // Unboxing throws NullPointerException for a null value and ClassCastException for a
            // non-Boolean one.
            collector.visible = (Boolean) obj;
            return collector;
        }

        public final Object invoke(boolean z, Continuation<? super Unit> continuation) {
            return ((SocialSharingVisibilityCollector) create(Boolean.valueOf(z), continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            boolean z;
            // Copied to a local before the failure check.
            z = visible;
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(obj);
            if (z) {
                fragment.showSocialSharingButton();
            } else {
                fragment.hideSocialSharingButton();
            }
            return Unit.INSTANCE;
        }

        /**
         * Function2 bridge that unboxes the first argument and delegates to the typed invoke.
         */
        @Override // z10.Function2
        public Object invoke(Object obj, Object obj2) {
            return invoke(((Boolean) obj).booleanValue(), (Continuation) obj2);
        }
    }
