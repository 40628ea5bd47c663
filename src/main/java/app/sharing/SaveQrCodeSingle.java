/*
 * Writes a QR code stream to internal storage when subscribed and emits the location returned by
 * the store. The owner, int, stream and row are fixed at construction and used once in subscribe.
 */
package app.sharing;

import app.download3.ProductFileStoreImpl;

import com.galvelio.database.dao.social_sharing.SocialSharingDBO;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.io.InputStream;

import x00.a_2;

// Saves the QR code stream to internal storage and emits the saved location.
public final class SaveQrCodeSingle implements SingleOnSubscribe {

    public final SocialSharingDBO sharingDbo;
    public final InputStream inputStream;
    public final int savedInt;
    public final SocialSharingQrRepository owner;
    public SaveQrCodeSingle(SocialSharingQrRepository owner, int savedInt, InputStream inputStream, SocialSharingDBO socialSharingDBO) {
        this.owner = owner;
        this.savedInt = savedInt;
        this.inputStream = inputStream;
        this.sharingDbo = socialSharingDBO;
    }

    /**
     * The save runs on the subscribing thread. owner.qrCodeStorage must be a ProductFileStoreImpl
     * and the emitter an a_2, or a cast throws ClassCastException. The row supplies only its QR
     * code external id.
     */
    @Override
    public final void subscribe(SingleEmitter emitter) {
        ((a_2) emitter).onSuccess(((ProductFileStoreImpl) this.owner.qrCodeStorage).saveQrCodeToInternalStorage(this.savedInt, this.inputStream, this.sharingDbo.getQrCodeExternalId()));
    }

}
