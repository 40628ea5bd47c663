/*
 * Maps social sharing data between the database row, the DTO and the app model.
 */
package app.sharing;

import api.dto.SocialSharingDTO;
import app.sharing2.SocialSharing;

import com.galvelio.database.dao.social_sharing.SocialSharingDBO;

public abstract class SocialSharingMappers {
    /**
     * Fields are copied unchanged, with no null replacement.
     */
    public static final SocialSharing toSocialSharing(SocialSharingDBO socialSharingDBO) {
        return new SocialSharing(socialSharingDBO.getLink(), socialSharingDBO.getQrCodeExternalId(), socialSharingDBO.getProductIntegrationId(), socialSharingDBO.getQrCodeInternalUrl());
    }

    /**
     * A null link or QR code external id becomes "". productIntegrationId comes from the caller as
     * given, not from the DTO.
     */
    public static final SocialSharingDBO toSocialSharingDBO(SocialSharingDTO socialSharingDTO, String productIntegrationId) {
        String link = socialSharingDTO.getLink();
        if (link == null) link = "";
        String qr_code_external_id = socialSharingDTO.getQrCodeExternalId();
        if (qr_code_external_id == null)
            qr_code_external_id = "";
        // The id 0 marks an unsaved row; the internal QR code url starts empty.
        return new SocialSharingDBO(0, link, qr_code_external_id, productIntegrationId, "");
    }
}
