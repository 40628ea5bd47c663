/*
 * Wraps a list-based AccessKeyDaoImpl write as a no-argument Kotlin function. invoke() forwards
 * the dao, the list and the stored h00.c_2 callback to a static access$ method. The two
 * constructors take the same arguments in different orders, and that order alone decides which
 * write runs.
 */
package accesskey2;

import com.galvelio.database.dao.access_key.AccessKeyDaoImpl;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class AccessKeyDaoListCallable implements Function0<Object> {
    // Selects which AccessKeyDaoImpl operation invoke() runs.
    public final int kind;
    public final AccessKeyDaoImpl dao;
    public final List list;
    public final h00.c_2 callback;

    /**
     * Dao-first argument order sets kind 0, the delete-all-and-save path.
     */
    public AccessKeyDaoListCallable(AccessKeyDaoImpl accessKeyDaoImpl, List list, h00.c_2 callback) {
        this.kind = 0;
        this.dao = accessKeyDaoImpl;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 deletes before saving. Every other kind goes to create-or-update.
        switch (this.kind) {
            case 0:
                List list = this.list;
                h00.c_2 emitter = this.callback;
                return AccessKeyDaoImpl.access$runDeleteAllAndSave(this.dao, list, emitter);
            default:
                h00.c_2 callbackEmitter = this.callback;
                return AccessKeyDaoImpl.access$runCreateOrUpdate(this.dao, this.list, callbackEmitter);
        }
    }

    /**
     * List-first argument order sets kind 1, so invoke() runs create-or-update on this list.
     */
    public AccessKeyDaoListCallable(List list, h00.c_2 callback, AccessKeyDaoImpl accessKeyDaoImpl) {
        this.kind = 1;
        this.list = list;
        this.callback = callback;
        this.dao = accessKeyDaoImpl;
    }
}
