/*
 * Handles three support-screen actions in one Function0, chosen by variant: 0 pops the parent back
 * stack, 1 opens feedback only once the fragment is added to its activity, and any other value
 * opens the feedback screen. Variant 1 does not open feedback itself; it passes a variant-2
 * instance of this class to isAddedToActivity, so the default branch does the work. Before adding
 * the feedback fragment, the default branch registers a result listener so this screen can react
 * when feedback sends its result.
 */
package app.productinfo2;

import androidx.fragment.app.FragmentKt;

import app.util4.DeviceHelper;
import feedback2.FeedbackFragment;

import com.galvelio.mobile.R;
import com.galvelio.mobile.utils.FragmentUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SupportDetailsCallback implements Function0 {
        // 0: go back, 1: open feedback if attached, otherwise: open feedback screen
        public final int variant;
        public final BiltSupportFragment fragment;

        public SupportDetailsCallback( BiltSupportFragment fragment, int i) {
            this.variant = i;
            this.fragment = fragment;
        }

        @Override // z10.Function0
        public final Object invoke() {
            int i = this.variant;
            BiltSupportFragment fragment = this.fragment;
            Unit unit = Unit.INSTANCE;
            switch (i) {
                case 0:
                    // The companion reads in each branch have no effect on the returned value.
                    SupportFragmentFactory supportDetailsFactory = BiltSupportFragment.Companion;
                    fragment.getParentFragmentManager().popBackStack();
                    return unit;
                case 1:
                    SupportFragmentFactory supportDetailsFactory2 = BiltSupportFragment.Companion;
                    FragmentUtilsKt.isAddedToActivity(fragment, new SupportDetailsCallback(fragment, 2));
                    return unit;
                default:
                    SupportFragmentFactory supportDetailsFactory3 = BiltSupportFragment.Companion;
                    BiltSupportFragment fragment2 = this.fragment;
                    // Registered before the feedback fragment is shown, so a result delivered
                    // under this key reaches the listener. That listener is a variant-2
                    // SupportDetailsLambda, which tracks the current screen again.
                    FragmentKt.setFragmentResultListener(fragment2, "FeedbackBiltSupportFragment", new SupportDetailsLambda(fragment2, 2));
                    FeedbackFragment feedbackFragment = FeedbackFragment.Companion.newInstance();
                    // The new feedback fragment slides into fragmentContainer through the parent
                    // manager, the same manager that variant 0 pops.
                    DeviceHelper.utils.addFragmentTransitionLeftRightSlide(fragment2.getParentFragmentManager(), feedbackFragment, R.id.fragmentContainer, true, fragment2.getContext(), fragment2);
                    return unit;
            }
        }
    }
