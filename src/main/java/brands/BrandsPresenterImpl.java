/*
 * Caches featured brands and hands them to an optional view. The first getFeaturedBrands call
 * starts a load through FeaturedBrandsLoader, which calls onSuccess. onSuccess appends to the
 * cache and shows the list. Later calls serve the cache without reloading. onDestroy detaches the
 * view, so results arriving afterwards only fill the cache. The two analytics trackers are
 * resolved from Koin on first use.
 */
package brands;

import com.galvelio.selteza.api.brands.BrandDTO;
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker;
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl;

import analytics5.AnalyticTracker;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Presenter for the featured brands list.
 */
public final class BrandsPresenterImpl implements BrandsPresenter, BrandsCallback, KoinComponent {

    public BrandsView view;

    /**
     * Cache of loaded brands. Only onSuccess fills it, and nothing here empties it.
     */
    public final ArrayList brands;
    public final FeaturedBrandsLoader featuredLoader;
    public final Lazy analyticsTrackerLazy;
    public final Lazy firebaseTrackerLazy;

    public BrandsPresenterImpl(BrandsView view) {
        KoinPlatformTools koinTools = KoinPlatformTools.INSTANCE;
        this.view = view;
        this.brands = new ArrayList();
        this.featuredLoader = new FeaturedBrandsLoader();
        // Nothing is fetched from Koin until the first trackScreen call reads the lazy value.
        this.analyticsTrackerLazy = LazyKt.lazy(koinTools.defaultLazyMode(), () -> getKoin().get(Reflection.getOrCreateKotlinClass(AnalyticTracker.class), null, null));
        this.firebaseTrackerLazy = LazyKt.lazy(koinTools.defaultLazyMode(), () -> getKoin().get(Reflection.getOrCreateKotlinClass(FirebaseAnalyticsTracker.class), null, null));
    }

    public void getFeaturedBrands() {
        // An empty cache triggers a load. If the server returns an empty list, the cache stays
        // empty and the next call loads again.
        if (this.brands.isEmpty()) {
            this.featuredLoader.loadFeaturedBrands(this);
        } else {
            BrandsView view = this.view;
            // The view is null after onDestroy.
            if (view != null) {
                view.showBrandsList(this.brands);
            }
        }
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public void onDestroy() {
        this.view = null;
    }

    public void onSuccess(List<BrandDTO> brands) {
        // Results are appended, not replacing the cache. The view is shown the list just received.
        this.brands.addAll((Collection) brands);
        BrandsView view = this.view;
        if (view != null) {
            view.showBrandsList(brands);
        }
    }

    public void trackScreen(String screenName) {
        ((AnalyticTracker) this.analyticsTrackerLazy.getValue()).trackScreen(screenName);
    }

    public void trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction action) {
        ((FirebaseAnalyticsTracker) this.firebaseTrackerLazy.getValue()).trackUIAction(action);
    }

    public void trackUIActionWithLabel(FirebaseAnalyticsTrackerImpl.UIAction action, String label) {
        ((FirebaseAnalyticsTracker) this.firebaseTrackerLazy.getValue()).trackUIActionWithLabel(action, label);
    }
}
