package com.galvelio.mobile.newarchitecture.domain.repository;

import reactive.CompletableAction;
import reactive.SingleValue;

import com.galvelio.selteza.api.product.SocialSharingInfo;
import com.galvelio.database.utils.DBOResponse;
import com.galvelio.mobile.newarchitecture.domain.entities.socialsharing.SocialSharingEntity;

public interface SocialSharingRepository {

    SingleValue<DBOResponse<SocialSharingEntity>> getByProductIntegrationId(String productIntegrationId);

    CompletableAction saveSocialSharingLocal(SocialSharingInfo socialSharingEnvelope, String productIntegrationId);

    /**
     * Returns nothing; removeSocialSharingRx takes the same id and returns a CompletableAction
     * instead.
     */
    void removeSocialSharing(String productIntegrationId);

    void clearInstance();

    /**
     * Keyed by the int product id, while the other methods use the integration id string.
     */
    CompletableAction downloadQrCode(int productId, String url);

    CompletableAction removeSocialSharingRx(String productIntegrationId);
}
