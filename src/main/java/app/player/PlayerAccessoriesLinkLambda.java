/*
 * Gives PlayerAccessoriesFragment two Function1 callbacks that take an Accessory, chosen by
 * classId. Case 0 reports a bookmark event. The other case opens the accessory's link when it has
 * one, then reports a link click. Both read procedure_id and step_number from the fragment's
 * arguments and send them to the fragment's ProcedureViewModel.
 */
package app.player;

import android.os.BaseBundle;

import app.accessory.Accessory;

import com.galvelio.mobile.utils.FragmentUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerAccessoriesLinkLambda implements Function1 {
    /**
     * The value 0 selects the bookmark callback. Any other value, 1 in the list screen, selects
     * the link-open callback.
     */
    public final int classId;
    public final PlayerAccessoriesFragment fragment;

    public PlayerAccessoriesLinkLambda(PlayerAccessoriesFragment playerAccessoriesFragment, int i) {
        this.classId = i;
        this.fragment = playerAccessoriesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = -1;
        Unit unit = Unit.INSTANCE;
        PlayerAccessoriesFragment playerAccessoriesFragment = this.fragment;
        Accessory accessory = (Accessory) obj;
        switch (this.classId) {
            case 0:
                Companion companion = PlayerAccessoriesFragment.Companion;
                ProcedureViewModel procedureViewModel = (ProcedureViewModel) playerAccessoriesFragment.viewModel$delegate.getValue();
                String productIntegrationId = playerAccessoriesFragment.getProductIntegrationId();
                BaseBundle arguments = playerAccessoriesFragment.getArguments();
                // A missing bundle or key yields -1 for either ID, and the event is still sent.
                int i2 = arguments != null ? arguments.getInt("procedure_id", -1) : -1;
                BaseBundle arguments2 = playerAccessoriesFragment.getArguments();
                if (arguments2 != null) {
                    i = arguments2.getInt("step_number", -1);
                }
                procedureViewModel.onBookMarkEvent(productIntegrationId, i2, i, accessory);
                return unit;
            default:
                Companion companion2 = PlayerAccessoriesFragment.Companion;
                String link = accessory.getLink();
                // A null link skips opening a chooser, but the link-click event below is still
                // logged.
                if (link != null) {
                    FragmentUtilsKt.openLinkWithChooser(playerAccessoriesFragment, link);
                }
                ProcedureViewModel procedureViewModel2 = (ProcedureViewModel) playerAccessoriesFragment.viewModel$delegate.getValue();
                String productIntegrationId2 = playerAccessoriesFragment.getProductIntegrationId();
                BaseBundle arguments3 = playerAccessoriesFragment.getArguments();
                int i3 = arguments3 != null ? arguments3.getInt("procedure_id", -1) : -1;
                BaseBundle arguments4 = playerAccessoriesFragment.getArguments();
                // Here i is still -1, so a missing arguments bundle reports step -1, the same as
                // in case 0.
                procedureViewModel2.onLinkClickedEvent(productIntegrationId2, i3, arguments4 != null ? arguments4.getInt("step_number", -1) : i, accessory);
                return unit;
        }
    }
}
