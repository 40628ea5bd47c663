/*
 * Adapts one z10.l_2 function into an n00.f_2 consumer whose accept hands each value to a static
 * subscribe handler in PlayAllDialogFragment, ThresholdDialogFragment or TutorialActivity. The
 * kind set at construction picks the handler and also fixes the concrete type the function is cast
 * to, so a mismatched pair fails with ClassCastException on the first value received.
 */
package com.galvelio.mobile.screen.player;

import com.galvelio.mobile.screen.mystuff.SPMyStuffErrorMapper;

import n00.f_2;

// Forwards each received value to the handler selected by kind.
public final class ConsumerDispatcher implements f_2 {

    public final int kind;
    public final z10.l_2 function;

    public ConsumerDispatcher(z10.l_2 func, int type) {
        kind = type;
        function = func;
    }

    @Override
    public final void accept(Object input) {
        // Kinds 0 to 2 expect a PlayAllFunction, 4 an SPMyStuffErrorMapper, and 3 and the default
        // an Attribute; any kind above 4 or below 0 goes to TutorialActivity.
        switch (kind) {
            case 0:
                PlayAllDialogFragment.mapWithAudioSubscribe((PlayAllFunction) function, input);
                break;
            case 1:
                PlayAllDialogFragment.onNoAudioSubscribe((PlayAllFunction) function, input);
                break;
            case 2:
                PlayAllDialogFragment.onCancelSubscribe((PlayAllFunction) function, input);
                break;
            case 3:
                ThresholdDialogFragment.dispatchResumeResult((Attribute) function, input);
                break;
            case 4:
                ThresholdDialogFragment.dispatchResumeError((SPMyStuffErrorMapper) function, input);
                break;
            default:
                TutorialActivity.invokeConsumer((Attribute) function, input);
                break;
        }
    }
}
