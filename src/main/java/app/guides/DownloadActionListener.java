/*
 * Handles related-product list actions for RelatedProductsFragment: opening a related project, and
 * starting or stopping one download. Start and stop are ignored while the shared download-all
 * state is canceling. Otherwise they call the fragment's view model and refresh the fragment's
 * download-all count. They then search the parent fragment manager for a GuidesFragment and
 * refresh its count too, so both screens show the same number. Starting also needs a connection
 * and shows the no-connection dialog instead when offline.
 */
package app.guides;

import androidx.fragment.app.Fragment;

import com.galvelio.mobile.screen.guides.GuidesFragment;

import java.util.Iterator;
import java.util.List;

import relatedproducts.RelatedProductListener;

public final class DownloadActionListener implements RelatedProductListener {
    public final RelatedProductsFragment fragment;

    public DownloadActionListener(RelatedProductsFragment fragment) {
        this.fragment = fragment;
    }

    /** The interface's event dispatch (a Kotlin default method, reached from Java through DefaultImpls). */
    @Override
    public void invoke(Object event) {
        RelatedProductListener.DefaultImpls.invoke(this, event);
    }

    @Override
    public void onOpenRelatedProject(int id, String integrationId) {
        // Shows progress on the tapped item first, then asks the view model to prepare and open
        // the project details under the parent model's integration id.
        RelatedProductsFragment fragment = this.fragment;
        fragment.showProgress(id);
        fragment.getViewModel().prepareAndOpenProjectDetails(fragment.getParentModelIntegrationId(), integrationId);
    }

    @Override
    public void onStartDownloadClick(int id, String integrationId) {
        // Taps are dropped while the download-all state is canceling; nothing is started and no
        // count is refreshed.
        if (!RelatedProductsFragment.DOWNLOAD_ALL_STATE.isCanceling()) {
            RelatedProductsFragment fragment = this.fragment;
            // The connection check comes before startDownload, so an offline tap starts nothing
            // and leaves both counts unchanged.
            if (!fragment.getConnectorService().getValue().isConnected()) {
                fragment.showNoConnectionDialog();
                return;
            }
            fragment.getViewModel().startDownload(id, integrationId);
            fragment.refreshDownloadAllButtonCount();
            List<Fragment> fragments = fragment.getParentFragmentManager().getFragments();
            Iterator iterator = fragments.iterator();
            GuidesFragment guidesFragment;
            Object candidate;
            // Find the first GuidesFragment among the parent's fragments.
            do {
                boolean hasNext = iterator.hasNext();
                guidesFragment = null;
                if (!hasNext) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((Fragment) candidate instanceof GuidesFragment));
            // The loop ends either on a GuidesFragment or with candidate null when the list runs
            // out, so this check fails only when no match exists, and then no sibling count is
            // refreshed.
            if (candidate instanceof GuidesFragment) {
                guidesFragment = (GuidesFragment) candidate;
            }
            if (guidesFragment != null) {
                guidesFragment.refreshDownloadAllButtonCount();
            }
            return;
        }
    }

    @Override
    public void onStopDownloadClick(int id) {
        // Unlike starting, stopping needs no connection check; the item's progress is reset after
        // the view model stops it, then both counts refresh as in onStartDownloadClick.
        if (!RelatedProductsFragment.DOWNLOAD_ALL_STATE.isCanceling()) {
            RelatedProductsFragment fragment = this.fragment;
            fragment.getViewModel().stopDownload(id);
            fragment.resetProgress(id);
            fragment.refreshDownloadAllButtonCount();
            List<Fragment> fragments = fragment.getParentFragmentManager().getFragments();
            Iterator iterator = fragments.iterator();
            GuidesFragment guidesFragment;
            Object candidate;
            // Find the first GuidesFragment among the parent's fragments.
            do {
                boolean hasNext = iterator.hasNext();
                guidesFragment = null;
                if (!hasNext) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((Fragment) candidate instanceof GuidesFragment));
            if (candidate instanceof GuidesFragment) {
                guidesFragment = (GuidesFragment) candidate;
            }
            if (guidesFragment != null) {
                guidesFragment.refreshDownloadAllButtonCount();
            }
            return;
        }
    }
}
