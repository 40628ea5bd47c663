/*
 * Loads terms of use for a product or a single token, downloads each one's file into a per-product
 * cache directory, and publishes the result through two LiveData: a state and the entity list.
 * Every entry point builds an Rx chain, subscribes through RxExtensions and adds the disposable to
 * one CompositeDisposable, which is cleared in onCleared. fetchTermsOfUse and
 * loadTermsOfUseByTokenId both end in cacheTermsOfUseFiles, which publishes the list, while
 * acceptTermsOfUse publishes directly. The state starts as loading and the list as empty.
 */
package app.ui.termsofuse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.accesskey.AccessKeyRepository;
import app.crashreport.BiltLogger;
import app.download3.DisclaimerFileSource;
import app.download3.ProductFileStore;
import app.download4.ConnectorService;
import app.support.TermsOfUseRepository;
import app.util4.RxExtensions;
import termsofuse.TermsOfUseEntity;

import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase;
import com.galvelio.selteza.api.file.FileDownloadApi;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.collections.CollectionsKt;
import org.koin.java.KoinJavaComponent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.UnknownHostException;
import java.util.List;
import java.util.NoSuchElementException;

import model.accesskey.AccessKeyEntity;

public final class TermsOfUseViewModel extends ViewModel {
    public final TermsOfUseRepository termsOfUseRepository;
    public final AccessKeyRepository accessKeyDao;
    public final DisclaimerFileSource cacheProvider;
    public final ConnectorService fileService;
    public final GetCountryCodeUseCase countryCodeUseCase;
    /**
     * Same object as termsOfUseState; writes go here, and readers use the LiveData getter.
     */
    public final MutableLiveData termsOfUseStateMutable;
    public final MutableLiveData termsOfUseState;
    /**
     * Same object as termsOfUseList, created with an empty list so the first observed value is
     * empty rather than null.
     */
    public final MutableLiveData termsOfUseListMutable;
    public final MutableLiveData termsOfUseList;
    /**
     * Holds the subscriptions this model starts so onCleared can dispose them together.
     */
    public final CompositeDisposable disposables;

    public TermsOfUseViewModel(TermsOfUseRepository termsOfUseRepository, AccessKeyRepository accessKeyDao, DisclaimerFileSource cacheProvider, ConnectorService fileService, GetCountryCodeUseCase countryCodeUseCase) {
        this.termsOfUseRepository = termsOfUseRepository;
        this.accessKeyDao = accessKeyDao;
        this.cacheProvider = cacheProvider;
        this.fileService = fileService;
        this.countryCodeUseCase = countryCodeUseCase;
        MutableLiveData stateLiveData = new MutableLiveData();
        this.termsOfUseStateMutable = stateLiveData;
        this.termsOfUseState = stateLiveData;
        MutableLiveData listLiveData = new MutableLiveData(CollectionsKt.emptyList());
        this.termsOfUseListMutable = listLiveData;
        this.termsOfUseList = listLiveData;
        this.disposables = new CompositeDisposable();
        // Set in the constructor so the first observer sees a loading state before any request is
        // made.
        this.termsOfUseState.setValue(new LoadingState(true));
    }

    public final void cacheTermsOfUseFiles(List<TermsOfUseEntity> list, File file) {
        // concatMapSingle downloads the files one at a time in list order. The first failure ends
        // the chain: it is logged, and an unknown host publishes NoConnection, anything else Error.
        Single<List<TermsOfUseEntity>> single = Observable.fromIterable(list).concatMapSingle(entity -> downloadTermsOfUseFile(entity, file))
                .filter(entity -> !entity.getFileDir().isEmpty()).toList();
        // Entities with an empty fileDir are dropped before publishing; a successful write sets
        // fileDir to the written file's path. An empty input list publishes an empty list and ends
        // loading.
        Disposable subscribe = RxExtensions.subscribeByDefault(single).subscribe(this::publishTermsOfUse, throwable -> {
            BiltLogger.INSTANCE.e(throwable);
            publishFailure(throwable);
        });
        // Registering the disposable lets onCleared stop an unfinished download chain.
        RxExtensions.disposedBy(subscribe, this.disposables);
    }

    /**
     * Downloads the entity's file (a null external file id is asked for as "") into the directory, named by its tokenId, so
     * downloading the same token again overwrites it. On an IOException while writing, the entity is passed on without a fileDir.
     */
    private Single<TermsOfUseEntity> downloadTermsOfUseFile(TermsOfUseEntity entity, File dir) {
        String externalFileId = entity.getTermsOfUseExternalFileId() == null ? "" : entity.getTermsOfUseExternalFileId();
        // The API is fetched from Koin on each call, and countryCodeUseCase is invoked once per
        // file.
        FileDownloadApi api = KoinJavaComponent.get(FileDownloadApi.class);
        return this.countryCodeUseCase.invoke().flatMap(countryCode -> api.downloadFileWithExternalFileId(countryCode, externalFileId)).map(body -> {
            // For example, token id T in cache directory D gives the file D/T.
            File tosFile = new File(dir, entity.getTokenId());
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tosFile)) {
                // Copies in 4096-byte chunks until read returns -1; try-with-resources closes both
                // streams even when the copy throws.
                byte[] buffer = new byte[4096];
                int bytes;
                while ((bytes = in.read(buffer)) != -1) out.write(buffer, 0, bytes);
                out.flush();
            } catch (IOException e) {
                return entity;
            }
            // Built from the original's values with the written file's path added last.
            return entity.copy(entity.getTokenId(), entity.isAccepted(), entity.getConsentDate(), entity.getExpiryDate(),
                    entity.getTermsOfUseExternalFileId(), entity.getTermsOfUseDisplayName(), tosFile.getPath());
        });
    }

    private void publishTermsOfUse(List<TermsOfUseEntity> list) {
        // Loading ends before the list changes, so list observers already see the finished state.
        this.termsOfUseStateMutable.setValue(new LoadingState(false));
        this.termsOfUseListMutable.setValue(list);
    }

    private void publishFailure(Throwable throwable) {
        // Not logged here; a caller that wants a log, like the error path of cacheTermsOfUseFiles,
        // logs first.
        this.termsOfUseStateMutable.setValue(throwable instanceof UnknownHostException ? NoConnection.INSTANCE : new ErrorState(throwable.getMessage()));
    }

    private void publishError(Throwable throwable) {
        // Unlike publishFailure, this always logs and never maps UnknownHostException to
        // NoConnection.
        BiltLogger.INSTANCE.e(throwable);
        this.termsOfUseStateMutable.setValue(new ErrorState(throwable.getMessage()));
    }

    public final void acceptTermsOfUse(TermsOfUseEntity termsOfUseEntity) {
        // Loading is set before the country code lookup, so it covers the whole accept. Errors are not logged.
        this.termsOfUseStateMutable.setValue(new LoadingState(true));
        // The entity goes to the repository as a one-element list, together with the looked-up
        // country code.
        Completable completable = this.countryCodeUseCase.invoke().flatMapCompletable(countryCode ->
                this.termsOfUseRepository.acceptTermsOfUse(CollectionsKt.listOf(termsOfUseEntity), countryCode));
        Disposable subscribe = RxExtensions.subscribeByDefault(completable).subscribe(() -> {
            // The accepted entity is marked and published alone.
            termsOfUseEntity.accept();
            publishTermsOfUse(CollectionsKt.listOf(termsOfUseEntity));
        }, this::publishFailure);
        RxExtensions.disposedBy(subscribe, this.disposables);
    }

    public final void fetchTermsOfUse(int productId) {
        // The product's secured keys are resolved to terms one key at a time in order and collected.
        // No matching keys yields an empty list, not an error.
        Single<List<TermsOfUseEntity>> single = this.accessKeyDao.getAllSecuredTokensByProductIdRx(productId).toObservable()
                .concatMapIterable(keys -> keys)
                .concatMapSingle(key -> this.termsOfUseRepository.getTermsOfUseByTokenIdRx(key.getTokenId())).toList();
        // Success hands the whole list to cacheTermsOfUseFiles for this product's cache directory,
        // which then publishes it. A lookup failure is logged and shown as Error, not
        // NoConnection.
        Disposable subscribe = RxExtensions.subscribeByDefault(single).subscribe(
                list -> cacheTermsOfUseFiles(list, ((ProductFileStore) this.cacheProvider).getCacheDir(productId)), this::publishError);
        RxExtensions.disposedBy(subscribe, this.disposables);
    }

    public final LiveData getTermsOfUseList() {
        return this.termsOfUseList;
    }

    public final LiveData getTermsOfUseState() {
        return this.termsOfUseState;
    }

    public final void loadTermsOfUseByTokenId(String tokenId) {
        // The key with this tokenId gives the product whose cache directory holds the file. zipWith emits once,
        // and only if both lookups succeed; either failure is logged and publishes Error.
        Single<Integer> productId = this.accessKeyDao.getLocalAccessKeys().map(keys -> {
            // The first key in list order whose accessKeyId equals tokenId and that has products
            // wins, giving its first product's id; keys with no products are skipped.
            for (AccessKeyEntity key : keys) {
                if (tokenId.equals(key.getAccessKeyId()) && !key.getProducts().isEmpty()) return key.getProducts().get(0).getProductId();
            }
            // Fails the Single, so publishError shows this message as Error.
            throw new NoSuchElementException("No access key " + tokenId);
        });
        Single<TermsOfUseEntity> termsOfUseByTokenIdRx = this.termsOfUseRepository.getTermsOfUseByTokenIdRx(tokenId);
        // Pairs the product id with the entity; the subscriber caches the entity alone into that
        // product's directory.
        Single<kotlin.Pair<Integer, TermsOfUseEntity>> zipped = productId.zipWith(termsOfUseByTokenIdRx, kotlin.Pair::new);
        Disposable subscribe = RxExtensions.subscribeByDefault(zipped).subscribe(pair -> cacheTermsOfUseFiles(
                CollectionsKt.listOf(pair.getSecond()), ((ProductFileStore) this.cacheProvider).getCacheDir(pair.getFirst())), this::publishError);
        RxExtensions.disposedBy(subscribe, this.disposables);
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        super.onCleared();
        // clear() disposes every subscription, so no callback writes LiveData after the model is
        // gone, and the composite stays usable.
        this.disposables.clear();
    }
}
