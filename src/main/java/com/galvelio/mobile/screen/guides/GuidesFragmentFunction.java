/*
 * Wraps ten GuidesFragment callbacks as one-argument l_2 functions bound to a fragment.
 * GuidesConsumer casts its target to this class for kinds 0, 1 and 4. Such a consumer needs an
 * instance whose kind casts here to the type of the value it receives.
 */
package com.galvelio.mobile.screen.guides;

import com.galvelio.mobile.screen.guides.rerouting.models.RerouteProductInfo;
import com.galvelio.mobile.utils.rxbus.EventScreenClosed;

import java.util.List;

import z10.l_2;

public final class GuidesFragmentFunction implements l_2 {

    public final int kind;

    public final GuidesFragment fragment;

    public GuidesFragmentFunction(GuidesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kinds 0 and 1 pass a List to GuidesFragment$onResume$1$1 helpers, and the rest call
        // GuidesFragment. The argument type follows the kind, e.g. an Integer for kind 6 and an
        // EventScreenClosed for 7. Kind 9 and any other value reach saveModelNumberAction with a
        // String.
        switch (kind) {
            case 0:
                return GuidesFragment$onResume$1$1.handleDownloadAllResult(fragment, (List) arg);
            case 1:
                return GuidesFragment$onResume$1$1.applyRelatedProductsResult(fragment, (List) arg);
            case 2:
                return GuidesFragment.modelNumbersUpdate(fragment, (String) arg);
            case 3:
                return GuidesFragment.triangleIconToggle(fragment, (Boolean) arg);
            case 4:
                return GuidesFragment.productNameUpdate(fragment, (String) arg);
            case 5:
                return GuidesFragment.rerouteTargetClickAction(fragment, (RerouteProductInfo) arg);
            case 6:
                return GuidesFragment.downloadFromOverviewPage(fragment, (Integer) arg);
            case 7:
                return GuidesFragment.onScreenClosedEvent(fragment, (EventScreenClosed) arg);
            case 8:
                return GuidesFragment.downloadAllRelatedProductsAction(fragment, (List) arg);
            default:
                return GuidesFragment.saveModelNumberAction(fragment, (String) arg);
        }
    }

}
