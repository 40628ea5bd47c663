package app.sharing;

import api.dto.SocialSharingDto;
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
    public static final SocialSharingDBO toSocialSharingDBO(SocialSharingDto $this$toSocialSharingDBO, String productIntegrationId) {
        String link = $this$toSocialSharingDBO.getLink();
        if (link == null) link = "";
        String qr_code_external_id = $this$toSocialSharingDBO.getQrCodeExternalId();
        if (qr_code_external_id == null)
            qr_code_external_id = "";
        // 17 is 0b10001, which sets the bits for the first and fifth arguments, the 0 and the
        // null.
        return new SocialSharingDBO(0, link, qr_code_external_id, productIntegrationId, null, 17, null);
    }
}
