package app.support;

import com.galvelio.selteza.api.terms_of_use.TermsOfUseApi;
import com.galvelio.database.dao.terms_of_use.TermsOfUseDBO;
import com.galvelio.database.dao.terms_of_use.TermsOfUseDao;

import app.accesskey.FunctionMapper;
import app.cache.LambdaDispatcher;
import app.dispatch.SwitchingLambda;
import app.accessories.ui.AccessoriesSwitchFunction;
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

    static {
        new SupportConstructorMarker(null);
    }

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
        Single<Response<ResponseBody>> acceptTermsOfUse = this.api.acceptTermsOfUse(str, termsOfUseAcceptanceRequest);
        // The chained step receives the original entities and key, not the server response body.
        SwitchingLambda switchingLambda = new SwitchingLambda(this, list, str, 15);
        Completable flatMapCompletable = acceptTermsOfUse.flatMapCompletable(new FunctionMapper(switchingLambda, 26));
        return flatMapCompletable;
    }

    public Completable createOrUpdateAllTermsOfUse(List<String> list, final String str) {
        // One fetch-and-store per token id. An empty list makes no requests and completes at once.
        Observable fromIterable = Observable.fromIterable(list);
        // Mode 1: str is the API key, and each emitted token id becomes the key of its mode-2
        // store step.
        TermsOfUseCallback termsOfUseCallback = new TermsOfUseCallback(this, str, 1);
        Completable flatMapCompletable = fromIterable.flatMapCompletable(new FunctionMapper(termsOfUseCallback, 23));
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
        AccessoriesSwitchFunction accessoriesSwitchFunction = new AccessoriesSwitchFunction(1);
        Single map = termsOfUseByTokenIdRx.map(new FunctionMapper(accessoriesSwitchFunction, 22));
        return map;
    }

    public Completable updateAllTermsOfUse(List<TermsOfUseEntity> list, final String str) {
        Observable fromIterable = Observable.fromIterable(list);
        // Mode 0 refetches each entity by its own token id, using str as the API key.
        TermsOfUseCallback termsOfUseCallback = new TermsOfUseCallback(this, str, 0);
        Completable flatMapCompletable = fromIterable.flatMapCompletable(new FunctionMapper(termsOfUseCallback, 20));
        return flatMapCompletable;
    }

    public Completable updateAllTermsOfUseByAccessKeys(List<AccessKeyEntity> list) {
        Observable fromIterable = Observable.fromIterable(list);
        // The per-key update is done in the LambdaDispatcher. An empty key list completes without
        // requests.
        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(this, 12);
        Completable flatMapCompletable = fromIterable.flatMapCompletable(new FunctionMapper(lambdaDispatcher, 24));
        return flatMapCompletable;
    }
}
