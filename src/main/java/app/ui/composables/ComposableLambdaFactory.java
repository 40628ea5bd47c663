/*
 * Packs many unrelated three-argument callbacks into one class, where the index given at
 * construction picks which body runs on every invoke. Most indices are composable bodies taking a
 * scope, a composer and changed flags; the inline ones either emit content or call skipToGroupEnd,
 * then return unit, while others cast and delegate. Indices 10, 11 and 14, and every index not
 * listed, instead inflate a view binding from an inflater, a parent and an attach flag and return
 * it. Index 0 is the body that CoilImageSingletons wraps, and callers must pass arguments of the
 * types the chosen index casts to.
 */
package app.ui.composables;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.composables.i0_2;
import app.ui.composables.j0_2;

import ui.interaction.y1_2;

import com.galvelio.mobile.R;
import com.galvelio.mobile.screen.guides.rerouting.ComposableSingletons$RerouteDialogKt;
import com.galvelio.mobile.screen.player.mute_button.ComposableSingletons$MuteButtonKt;
import com.galvelio.mobile.screen.player.voice_commands.ComposableSingletons$AudioAccessExplanationDialogKt;
import com.galvelio.mobile.screen.player.voice_commands.ComposableSingletons$VoiceCommandButtonKt;
import com.galvelio.mobile.screen.player.voice_commands.ComposableSingletons$VoiceCommandsListScreenKt;
import com.galvelio.mobile.screen.player.voice_commands.ComposableSingletons$VoiceCommandsTutorialKt;

import app.receipts2.ConfirmDeleteDialog;
import app.receipts2.ConfirmDeleteDialogFactory;
import app.receipts2.ReceiptRenameDialog;
import app.receipts2.ReceiptRenameDialogFactory;
import app.theme.Dimens;
import app.ui.binding.CallDialogBinding;
import app.ui.binding.DeleteReceiptDialogBinding;
import app.ui.binding.DialogChangeReceiptNameBinding;
import app.ui.binding.DialogUpdateProductBinding;

import account.ManufacturerDialogFactory;
import account.ManufacturerInfoDialog;
import account.ProcedureDialogCompanion;
import account.ProcedureSelectionDialog;

import i0.p2_2;
import i0.r1_2;

import i10.v0_2;

import z10.p_2;

public final class ComposableLambdaFactory implements p_2 {
	/**
	 * Fixed at construction, so one instance always runs the same switch branch.
	 */
	public final int lambdaIndex;

	public ComposableLambdaFactory(int lambdaIndex) {
		this.lambdaIndex = lambdaIndex;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2, Object arg3) {
		int lambdaIndex0 = this.lambdaIndex;
		// Locals shared by several branches: the modifier companion for the spacer cases, unit as
		// the result of the inline composable bodies, and the two booleans used in the skip tests.
		v1.v_2 modifierCompanion = v1.v_2.b;
		v0_2 unit = v0_2.a;
		boolean falseValue = false;
		boolean trueValue = true;
		// Composable cases expect (scope, composer, flags) and inflation cases expect (inflater,
		// parent, attachToRoot); arguments of the wrong shape for the index fail at the cast with
		// ClassCastException.
		switch (lambdaIndex0) {
			case 0:
				j0_2 imageScope = (j0_2) arg1;
				androidx.compose.runtime.v_2 composer = (androidx.compose.runtime.v_2) arg2;
				int intValue = (Integer) arg3;
				// When bits 1-2 are zero the caller gave no verdict on imageScope, so the composer
				// is asked: 4 marks it changed, 2 unchanged. Example: flags 0 with a new scope
				// become 4.
				if ((intValue & 6) == 0) intValue |= ((androidx.compose.runtime.c0_2) composer).changed(imageScope) ? 4 : 2;
				// Only the pattern 18 (bits 1 and 4 set, bit 0 clear) gives false. Example: flags
				// 18 skip the query above, since 18 & 6 is 2, and yield false; flags 2, 4 or 19
				// yield true.
				boolean shouldRun = (intValue & 0x13) != 18 ? true : falseValue;
				// Bit 0 is handed to shouldExecute separately from the shouldRun test.
				int defaultBit = intValue & 1;
				androidx.compose.runtime.c0_2 composerImpl = (androidx.compose.runtime.c0_2) composer;
				// When shouldExecute returns false, the else branch calls skipToGroupEnd instead
				// of emitting anything.
				if (composerImpl.shouldExecute(shouldRun, defaultBit)) {
					// Trace calls run only while a trace is in progress; key 1938077476 is the one
					// CoilImageSingletons registers for index 0.
					if (androidx.compose.runtime.e0_2.isTraceInProgress()) androidx.compose.runtime.e0_2.traceEventStart(1938077476, intValue, -1, "coil3.compose.ComposableSingletons$SubcomposeAsyncImageKt.lambda$1938077476.<anonymous> (SubcomposeAsyncImage.kt:309)");
					// intValue & 0xe forwards only imageScope's flag bits 1-3; 255 sets eight
					// bits, one for each of the eight placeholder arguments after imageScope.
					i0_2.SubcomposeAsyncImageContent(imageScope, null, null, null, null, null, 0.0F, null, false, composerImpl, intValue & 0xe, 255);
					if (androidx.compose.runtime.e0_2.isTraceInProgress()) androidx.compose.runtime.e0_2.traceEventEnd();
				} else composerImpl.skipToGroupEnd();

				return unit;
			// Cases 1-5 and 12 only cast the arguments and delegate, returning whatever the
			// delegate returns.
			case 1:
				return ComposableSingletons$RerouteDialogKt.spacerContent((k0.e_2) arg1, (androidx.compose.runtime.v_2) arg2, (Integer) arg3);
			case 2:
				return ComposableSingletons$AudioAccessExplanationDialogKt.audioAccessExplanationContent((r1_2) arg1, (androidx.compose.runtime.v_2) arg2, (Integer) arg3);
			case 3:
				return ComposableSingletons$VoiceCommandButtonKt.voiceCommandButtonContent((r1_2) arg1, (androidx.compose.runtime.v_2) arg2, (Integer) arg3);
			case 4:
				return ComposableSingletons$VoiceCommandsListScreenKt.voiceCommandsListContent((r1_2) arg1, (androidx.compose.runtime.v_2) arg2, (Integer) arg3);
			case 5:
				return ComposableSingletons$VoiceCommandsTutorialKt.voiceCommandsTutorialContent((r1_2) arg1, (androidx.compose.runtime.v_2) arg2, (Integer) arg3);
			case 6:
				i0.c0_2 receiver = (i0.c0_2) arg1;
				androidx.compose.runtime.v_2 composer1 = (androidx.compose.runtime.v_2) arg2;
				int intValue1 = (Integer) arg3;
				// getClass() dereferences the receiver, so a null receiver fails here with
				// NullPointerException before the skip test.
				receiver.getClass();
				// The mask here is 0x11 (bits 0 and 4): flags 16 give false, while 17 or 0 give
				// true.
				boolean shouldRun1 = (intValue1 & 0x11) != 16 ? true : falseValue;
				int defaultBit1 = intValue1 & 1;
				androidx.compose.runtime.c0_2 composerImpl1 = (androidx.compose.runtime.c0_2) composer1;
				if (composerImpl1.shouldExecute(shouldRun1, defaultBit1)) {
					// The executed body emits nothing between the trace calls; cases 6 and 7
					// differ only in trace key and label.
					if (androidx.compose.runtime.e0_2.isTraceInProgress()) androidx.compose.runtime.e0_2.traceEventStart(-1341558975, intValue1, -1, "com.galvelio.mobile.features.notifications.list.ComposableSingletons$DraggableItemViewKt.lambda$-1341558975.<anonymous> (DraggableItemView.kt:33)");
					if (androidx.compose.runtime.e0_2.isTraceInProgress()) androidx.compose.runtime.e0_2.traceEventEnd();
				} else {
					composerImpl1.skipToGroupEnd();
				}

				return unit;
			case 7:
				i0.c0_2 receiver2 = (i0.c0_2) arg1;
				androidx.compose.runtime.v_2 composer2 = (androidx.compose.runtime.v_2) arg2;
				int intValue2 = (Integer) arg3;
				receiver2.getClass();
				boolean shouldRun2 = (intValue2 & 0x11) != 16 ? true : falseValue;
				int defaultBit2 = intValue2 & 1;
				androidx.compose.runtime.c0_2 composerImpl2 = (androidx.compose.runtime.c0_2) composer2;
				if (composerImpl2.shouldExecute(shouldRun2, defaultBit2)) {
					if (androidx.compose.runtime.e0_2.isTraceInProgress()) androidx.compose.runtime.e0_2.traceEventStart(-226690822, intValue2, -1, "com.galvelio.mobile.features.notifications.list.ComposableSingletons$DraggableItemViewKt.lambda$-226690822.<anonymous> (DraggableItemView.kt:34)");
					if (androidx.compose.runtime.e0_2.isTraceInProgress()) androidx.compose.runtime.e0_2.traceEventEnd();
				} else {
					composerImpl2.skipToGroupEnd();
				}

				return unit;
			case 8:
				k0.e_2 lazyScope2 = (k0.e_2) arg1;
				androidx.compose.runtime.v_2 composer3 = (androidx.compose.runtime.v_2) arg2;
				int intValue3 = (Integer) arg3;
				lazyScope2.getClass();
				// Same test as case 6 written inverted: flags 16 give false, any other masked
				// value true.
				boolean shouldRun3 = (intValue3 & 0x11) == 16 ? false : trueValue;
				int defaultBit3 = intValue3 & 1;
				androidx.compose.runtime.c0_2 composerImpl3 = (androidx.compose.runtime.c0_2) composer3;
				if (composerImpl3.shouldExecute(shouldRun3, defaultBit3)) {
					if (androidx.compose.runtime.e0_2.isTraceInProgress()) androidx.compose.runtime.e0_2.traceEventStart(1033774696, intValue3, -1, "com.galvelio.mobile.features.notifications.list.ComposableSingletons$NotificationsListViewKt.lambda$1033774696.<anonymous> (NotificationsListView.kt:34)");
					// Emits a spacer as tall as Dimens' large size, passing 0 as its flags; case 9
					// repeats this under another trace key.
					p2_2.Spacer(androidx.compose.foundation.layout.g_2.height_3ABfNKs(modifierCompanion, Dimens.instance.getLarge_D9Ej5fM()), composerImpl3, 0);
					if (androidx.compose.runtime.e0_2.isTraceInProgress()) androidx.compose.runtime.e0_2.traceEventEnd();
				} else {
					composerImpl3.skipToGroupEnd();
				}

				return unit;
			case 9:
				k0.e_2 lazyScope3 = (k0.e_2) arg1;
				androidx.compose.runtime.v_2 composer4 = (androidx.compose.runtime.v_2) arg2;
				int intValue4 = (Integer) arg3;
				lazyScope3.getClass();
				boolean shouldRun4 = (intValue4 & 0x11) == 16 ? false : trueValue;
				int defaultBit4 = intValue4 & 1;
				androidx.compose.runtime.c0_2 composerImpl4 = (androidx.compose.runtime.c0_2) composer4;
				if (composerImpl4.shouldExecute(shouldRun4, defaultBit4)) {
					if (androidx.compose.runtime.e0_2.isTraceInProgress()) androidx.compose.runtime.e0_2.traceEventStart(522086448, intValue4, -1, "com.galvelio.mobile.features.notifications.list.ComposableSingletons$NotificationsListViewKt.lambda$522086448.<anonymous> (NotificationsListView.kt:65)");
					p2_2.Spacer(androidx.compose.foundation.layout.g_2.height_3ABfNKs(modifierCompanion, Dimens.instance.getLarge_D9Ej5fM()), composerImpl4, 0);
					if (androidx.compose.runtime.e0_2.isTraceInProgress()) androidx.compose.runtime.e0_2.traceEventEnd();
				} else {
					composerImpl4.skipToGroupEnd();
				}

				return unit;
			// Inflation cases null-check the inflater with getClass() before inflating and the
			// binding again before returning it.
			case 10:
				LayoutInflater inflater2 = (LayoutInflater) arg1;
				ViewGroup parent2 = (ViewGroup) arg2;
				boolean attachToRoot2 = (Boolean) arg3;
				ManufacturerDialogFactory factory2 = ManufacturerInfoDialog.Companion;
				inflater2.getClass();
				CallDialogBinding binding2 = CallDialogBinding.inflate(inflater2, parent2, attachToRoot2);
				binding2.getClass();
				return binding2;
			case 11:
				LayoutInflater inflater = (LayoutInflater) arg1;
				ViewGroup parent = (ViewGroup) arg2;
				boolean attachToRoot = (Boolean) arg3;
				ProcedureDialogCompanion companion = ProcedureSelectionDialog.Companion;
				inflater.getClass();
				DialogUpdateProductBinding binding = DialogUpdateProductBinding.inflate(inflater, parent, attachToRoot);
				binding.getClass();
				return binding;
			case 12:
				return ComposableSingletons$MuteButtonKt.screenScaffoldContent((r1_2) arg1, (androidx.compose.runtime.v_2) arg2, (Integer) arg3);
			case 13:
				String url = (String) arg1;
				androidx.compose.runtime.v_2 composer5 = (androidx.compose.runtime.v_2) arg2;
				int intValue5 = (Integer) arg3;
				// The url is only null-checked; the body draws the same fixed logo whatever its
				// value.
				url.getClass();
				boolean shouldRun5 = (intValue5 & 0x11) != 16 ? true : falseValue;
				int defaultBit5 = intValue5 & 1;
				androidx.compose.runtime.c0_2 composerImpl5 = (androidx.compose.runtime.c0_2) composer5;
				if (composerImpl5.shouldExecute(shouldRun5, defaultBit5)) {
					if (androidx.compose.runtime.e0_2.isTraceInProgress()) androidx.compose.runtime.e0_2.traceEventStart(-1356871413, intValue5, -1, "com.galvelio.mobile.features.bilt_support.feedback.ComposableSingletons$ThankYouPaneKt.lambda$-1356871413.<anonymous> (ThankYouPane.kt:149)");
					// 6 marks the resource id as static for painterResource; 48 marks the literal
					// description as static for Image, and 124 sets five bits, one per placeholder
					// argument after it.
					y1_2.Image(a3.e_2.painterResource(R.drawable.ic_bilt_logo_black, composerImpl5, 6), "Acme logo", null, null, null, 0.0F, null, composerImpl5, 48, 124);
					if (androidx.compose.runtime.e0_2.isTraceInProgress()) androidx.compose.runtime.e0_2.traceEventEnd();
				} else composerImpl5.skipToGroupEnd();

				return unit;
			case 14:
				LayoutInflater inflater3 = (LayoutInflater) arg1;
				ViewGroup parent3 = (ViewGroup) arg2;
				boolean attachToRoot3 = (Boolean) arg3;
				ReceiptRenameDialogFactory companion2 = ReceiptRenameDialog.Companion;
				inflater3.getClass();
				DialogChangeReceiptNameBinding binding3 = DialogChangeReceiptNameBinding.inflate(inflater3, parent3, attachToRoot3);
				binding3.getClass();
				return binding3;
			// Any index not matched above, negatives included, lands here and returns a
			// DeleteReceiptDialogBinding; composable arguments would fail at the LayoutInflater
			// cast.
			default:
				LayoutInflater inflater4 = (LayoutInflater) arg1;
				ViewGroup parent4 = (ViewGroup) arg2;
				boolean attachToRoot4 = (Boolean) arg3;
				ConfirmDeleteDialogFactory companion3 = ConfirmDeleteDialog.Companion;
				inflater4.getClass();
				DeleteReceiptDialogBinding binding4 = DeleteReceiptDialogBinding.inflate(inflater4, parent4, attachToRoot4);
				binding4.getClass();
				return binding4;
		}
	}
}
