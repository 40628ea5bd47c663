/*
 * Acts both as an RxJava SingleOnSubscribe and as an h00.e_2 source for AccessKeyDaoImpl. The
 * SingleEmitter overload uses kind to pick one of three read helpers. The h00.e_2 overload ignores
 * kind and always runs the delete of secured tokens.
 */
package accesskey2;

import com.galvelio.database.dao.access_key.AccessKeyDaoImpl;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class AccessKeyDaoSubscriber implements h00.e_2, SingleOnSubscribe {
    // Selects which AccessKeyDaoImpl operation subscribe(SingleEmitter) runs.
    public final int kind;
    public final AccessKeyDaoImpl dao;

    public AccessKeyDaoSubscriber(AccessKeyDaoImpl accessKeyDaoImpl, int i) {
        this.kind = i;
        this.dao = accessKeyDaoImpl;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        int i = this.kind;
        AccessKeyDaoImpl accessKeyDaoImpl = this.dao;
        // Kind 1 reads unsecured keys and kind 2 queries all keys. Kind 0 and any other value go
        // to the active-token-SHA read.
        switch (i) {
            case 1:
                AccessKeyDaoImpl.access$subscribeGetAllUnSecuredAccessKeys(accessKeyDaoImpl, emitter);
                return;
            case 2:
                AccessKeyDaoImpl.access$subscribeQueryForAll(accessKeyDaoImpl, emitter);
                return;
            default:
                AccessKeyDaoImpl.access$subscribeGetAllActiveTokenShaRx(accessKeyDaoImpl, emitter);
                return;
        }
    }

    /**
     * Kind is not read here, so every instance runs the same delete of secured tokens.
     */
    @Override
    public void subscribe(h00.c_2 emitter) {
        AccessKeyDaoImpl.access$subscribeDeleteAllSecuredTokens(this.dao, emitter);
    }
}
