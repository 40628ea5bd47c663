/*
 * Declares storage of social sharing data addressed by product integration id: a lookup emitting a
 * DBOResponse, save, a url update and removal.
 */
package com.galvelio.database.socialsharing;

import io.reactivex.Completable;
import io.reactivex.Single;
import com.galvelio.database.utils.DBOResponse;

public interface SocialSharingDao {
    /**
     * Blocking removal. removeSocialSharingRx takes the same product integration id but returns
     * Completable.
     */
    void removeSocialSharing(String productIntgId);

    Single<DBOResponse<SocialSharingDBO>> getByProductIntegrationId(String productIntgId);

    Completable save(SocialSharingDBO socialSharing);
    /**
     * Takes just the new url for the record with the given product integration id.
     */
    Completable updateByProductIntegrationId(String productIntgId, String url);
    Completable removeSocialSharingRx(String productIntgId);
}
