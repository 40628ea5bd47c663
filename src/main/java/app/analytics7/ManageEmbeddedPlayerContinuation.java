/*
 * Continuation for AssemblySessionRepository.manageAssemblySessionStartForEmbeddedPlayer, which
 * keeps that call's locals while it is suspended.
 */
package app.analytics7;

import analytics.data.AnalyticsProductData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import java.util.List;

public final class ManageEmbeddedPlayerContinuation extends ContinuationImpl {
    /**
     * These fields, through repository, hold the asset id, flag, item list, both player records
     * and repository until the call resumes.
     */
    public String assetId;
    public boolean isActive;
    public List items;
    public int label;
    public AnalyticsProductData playerOne;
    public AnalyticsProductData playerTwo;
    public AssemblySessionRepository repository;
    public Object result;
    public final AssemblySessionRepository this$0;

    public ManageEmbeddedPlayerContinuation(AssemblySessionRepository assemblySessionRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = assemblySessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit, following Kotlin's resume convention, before re-entering the method
        // with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.manageAssemblySessionStartForEmbeddedPlayer(null, null, false, null, this);
    }
}
