package brands;

import org.koin.mp.KoinPlatformTools;
import app.util4.RxExtensions;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import io.reactivex.rxjava3.core.Single;
import com.galvelio.selteza.api.brands.BrandDTO;
import java.util.List;
import app.download4.ConnectorService;
import app.download4.ConnectorServiceImpl;

/**
 * Loads the featured brands list from ConnectorService and delivers it to a BrandsCallback. The
 * service is resolved from Koin on first load, and each load's subscription is kept in bag.
 */
public final class FeaturedBrandsLoader implements BrandsLoader, KoinComponent {
    public static final int STABILITY;
    public final Lazy koinLazy;
    public final CompositeDisposable bag = new CompositeDisposable();

    static {
        STABILITY = 0;
    }

    public FeaturedBrandsLoader() {
        KoinPlatformTools koinTools = KoinPlatformTools.INSTANCE;
        // The resolved ConnectorService must be a ConnectorServiceImpl, because loadFeaturedBrands
        // casts it.
        koinLazy = LazyKt.lazy(koinTools.defaultLazyMode(), () -> getKoin().get(Reflection.getOrCreateKotlinClass(ConnectorService.class), null, null));
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public void loadFeaturedBrands(BrandsCallback callback) {
        // Disposes whatever earlier calls added to the bag. An older load still in flight is then
        // dropped, and only the newest load can reach its callback.
        bag.clear();
        // The Single is passed through RxExtensions.subscribeByDefault before anything subscribes
        // to it.
        Single<List<BrandDTO>> single = RxExtensions.subscribeByDefault(((ConnectorServiceImpl) (ConnectorService) koinLazy.getValue()).featureBrands());
        // A failed load is dropped: the home screen keeps its empty featured list.
        Disposable disposable = single.subscribe(callback::onSuccess, error -> { });
        // Hands the new subscription to RxExtensions.disposedBy together with bag.
        RxExtensions.disposedBy(disposable, bag);
    }
}
