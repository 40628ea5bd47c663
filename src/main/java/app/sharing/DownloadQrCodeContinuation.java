/*
 * Keeps the state of a suspended SocialSharingQrRepository.downloadQrCodeSuspend call on a kotlin
 * ContinuationImpl for invokeSuspend to re-enter.
 */
package app.sharing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended-call state of SocialSharingQrRepository.downloadQrCodeSuspend.
public final class DownloadQrCodeContinuation extends ContinuationImpl {

    public int label;
    /**
     * This is the only int among the saved values; the others are Objects.
     */
    public int savedArg0;
    public Object savedArg1;
    public Object savedArg2;
    public final SocialSharingQrRepository service;

    public Object savedArg3;
    public Object savedArg4;
    public Object result;
    public DownloadQrCodeContinuation(SocialSharingQrRepository repository, Continuation<? super DownloadQrCodeContinuation> continuation) {
        super((Continuation) continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label; the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        // Placeholders 0, null and null fill the three parameters; only this object carries
        // earlier values.
        return this.service.downloadQrCodeSuspend(0, null, null, this);
    }

}
