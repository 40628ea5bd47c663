/*
 * Keeps the state of a suspended SocialSharingQrRepository.downloadAndSaveQrCode call on a kotlin
 * ContinuationImpl for invokeSuspend to re-enter.
 */
package app.sharing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended-call state of SocialSharingQrRepository.downloadAndSaveQrCode.
public final class QrCodeSuspendContinuation extends ContinuationImpl {

    public int label;
    public Object savedArg5;
    public Object savedArg2;
    /**
     * An int, unlike the five Object-typed saved values.
     */
    public int savedArg0;

    public final SocialSharingQrRepository service;

    public Object savedArg4;
    public Object savedArg1;
    public Object result;
    public Object savedArg3;
    public QrCodeSuspendContinuation(SocialSharingQrRepository repository, Continuation<? super QrCodeSuspendContinuation> continuation) {
        super((Continuation) continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit to label and leaves its low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        // 0, null and null stand in for the parameters; the repository's return value goes back
        // unchanged.
        return this.service.downloadAndSaveQrCode(0, null, null, this);
    }
}
