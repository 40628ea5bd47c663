/*
 * Holds the saved state of FeedbackRepositoryImpl.sendFeedback between suspensions: the feedback,
 * the send context, the last result and a label that tracks progress. On resume, invokeSuspend
 * stores the result, sets the sign bit of label, and calls sendFeedback again with null arguments
 * and this object, so the state comes from these fields.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation class for FeedbackRepositoryImpl.sendFeedback()
 */
public final class SendFeedbackContinuation extends ContinuationImpl {
    public Object feedback;
    public int label;
    public Object result;
    public Object sendContext;
    public final FeedbackRepositoryImpl repository;

    public SendFeedbackContinuation(FeedbackRepositoryImpl $receiver, Continuation<? super SendFeedbackContinuation> $completion) {
        super((Continuation) $completion);
        this.repository = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result2) {
        this.result = $result2;
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendFeedback(null, null, this);
    }
}
