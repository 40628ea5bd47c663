package app.sharing;

import api.dto.SocialSharingDTO;
import app.sharing2.SocialSharing;

import com.galvelio.database.dao.social_sharing.SocialSharingDBO;

public abstract class SocialSharingMappers {
    public static final SocialSharing toSocialSharing(SocialSharingDBO $this$toSocialSharing) {
        // All four fields are copied as is, with no null defaults.
        return new SocialSharing($this$toSocialSharing.getLink(), $this$toSocialSharing.getQrCodeExternalId(), $this$toSocialSharing.getProductIntegrationId(), $this$toSocialSharing.getQrCodeInternalUrl());
    }

    /**
     * A null link or QR code id is stored as "".
     */
    public static final SocialSharingDBO toSocialSharingDBO(SocialSharingDTO $this$toSocialSharingDBO, String productIntegrationId) {
        String link = $this$toSocialSharingDBO.getLink();
        if (link == null) link = "";
        String qr_code_external_id = $this$toSocialSharingDBO.getQrCodeExternalId();
        if (qr_code_external_id == null)
            qr_code_external_id = "";
        // The id 0 marks an unsaved row; the internal QR code url starts empty.
        return new SocialSharingDBO(0, link, qr_code_external_id, productIntegrationId, "");
    }
}
