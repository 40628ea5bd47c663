package app.sharing;

import n10.f_2;
import p10.d_2;

// Suspended-call state of SocialSharingQrRepository.getByProductIntegrationIdNew.
public final class ByProductIntegrationIdContinuation extends d_2 {

    public Object result;
    /**
     * label records the step to resume at, and savedArg0 keeps a value across suspension.
     */
    public int label;
    public Object savedArg0;
    public final SocialSharingQrRepository service;
    public ByProductIntegrationIdContinuation(SocialSharingQrRepository repository, f_2<? super ByProductIntegrationIdContinuation> continuation) {
        super((f_2) continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resume of this state object.
        this.label |= Integer.MIN_VALUE;
        // The result is returned as is, with no boxing.
        return this.service.getByProductIntegrationIdNew(null, this);
    }

}
