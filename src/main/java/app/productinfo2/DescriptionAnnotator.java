/*
 * Runs once as a coroutine body to rebuild the clickable description text. It reads the
 * description parts and tags from the current UI state, builds an annotated string from them with
 * the given text and click callback, and writes the result into the annotated-description holder.
 * create copies all four captured values into a fresh instance for each launch, and invoke runs
 * that instance straight through without suspending.
 */
package app.productinfo2;

import androidx.compose.runtime.o2_2;
import androidx.compose.runtime.s6_2;

import app.text.AnnotatedStringBuilder;

import app.state.saver.AnnotatedString;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class DescriptionAnnotator extends SuspendLambda implements z10.Function2 {
        public final String text;
        public final Function0 onTextClick;
        public final s6_2 uiState;
        public final o2_2 annotatedDescription;

        /**
         * Arity 2 covers the scope and the continuation, which matches the Function2 contract that
         * invoke bridges.
         */
        public DescriptionAnnotator(String str, Function0 function0, s6_2 s6Var, o2_2 o2Var, Continuation continuation) {
            super(2, continuation);
            this.uiState = s6Var;
            this.annotatedDescription = o2Var;
            this.text = str;
            this.onTextClick = function0;
        }

        /**
         * The incoming scope object is ignored because the body never uses it. A new instance for
         * each call keeps separate launches from sharing state.
         */
        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            s6_2 s6Var = this.uiState;
            o2_2 o2Var = this.annotatedDescription;
            return new DescriptionAnnotator(this.text, this.onTextClick, s6Var, o2Var, continuation);
        }

        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((DescriptionAnnotator) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // The suspended marker is discarded because this body has no suspension point.
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Rethrows if the coroutine resumed with a failure, before any state is read.
            ResultKt.throwOnFailure(obj);
            // Parts and tags both come from the description state as it stands when the body runs,
            // read through the same accessor.
            AnnotatedString l = AnnotatedStringBuilder.buildAnnotatedString(BiltSupportScreenKt._access$BiltSupportDetailsPane$lambda$2(this.uiState).getDescriptionState().getPartsOfDescription(), BiltSupportScreenKt._access$BiltSupportDetailsPane$lambda$2(this.uiState).getDescriptionState().getTagsInDescription(), this.text, this.onTextClick);
            // Storing the built string in the holder is what makes the new annotation available to
            // whoever reads it.
            BiltSupportScreenKt._access$BiltSupportDetailsPane$lambda$5(this.annotatedDescription, l);
            return Unit.INSTANCE;
        }

        @Override // z10.Function2
        public Object invoke(Object obj, Object obj2) {
            return invoke((CoroutineScope) obj, (Continuation) obj2);
        }
    }
