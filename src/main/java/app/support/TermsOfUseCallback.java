/*
 * A Function1 whose behaviour is chosen by the mode passed to its constructor, for use as a step
 * in RxJava terms-of-use chains. Mode 0 takes a TermsOfUseEntity, fetches its terms from the API
 * with key and the entity's token id, and flat maps the result through a SwitchLambda. Mode 1
 * takes a token id, fetches the same way and chains a new mode-2 instance keyed by that id. Mode 2
 * maps the fetched DTO to a DBO under the key and stores it through the DAO.
 */
package app.support;

import com.galvelio.selteza.api.terms_of_use.TermsOfUseApi;
import com.galvelio.database.dao.terms_of_use.TermsOfUseDao;

import app.accesskey.FunctionMapper;
import app.coroutines.SwitchLambda;

import app.termsofuse.TermsOfUseDTO;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.functions.Function1;

import termsofuse.TermsOfUseEntity;

public final class TermsOfUseCallback implements Function1 {
    public final int mode;
    public final TermsOfUseRepository this$0;
    // API key in modes 0 and 1, token id in mode 2
    public final String key;

    public TermsOfUseCallback(TermsOfUseRepository termsOfUseRepository, String str, int mode) {
        this.mode = mode;
        this.this$0 = termsOfUseRepository;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                TermsOfUseEntity termsOfUseEntity = (TermsOfUseEntity) obj;
                TermsOfUseRepository termsOfUseRepository = this.this$0;
                TermsOfUseApi termsOfUseApi = termsOfUseRepository.api;
                String tokenId = termsOfUseEntity.getTokenId();
                Single<TermsOfUseDTO> termsOfUse = TermsOfUseRepository.rx3(termsOfUseApi.getTermsOfUse(this.key, tokenId));
                SwitchLambda switchLambda = new SwitchLambda(9, termsOfUseRepository, termsOfUseEntity);
                return termsOfUse.flatMapCompletable(new FunctionMapper(switchLambda, 21));
            }
            case 1: {
                String tokenId = (String) obj;
                TermsOfUseRepository termsOfUseRepository = this.this$0;
                Single<TermsOfUseDTO> termsOfUse = TermsOfUseRepository.rx3(termsOfUseRepository.api.getTermsOfUse(this.key, tokenId));
                // The requested token id becomes the mode-2 instance's key, so the stored row is
                // filed under the id that was asked for, not one read from the response.
                TermsOfUseCallback termsOfUseCallback = new TermsOfUseCallback(termsOfUseRepository, tokenId, 2);
                return termsOfUse.flatMapCompletable(new FunctionMapper(termsOfUseCallback, 25));
            }
            default: {
                TermsOfUseDTO termsOfUseDTO = (TermsOfUseDTO) obj;
                TermsOfUseDao termsOfUseDao = this.this$0.dao;
                String tokenId = this.key;
                return termsOfUseDao.createOrUpdateTermsOfUse(TermsOfUseMappingsKt.toTermsOfUseDBO(termsOfUseDTO, tokenId));
            }
        }
    }
}
