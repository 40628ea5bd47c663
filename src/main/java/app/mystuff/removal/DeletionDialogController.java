/*
 * Wires a host screen to MyStuffRemovalDialog. attach registers a fragment-result listener on
 * "DIALOG_DELETION_LISTENER_KEY" and forwards the posted Boolean to the second callback.
 * openDeletionDialog checks connectivity and shows the dialog, handing it the first callback.
 * attach must be called on the host before results are expected, or the dialog's choice reaches no
 * callback.
 */
package app.mystuff.removal;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import org.koin.mp.KoinPlatformTools;
import app.download4.ConnectorService;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeletionDialogController implements KoinComponent {
    /**
     * Run only through the dismissal lambda built in openDeletionDialog; it is never null-checked.
     */
    public final Function0<Unit> offlineModeProvider;
    /**
     * Receives the dialog's choice: TRUE or FALSE from the buttons, false if the key is absent.
     */
    public final Function1<Boolean, Unit> roamingRemovalProvider;
    /**
     * Resolved through Koin on the first getValue, which happens in openDeletionDialog, not at
     * construction.
     */
    public final Lazy<ConnectorService> connectivityState;

    public DeletionDialogController(Function0<Unit> factory, Function1<Boolean, Unit> bundleCallback) {
        bundleCallback.getClass();
        this.offlineModeProvider = factory;
        this.roamingRemovalProvider = bundleCallback;
        this.connectivityState = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new KoinInjectProvider(this, null, null));
    }

    public final DeletionDialogController attach(FragmentActivity fragment) {
        fragment.getClass();
        FragmentManager fm = fragment.getSupportFragmentManager();
        FragmentResultListener callback = (key, bundle) ->
                this.roamingRemovalProvider.invoke(bundle.getBoolean("DIALOG_DELETION_RESULT_KEY", false));
        // Bound to the activity's lifecycle, so delivery pauses while it is stopped and the
        // listener is dropped when it is destroyed.
        fm.setFragmentResultListener("DIALOG_DELETION_LISTENER_KEY", fragment, callback);
        return this;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Each call creates and shows a new dialog; it does not check for one already showing.
     */
    public final void openDeletionDialog(FragmentManager fragmentManager, boolean areTokensRemoved) {
        fragmentManager.getClass();
        // The dialog runs in offline mode when there is no connection
        boolean offlineMode = !this.connectivityState.getValue().isConnected();
        // Closing the dialog without a choice runs the first callback.
        Function0<Unit> callback = () -> this.offlineModeProvider.invoke();
        DialogFragment deletionDialog = MyStuffRemovalDialog.Companion.newInstance(offlineMode, areTokensRemoved, callback);
        // Tagged with the dialog class's simple name.
        deletionDialog.show(fragmentManager, deletionDialog.getClass().getSimpleName());
    }

    /**
     * The androidx extension registers on the fragment's parent FragmentManager, so the dialog
     * must be shown there for results to arrive.
     */
    public final DeletionDialogController attach(Fragment fragment) {
        fragment.getClass();
        FragmentKt.setFragmentResultListener(fragment, "DIALOG_DELETION_LISTENER_KEY", (key, bundle) -> {
            // A missing key reads as false, as in the activity overload's listener.
            this.roamingRemovalProvider.invoke(bundle.getBoolean("DIALOG_DELETION_RESULT_KEY", false));
            // The listener is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });
        return this;
    }
}
