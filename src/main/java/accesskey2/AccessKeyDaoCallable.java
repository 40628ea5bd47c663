/*
 * Wraps one of three AccessKeyDaoImpl read operations as a no-argument Kotlin function. Calling it
 * later runs the chosen query and delivers the result through the stored SingleEmitter. The kind
 * field is fixed when the object is built and decides which static access$ method invoke()
 * forwards to.
 */
package accesskey2;

import com.galvelio.database.dao.access_key.AccessKeyDaoImpl;

import io.reactivex.rxjava3.core.SingleEmitter;

import kotlin.jvm.functions.Function0;

public final class AccessKeyDaoCallable implements Function0<Object> {
    // Selects which AccessKeyDaoImpl operation invoke() runs.
    public final int kind;
    public final SingleEmitter callback;
    public final AccessKeyDaoImpl dao;

    /**
     * The two-argument form always sets kind 2, which invoke() sends to the query-for-all path.
     */
    public AccessKeyDaoCallable(AccessKeyDaoImpl accessKeyDaoImpl, SingleEmitter callback) {
        this.kind = 2;
        this.callback = callback;
        this.dao = accessKeyDaoImpl;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 pick specific reads. Any other value, including 2, falls through to
        // runQueryForAllRx.
        switch (this.kind) {
            case 0:
                return AccessKeyDaoImpl.access$runGetAllUnSecuredAccessKeys(this.dao, this.callback);
            case 1:
                return AccessKeyDaoImpl.access$runGetAllActiveTokenShaRx(this.dao, this.callback);
            default:
                return AccessKeyDaoImpl.access$runQueryForAllRx(this.dao, this.callback);
        }
    }

    public AccessKeyDaoCallable(AccessKeyDaoImpl accessKeyDaoImpl, SingleEmitter callback, int i) {
        this.kind = i;
        this.dao = accessKeyDaoImpl;
        this.callback = callback;
    }
}
