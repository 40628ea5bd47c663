/*
 * Holds the suspended state of FeedbackViewModel.sendFeedback: label and the L$0 to L$4 slots keep
 * its step and saved values between suspensions. On resume, invokeSuspend stores the result and
 * sets label's sign bit. It then re-enters sendFeedback through _access$sendFeedback with this
 * object and a null first argument.
 */
package feedback2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendFeedbackContinuation extends ContinuationImpl {
    public int label;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object result;
    public final FeedbackViewModel owner;

    public SendFeedbackContinuation(FeedbackViewModel _owner, Continuation completion) {
        super(completion);
        owner = _owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FeedbackViewModel._access$sendFeedback(owner, null, this);
    }
}
