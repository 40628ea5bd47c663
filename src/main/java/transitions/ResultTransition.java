/*
 * Delivers a finished Coil image request to a callback: a success passes the loaded image to
 * onSuccess, and an error passes the result's error image to onError. The callback and result are
 * fixed at construction, and transition reads them on each call.
 */
package transitions;

import anim.core.DispatchAdapter;

import coil3.request.ErrorResult;
import coil3.request.ImageResult;
import coil3.request.SuccessResult;
import coil3.target.Target;

public final class ResultTransition implements ResultTransitionBase {
    public final ResultCallback callback;
    public final ImageResult result;

    public ResultTransition(ResultCallback callback, ImageResult result) {
        this.callback = callback;
        this.result = result;
    }

    public void transition() {
        boolean isSuccess = this.result instanceof SuccessResult;
        Target resultCallback = this.callback;
        if (isSuccess) {
            resultCallback.onSuccess(((SuccessResult) result).getImage());
            return;
        }
        if (this.result instanceof ErrorResult) {
            resultCallback.onError(((ErrorResult) this.result).getImage());
        } else {
            // Neither a success nor an error result
            DispatchAdapter.noBranchMatched();
        }
    }
}
