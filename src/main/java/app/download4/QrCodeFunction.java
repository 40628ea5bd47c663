/*
 * Maps a token string from an RxJava stream to a QR code download request for a bound reference
 * code and size.
 */
package app.download4;

import app.sharing.AnalyticsConsent;

import com.galvelio.mobile.service.DownloadService;

import io.reactivex.rxjava3.functions.Function;

public final class QrCodeFunction
implements Function {
    public final Integer size;
    public final DownloadService this$0;
    public final String referenceCode;

    public QrCodeFunction(DownloadService service, Integer size, String referenceCode) {
        this.this$0 = service;
        this.size = size;
        this.referenceCode = referenceCode;
    }

    @Override
    public final Object apply(Object firebaseToken) {
        String s = (String)firebaseToken;
        AnalyticsConsent socialSharingRepository = this.this$0.socialSharingRepository.getValue();
        // Unboxing throws NullPointerException when size is null; the repository is read from the
        // service on each call.
        int qrSize = this.size;
        return socialSharingRepository.downloadQrCode(qrSize, this.referenceCode, s);
    }
}
