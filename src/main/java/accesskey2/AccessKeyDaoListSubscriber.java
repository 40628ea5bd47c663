/*
 * Implements h00.e_2 by passing the emitter it is subscribed with, together with a stored list, to
 * one of two AccessKeyDaoImpl subscribe helpers chosen by kind.
 */
package accesskey2;

import com.galvelio.database.dao.access_key.AccessKeyDaoImpl;

import java.util.List;

public final class AccessKeyDaoListSubscriber implements h00.e_2 {
    // Selects which AccessKeyDaoImpl operation subscribe runs.
    public final int kind;
    public final AccessKeyDaoImpl dao;
    public final List list;

    /**
     * List-first order sets kind 1, which subscribe sends to the create-or-update branch.
     */
    public AccessKeyDaoListSubscriber(List list, AccessKeyDaoImpl accessKeyDaoImpl) {
        this.kind = 1;
        this.list = list;
        this.dao = accessKeyDaoImpl;
    }

    @Override
    public final void subscribe(h00.c_2 emitter) {
        // Kind 0 deletes everything and saves the list. Any other kind creates or updates it.
        switch (this.kind) {
            case 0:
                AccessKeyDaoImpl.access$subscribeDeleteAllAndSave(this.dao, this.list, emitter);
                return;
            default:
                List list = this.list;
                AccessKeyDaoImpl.access$subscribeCreateOrUpdate(this.dao, list, emitter);
                return;
        }
    }

    /**
     * Dao-first order sets kind 0, the same mapping that AccessKeyDaoListCallable uses.
     */
    public AccessKeyDaoListSubscriber(AccessKeyDaoImpl accessKeyDaoImpl, List list) {
        this.kind = 0;
        this.dao = accessKeyDaoImpl;
        this.list = list;
    }
}
