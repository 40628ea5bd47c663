/*
 * A Function0 acting on FeedbackFragment, with the action chosen by index. Index 0 pops the parent
 * fragment manager's back stack directly. Any other index passes a new index-0 action to
 * FragmentUtilsKt.isAddedToActivity, so the pop happens only if that helper runs the action.
 */
package feedback2;

import androidx.fragment.app.FragmentManager;

import com.galvelio.mobile.utils.FragmentUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentAction implements Function0<Unit> {
    public final FeedbackFragment fragment;
    public final int index;

    public FragmentAction(FeedbackFragment object, int _index) {
        index = _index;
        fragment = object;
    }

    @Override
    public Unit invoke() {
        Unit u = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                FeedbackFragmentFactory factory = FeedbackFragment.factory;
                FragmentManager fragMan = this.fragment.getParentFragmentManager();
                fragMan.popBackStack();
                break;
            case 1:
            default:
                FeedbackFragmentFactory factory2 = FeedbackFragment.factory;
                FeedbackFragment frag = this.fragment;
                FragmentUtilsKt.isAddedToActivity(frag, new FragmentAction(frag, 0));
                break;
        }
        return u;
    }
}
