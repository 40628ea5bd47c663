/*
 * Carries out one of three actions for a notifications list fragment, chosen by the variant fixed
 * at construction, and always returns Unit. Variants 0 and 1 first check whether the device info
 * reports a tablet. On a tablet they store a one-entry result bundle on the fragment and pop the
 * activity's back stack. Otherwise they open search as its own activity or ask the home listener
 * to open my stuff. Any other variant stops the download service if it is running.
 */
package app.notifications2;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import brands.AndroidResourceProvider;
import brands.AppSession;
import com.galvelio.mobile.app.BiltApplication;
import com.galvelio.mobile.screen.home.SPHomeListener;
import com.galvelio.mobile.screen.search.regular.SearchRegularActivity;
import com.galvelio.mobile.service.DownloadService;
import com.galvelio.mobile.utils.ServiceUtils;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationLambda implements Function0 {
    /**
     * 0 opens search, 1 opens my stuff, and any other value stops downloads.
     */
    public final int variant;
    public final NotificationsListFragment fragment;

    public NavigationLambda(NotificationsListFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NotificationsListFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                int i = NotificationsListFragment.DEFAULT_INDEX;
                boolean isTablet = ((AndroidResourceProvider) (AppSession) fragment.deviceInfo.getValue()).isTablet();
                if (isTablet) {
                    // On a tablet the request is stored on the fragment as OPEN_SEARCH_SCREEN set
                    // to true, before the pop is requested.
                    fragment.resultBundle = BundleKt.bundleOf(TuplesKt.to("OPEN_SEARCH_SCREEN", Boolean.TRUE));
                    FragmentActivity activity = fragment.getActivity();
                    // A detached fragment has no activity, so nothing is popped, but the bundle
                    // stays set.
                    if (activity != null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            supportFragmentManager.popBackStack();
                        }
                    }
                } else {
                    ComponentActivity activity2 = fragment.getActivity();
                    if (activity2 != null) {
                        // On a phone the result for request code 2008 is delivered to the hosting
                        // activity, not to this fragment.
                        activity2.startActivityForResult(
                                new Intent(activity2, SearchRegularActivity.class), 2008);
                    }
                }
                return unit;
            case 1:
                int i2 = NotificationsListFragment.DEFAULT_INDEX;
                boolean isTablet2 = ((AndroidResourceProvider) (AppSession) fragment.deviceInfo.getValue()).isTablet();
                if (isTablet2) {
                    fragment.resultBundle = BundleKt.bundleOf(TuplesKt.to("OPEN_MY_STUFF_SCREEN", Boolean.TRUE));
                    FragmentActivity activity3 = fragment.getActivity();
                    if (activity3 != null) {
                        FragmentManager supportFragmentManager2 = activity3.getSupportFragmentManager();
                        if (supportFragmentManager2 != null) {
                            supportFragmentManager2.popBackStack();
                        }
                    }
                } else {
                    // When no home listener is attached this branch does nothing.
                    SPHomeListener sPHomeListener = fragment.homeListener;
                    if (sPHomeListener != null) {
                        sPHomeListener.openMyStuff();
                    }
                }
                return unit;
            default:
                int i4 = NotificationsListFragment.DEFAULT_INDEX;
                Context instance = BiltApplication.Companion.getInstance();
                // Stopping is skipped when the application instance is null or the service
                // utilities report no running download.
                if (instance != null && ((ServiceUtils) fragment.serviceUtilsLazy.getValue()).isDownloadingServiceRunning()) {
                    instance.stopService(new Intent(instance, DownloadService.class));
                }
                return unit;
        }
    }
}
