package com.galvelio.database.socialsharing;

import U8.b_2;
import U8.y_2;

import com.galvelio.database.utils.DBOResponse;

public interface SocialSharingDao {
    /**
     * Blocking removal. removeSocialSharingRx takes the same product integration id but returns
     * b_2.
     */
    void removeSocialSharing(String productIntgId);

    /**
     * The result comes wrapped in DBOResponse, not as a bare SocialSharingDBO.
     */
    y_2<DBOResponse<SocialSharingDBO>> getByProductIntegrationId(String productIntgId);

    b_2 save(SocialSharingDBO socialSharing);
    b_2 updateByProductIntegrationId(String productIntgId, String url);
    b_2 removeSocialSharingRx(String productIntgId);
}
