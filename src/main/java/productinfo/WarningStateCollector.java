/*
 * Runs as a coroutine body that applies one StatusFlavorsState to the docs fragment. It sets the
 * warning text, then toggles the warning group, the unlisted image and the unlisted text, each
 * from its own flag. create stores the incoming state in a new instance and invokeSuspend casts it
 * back, so each state is applied in full with no comparison against the previous one.
 */
package productinfo;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class WarningStateCollector extends SuspendLambda implements Function2 {
        public Object state;
        public final DocsFragment fragment;

        public WarningStateCollector(DocsFragment fragment, Continuation continuation) {
            super(2, continuation);
            this.fragment = fragment;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // The state is held untyped here and cast only in invokeSuspend, so a wrong type shows
            // up there as ClassCastException.
            WarningStateCollector warningStateCollector = new WarningStateCollector(this.fragment, continuation);
            warningStateCollector.state = obj;
            return warningStateCollector;
        }

        public final Object invoke(StatusFlavorsState statusFlavorsState, Continuation<? super Unit> continuation) {
            return ((WarningStateCollector) create(statusFlavorsState, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            StatusFlavorsState statusFlavorsState = (StatusFlavorsState) this.state;
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(obj);
            // The warning text is updated on every state, whether or not the warning group is
            // shown.
            this.fragment.updateWarning(statusFlavorsState.getWarningText());
            if (statusFlavorsState.getShowWarningGroup()) {
                fragment.showWarning();
            } else {
                fragment.hideWarning();
            }
            // Image and text visibility come from separate flags, so either can be shown without
            // the other.
            if (statusFlavorsState.getShowUnlistedImage()) {
                fragment.showUnlistedImage();
            } else {
                fragment.hideUnlistedImage();
            }
            if (statusFlavorsState.getShowUnlistedText()) {
                fragment.showUnlistedText();
            } else {
                fragment.hideUnlistedText();
            }
            return Unit.INSTANCE;
        }

        @Override // z10.Function2
        public Object invoke(Object obj, Object obj2) {
            return invoke((StatusFlavorsState) obj, (Continuation) obj2);
        }
    }
