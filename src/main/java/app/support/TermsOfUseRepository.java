package app.support;

import com.galvelio.selteza.api.terms_of_use.TermsOfUseApi;
import com.galvelio.database.dao.terms_of_use.TermsOfUseDBO;
import com.galvelio.database.dao.terms_of_use.TermsOfUseDao;

import app.accesskey.AccessKeyMappersKt;
import app.termsofuse.TermsOfUseAcceptanceRequest;

import model.accesskey.AccessKeyEntity;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import kotlin.collections.CollectionsKt;

import termsofuse.TermsOfUseEntity;

import okhttp3.ResponseBody;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps terms of use in sync between the remote API and the local DAO.
 */
public final class TermsOfUseRepository implements AccessKeyStore {
    public final TermsOfUseApi api;
    public final TermsOfUseDao dao;

    public TermsOfUseRepository(TermsOfUseApi termsOfUseApi, TermsOfUseDao termsOfUseDao) {
        this.api = termsOfUseApi;
        this.dao = termsOfUseDao;
    }

    public Completable acceptTermsOfUse(final List<TermsOfUseEntity> list, final String str) {
        // Presized to the entity count. The request carries token ids in list order, and an empty
        // list sends an empty request.
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<TermsOfUseEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next().getTokenId());
        }
        TermsOfUseAcceptanceRequest termsOfUseAcceptanceRequest = new TermsOfUseAcceptanceRequest(arrayList);
        // str is the API key. The request only asks to accept these token ids; local state is
        // updated in the chained step.
        Single<Response<ResponseBody>> acceptTermsOfUse = rx3(this.api.acceptTermsOfUse(str, termsOfUseAcceptanceRequest));
        // The chained step receives the original entities and key, not the server response body.
        // Only 204 counts as success. Any other status, 200 included, becomes an error carrying the response message.
        Completable flatMapCompletable = acceptTermsOfUse.flatMapCompletable(response -> response.code() == 204
                ? updateAllTermsOfUse(list, str) : Completable.error(new Throwable(response.message())));
        return flatMapCompletable;
    }

    public Completable createOrUpdateAllTermsOfUse(List<String> list, final String str) {
        // One fetch-and-store per token id. An empty list makes no requests and completes at once.
        // Mode 1: str is the API key, and each emitted token id becomes the key of its mode-2
        // store step.
        Completable flatMapCompletable = Observable.fromIterable(list).flatMapCompletable(tokenId -> rx3(this.api.getTermsOfUse(str, tokenId))
                .flatMapCompletable(dto -> this.dao.createOrUpdateTermsOfUse(TermsOfUseMappingsKt.toTermsOfUseDBO(dto, tokenId))));
        return flatMapCompletable;
    }

    public TermsOfUseEntity getTermsOfUseByTokenId(String str) {
        TermsOfUseDBO termsOfUseByTokenId = this.dao.getTermsOfUseByTokenId(str);
        // Returns null when no row exists for this token id.
        if (termsOfUseByTokenId != null) {
            return TermsOfUseMappingsKt.toTermsOfUseEntity(termsOfUseByTokenId);
        }
        return null;
    }

    public Single<TermsOfUseEntity> getTermsOfUseByTokenIdRx(String str) {
        Single<TermsOfUseDBO> termsOfUseByTokenIdRx = this.dao.getTermsOfUseByTokenIdRx(str);
        Single<TermsOfUseEntity> map = termsOfUseByTokenIdRx.map(TermsOfUseMappingsKt::toTermsOfUseEntity);
        return map;
    }

    public Completable updateAllTermsOfUse(List<TermsOfUseEntity> list, final String str) {
        // Mode 0 refetches each entity by its own token id, using str as the API key.
        // The entity's tokenId is stamped onto the DBO built from the refetched DTO.
        Completable flatMapCompletable = Observable.fromIterable(list).flatMapCompletable(entity -> rx3(this.api.getTermsOfUse(str, entity.getTokenId()))
                .flatMapCompletable(dto -> this.dao.createOrUpdateTermsOfUse(TermsOfUseMappingsKt.toTermsOfUseDBO(dto, entity.getTokenId()))));
        return flatMapCompletable;
    }

    public Completable updateAllTermsOfUseByAccessKeys(List<AccessKeyEntity> list) {
        // The per-key update is done in the LambdaDispatcher. An empty key list completes without
        // requests.
        Completable flatMapCompletable = Observable.fromIterable(list).flatMapCompletable(accessKey -> this.dao.updateTermsOfUseByAccessKey(AccessKeyMappersKt.toAccessKeyDBO(accessKey)));
        return flatMapCompletable;
    }

    /** The API answers in RxJava 2; the callers chain RxJava 3. Disposing the result disposes the call. */
    static <T> Single<T> rx3(io.reactivex.Single<T> single) {
        return Single.create(emitter -> {
            io.reactivex.disposables.Disposable call = single.subscribe(emitter::onSuccess, emitter::onError);
            emitter.setCancellable(call::dispose);
        });
    }
}
