/*
 * Keeps per-product social sharing data keyed by product integration id: a DTO is saved locally,
 * an entity is read wrapped in DBOResponse, and the data can be removed. downloadQrCode takes a
 * numeric product id and a URL instead. Every asynchronous result uses RxJava 3 types.
 */
package com.galvelio.mobile.newarchitecture.domain.repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import api.dto.SocialSharingDTO;
import com.galvelio.database.utils.DBOResponse;
import com.galvelio.mobile.newarchitecture.domain.entities.socialsharing.SocialSharingEntity;

public interface SocialSharingRepository {

    Single<DBOResponse<SocialSharingEntity>> getByProductIntegrationId(String productIntegrationId);

    Completable saveSocialSharingLocal(SocialSharingDTO socialSharingEnvelope, String productIntegrationId);

    /**
     * Returns nothing; removeSocialSharingRx takes the same id and returns a Completable
     * instead.
     */
    void removeSocialSharing(String productIntegrationId);

    void clearInstance();

    Completable downloadQrCode(int productId, String url);

    Completable removeSocialSharingRx(String productIntegrationId);
}
