package app.ui.termsofuse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.accesskey.AccessKeyRepository;
import app.accesskey.AccessKeyRepositoryImpl;
import app.accesskey.FunctionMapper;
import app.download3.DisclaimerFileSource;
import app.download4.ConnectorService;
import app.registration.DispatchingFunction;
import app.registration.TokenIdMapper;
import app.support.TermsOfUseRepository;
import app.util4.RxExtensionsKt;
import app.norrovik.PairMappingLambda;
import termsofuse.TermsOfUseEntity;

import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase;
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.ActionLambda;
import com.galvelio.mobile.screen.base.TokenAcceptRunnable;
import com.galvelio.mobile.screen.productinfo.ProductInfoMappingFunction;
import com.galvelio.mobile.screen.search.regular.SearchRegularCallbackAdapter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.List;

import model.accesskey.AccessKeyEntity;

/**
 * Every stream subscription is added to disposables, and onCleared clears them all.
 */
public final class TermsOfUseViewModel extends ViewModel {
    public final TermsOfUseRepository termsOfUseRepository;
    public final AccessKeyRepository accessKeyDao;
    public final DisclaimerFileSource cacheProvider;
    public final ConnectorService fileService;
    public final GetCountryCodeUseCase countryCodeUseCase;
    public final MutableLiveData termsOfUseStateMutable;
    public final MutableLiveData termsOfUseState;
    public final MutableLiveData termsOfUseListMutable;
    public final MutableLiveData termsOfUseList;
    public final CompositeDisposable disposables;

    public TermsOfUseViewModel(TermsOfUseRepository termsOfUseRepository, AccessKeyRepository accessKeyDao, DisclaimerFileSource cacheProvider, ConnectorService fileService, GetCountryCodeUseCase countryCodeUseCase) {
        this.termsOfUseRepository = termsOfUseRepository;
        this.accessKeyDao = accessKeyDao;
        this.cacheProvider = cacheProvider;
        this.fileService = fileService;
        this.countryCodeUseCase = countryCodeUseCase;
        // Mutable and read-only fields share one instance. The read-only ones differ only in how
        // callers are meant to use them.
        MutableLiveData stateLiveData = new MutableLiveData();
        this.termsOfUseStateMutable = stateLiveData;
        this.termsOfUseState = stateLiveData;
        // The list starts empty rather than null, so observers get an empty list before any fetch.
        MutableLiveData listLiveData = new MutableLiveData(CollectionsKt.emptyList());
        this.termsOfUseListMutable = listLiveData;
        this.termsOfUseList = listLiveData;
        this.disposables = new CompositeDisposable();
        // The state stays LoadingState(true) until a fetch publishes a list or an error.
        this.termsOfUseState.setValue(new LoadingState(true));
    }

    public final void cacheTermsOfUseFiles(List<TermsOfUseEntity> list, File file) {
        // concatMapSingle downloads the files one at a time in list order. The first failure ends
        // the chain and goes to handler 4.
        Single single = Observable.fromIterable(list).concatMapSingle(new FunctionMapper(new TermsOfUseHandler(this, 3), 10)).toList();
        Disposable subscribe = RxExtensionsKt.subscribeByDefault(single).subscribe(new SearchRegularCallbackAdapter(new ActionLambda(27, this, file), 25), new SearchRegularCallbackAdapter(new TermsOfUseHandler(this, 4), 26));
        RxExtensionsKt.disposedBy(subscribe, this.disposables);
    }

    public final void acceptTermsOfUse(TermsOfUseEntity termsOfUseEntity) {
        // Loading is set before the country code lookup, so it covers the whole accept. Errors go
        // through handler 7, which does not log.
        this.termsOfUseStateMutable.setValue(new LoadingState(true));
        Completable completable = this.countryCodeUseCase.invoke().flatMapCompletable(new FunctionMapper(new ActionLambda(26, this, termsOfUseEntity), 8));
        Disposable subscribe = RxExtensionsKt.subscribeByDefault(completable).subscribe(new TokenAcceptRunnable(2, this, termsOfUseEntity), new ForwardingCallback(new TermsOfUseHandler(this, 7), 0));
        RxExtensionsKt.disposedBy(subscribe, this.disposables);
    }

    public final void fetchTermsOfUse(int productId) {
        Observable observable = ((AccessKeyRepositoryImpl) this.accessKeyDao).getAllSecuredTokensByProductIdRx(productId).toObservable();
        ProductInfoMappingFunction productInfoMappingFunction = new ProductInfoMappingFunction(29);
        // Token lists are expanded, filtered, resolved to terms one key at a time in order,
        // filtered again and collected. No matching keys yields an empty list, not an error.
        Single single = observable.concatMapIterable(new FunctionMapper(productInfoMappingFunction, 7)).filter(new SearchRegularCallbackAdapter(new TermsOfUsePredicate(0), 22)).concatMapSingle(new FunctionMapper(new TermsOfUseHandler(this, 2), 9)).filter(new SearchRegularCallbackAdapter(new TermsOfUsePredicate(1), 23)).toList();
        Disposable subscribe = RxExtensionsKt.subscribeByDefault(single).subscribe(new SearchRegularCallbackAdapter(new DispatchingFunction(this, productId, 5), 24), new SearchRegularCallbackAdapter(new TermsOfUseHandler(this, 1), 21));
        RxExtensionsKt.disposedBy(subscribe, this.disposables);
    }

    public final LiveData getTermsOfUseList() {
        return this.termsOfUseList;
    }

    public final LiveData getTermsOfUseState() {
        return this.termsOfUseState;
    }

    public final void loadTermsOfUseByTokenId(String tokenId) {
        Single<List<AccessKeyEntity>> localAccessKeys = ((AccessKeyRepositoryImpl) this.accessKeyDao).getLocalAccessKeys();
        Single mapped = localAccessKeys.map(new FunctionMapper(new TokenIdMapper(tokenId, 4), 13));
        Single<TermsOfUseEntity> termsOfUseByTokenIdRx = this.termsOfUseRepository.getTermsOfUseByTokenIdRx(tokenId);
        // zipWith emits once, and only if both lookups succeed. Either failure goes to handler 0,
        // which logs and publishes Error.
        Single zipped = mapped.zipWith(termsOfUseByTokenIdRx, new ForwardingCallback(new PairMappingLambda(27), 1));
        Disposable subscribe = RxExtensionsKt.subscribeByDefault(zipped).subscribe(new SearchRegularCallbackAdapter(new TermsOfUseHandler(this, 8), 19), new SearchRegularCallbackAdapter(new TermsOfUseHandler(this, 0), 20));
        RxExtensionsKt.disposedBy(subscribe, this.disposables);
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        super.onCleared();
        // Stops in-flight subscriptions so no callback writes LiveData after the ViewModel is
        // cleared.
        this.disposables.clear();
    }
}
