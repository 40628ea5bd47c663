package sidesheet;

import android.util.SparseArray;
import android.view.View;

import com.galvelio.mobile.screen.guides.GuidesFragment;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Iterator;
import java.util.function.IntConsumer;

import m4.m_2;

import sv.g0_2;
import sv.p1_2;

import app.comparators.i_2;

import z10.l_2;

/**
 * Runs one deferred call chosen by kind, with value as its int argument. Kinds outside 0 to 3
 * treat the target as an IntConsumer.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public DeferredAction(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                View view = (View) behavior.J.get();
                // The view reference can be cleared before this runs. In that case the call is
                // silently skipped.
                if (view != null) {
                    behavior.c(view, this.value, false);
                    return;
                }
                return;
            case 1:
                l_2 overviewStartCallback = (l_2) this.target;
                GuidesFragment.runOverviewStartCallback(this.value, overviewStartCallback);
                return;
            case 2:
                ((m_2) this.target).onFontRetrievalFailed(this.value);
                return;
            case 3:
                sv.m_2 store = (sv.m_2) this.target;
                g0_2 persistence = store.a;
                SparseArray sparseArray = store.j;
                int i2 = this.value;
                p1_2 targetData = (p1_2) sparseArray.get(i2);
                // value is the target id. An unknown id fails the hard assertion before any state
                // changes.
                zv.b_2.hardAssert(targetData != null, "Tried to release nonexistent target: %s", Integer.valueOf(i2));
                Iterator it = store.h.removeReferencesForId(i2).iterator();
                while (it.hasNext()) {
                    persistence.getReferenceDelegate().removeReference((i_2) it.next());
                }
                persistence.getReferenceDelegate().removeTarget(targetData);
                sparseArray.remove(i2);
                store.k.remove(targetData.getTarget());
                return;
            default:
                ((IntConsumer) this.target).accept(this.value);
                return;
        }
    }
}
