/*
 * Binds a social-sharing DAO to one item id and serves as the subscribe source for two reactive
 * types. A completable subscription removes sharing for the id. A procedure subscription looks
 * records up with the id as a product integration id. Both hand their emitter to a static DAO
 * method.
 */
package sharing;

import com.galvelio.database.dao.social_sharing.SocialSharingDaoImpl;

import reactive.CompletableEmitter;
import reactive.CompletableOnSubscribe;
import reactive.ProcedureOnSubscribe;
import reactive.ProcedureRecord;

public final class SharingSubscriber implements ProcedureOnSubscribe, CompletableOnSubscribe {
    public final SocialSharingDaoImpl sharingDao;
    public final String itemId;

    public SharingSubscriber(SocialSharingDaoImpl sharingDao, String itemId) {
        this.sharingDao = sharingDao;
        this.itemId = itemId;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // The DAO method receives the emitter, so completion and errors come from it.
        SocialSharingDaoImpl.runRemoveSocialSharingRx(this.sharingDao, this.itemId, emitter);
    }

    @Override
    public void subscribe(ProcedureRecord emitter) {
        // The same stored id is reused as the product integration id for the lookup.
        SocialSharingDaoImpl.subscribeGetByProductIntegrationId(this.sharingDao, this.itemId, emitter);
    }
}
