/*
 * Keeps the state of a suspended SocialSharingQrRepository.getByProductIntegrationIdNew call on a
 * kotlin ContinuationImpl, so invokeSuspend can re-enter it with the saved value.
 */
package app.sharing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended-call state of SocialSharingQrRepository.getByProductIntegrationIdNew.
public final class ByProductIntegrationIdContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public Object savedArg0;
    public final SocialSharingQrRepository service;
    public ByProductIntegrationIdContinuation(SocialSharingQrRepository repository, Continuation<? super ByProductIntegrationIdContinuation> continuation) {
        super((Continuation) continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit to label and keeps its low bits for the re-entered method.
        this.label |= Integer.MIN_VALUE;
        // The argument is null, and the repository's return value goes back unchanged.
        return this.service.getByProductIntegrationIdNew(null, this);
    }

}
