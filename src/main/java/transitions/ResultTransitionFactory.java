/*
 * Creates a ResultTransition pairing the given callback and image result, one per call.
 */
package transitions;

import coil3.request.ImageResult;

public final class ResultTransitionFactory implements TransitionFactoryProvider {
    public ResultTransitionBase create(ResultCallback callback, ImageResult result) {
        return new ResultTransition(callback, result);
    }
}
