package brands;

import app.cache.LambdaDispatcher;
import app.di7.KoinPlatformTools;
import app.state.saver.StateRestorer;
import app.ui.termsofuse.ForwardingCallback;
import app.util4.RxExtensionsKt;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import koincomponent.KoinAware;
import koincomponent.KoinComponentKt;
import koincore.KoinContext;
import kotlin.Lazy;
import kotlin.LazyKt;
import io.reactivex.rxjava3.core.Single;
import app.download4.ConnectorService;
import app.download4.ConnectorServiceImpl;

public final class FeaturedBrandsLoader implements BrandsLoader, KoinAware {
    public static final int STABILITY;
    public final Lazy koinLazy;
    public final CompositeDisposable bag = new CompositeDisposable();

    static {
        STABILITY = 0;
        new Companion(null);
    }

    public FeaturedBrandsLoader() {
        KoinPlatformTools koinTools = KoinPlatformTools.INSTANCE;
        // The connector service is resolved from Koin on first use, not when the loader is built.
        koinLazy = LazyKt.lazy(koinTools.defaultLazyMode(), new ConnectorServiceInitializer(this, null, null));
    }

    @Override
    public KoinContext getKoin() {
        return KoinComponentKt.getKoin(this);
    }

    @Override
    public void loadFeaturedBrands(BrandsCallback callback) {
        // Clearing first disposes any earlier request, so only the latest load can reach a
        // callback.
        bag.clear();
        Single single = RxExtensionsKt.subscribeByDefault(((ConnectorServiceImpl) (ConnectorService) koinLazy.getValue()).featureBrands());
        LambdaDispatcher onSuccess = new LambdaDispatcher(callback, 11);
        ForwardingCallback onSuccess2 = new ForwardingCallback(onSuccess, 15);
        StateRestorer onError = new StateRestorer(28);
        ForwardingCallback onError2 = new ForwardingCallback(onError, 16);
        Disposable disposable = single.subscribe(onSuccess2, onError2);
        // Keeping the subscription in the bag lets the next call's clear dispose it.
        RxExtensionsKt.disposedBy(disposable, bag);
    }
}
