package app.mystuff.removal;

import callbacks.ActionCallback;

import androidx.compose.runtime.d0_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentManager;

import app.di7.KoinPlatformTools;
import app.download4.ConnectivityMonitorImpl;
import app.download4.ConnectorService;
import app.ui.termsofuse.ForwardingCallback;

import koin.KoinContext;

import component.KoinAware;
import component.KoinComponentKt;

import lang.KProperty;
import lang.LazyKt;

import functions.BundleCallback;
import functions.Factory;

public final class DeletionDialogController implements KoinAware {
    public final Factory offlineModeProvider;
    public final BundleCallback roamingRemovalProvider;
    public final KProperty connectivityState;

    public DeletionDialogController(Factory factory, BundleCallback bundleCallback) {
        // getClass() throws NullPointerException on a null callback; the factory gets no such
        // check.
        bundleCallback.getClass();
        this.offlineModeProvider = factory;
        this.roamingRemovalProvider = bundleCallback;
        // The connectivity service is resolved through Koin only on the first getValue(), not at
        // construction.
        this.connectivityState = LazyKt.lazy(KoinPlatformTools.instance.defaultLazyMode(), new KoinInjectProvider(this, null, null));
    }

    public final DeletionDialogController attach(FragmentActivity fragment) {
        fragment.getClass();
        FragmentManager fm = fragment.getSupportFragmentManager();
        ForwardingCallback callback = new ForwardingCallback(this, 10);
        // This key must match the one the dialog's click listener posts to, or the choice never
        // reaches this callback.
        fm.setFragmentResultListener("DIALOG_DELETION_LISTENER_KEY", fragment, callback);
        return this;
    }

    @Override
    public KoinContext getKoin() {
        return KoinComponentKt.getKoin(this);
    }

    public final void openDeletionDialog(FragmentManager fragmentManager, boolean areTokensRemoved) {
        fragmentManager.getClass();
        // The dialog runs in offline mode when there is no connection
        boolean offlineMode = !((ConnectivityMonitorImpl) ((ConnectorService) this.connectivityState.getValue())).isConnected();
        ActionCallback callback = new ActionCallback(this, 17);
        DialogFragment deletionDialog = MyStuffRemovalDialog.companion.newInstance(offlineMode, areTokensRemoved, callback);
        // The tag is the dialog's simple class name, so every instance shown this way shares one
        // tag.
        deletionDialog.show(fragmentManager, deletionDialog.getClass().getSimpleName());
    }

    /**
     * The Fragment overload listens on the same key as the activity one, so either host gets the
     * result.
     */
    public final DeletionDialogController attach(Fragment fragment) {
        fragment.getClass();
        d0_2 callback = new d0_2(this, 10);
        FragmentKt.setFragmentResultListener(fragment, "DIALOG_DELETION_LISTENER_KEY", callback);
        return this;
    }
}
