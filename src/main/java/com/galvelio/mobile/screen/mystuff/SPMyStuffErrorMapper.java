/*
 * Provides one function type for many stateless one-argument callbacks across the my-stuff, NPS
 * and player screens. It holds no target, so invoke only casts its argument to the type the chosen
 * static handler takes and returns that handler's result. Most arms take a Throwable; case 0 takes
 * a List, and the last three take an AudioAccessDialogMode or an Integer.
 */
package com.galvelio.mobile.screen.mystuff;

import com.galvelio.mobile.screen.nps.NPSPresenter;
import com.galvelio.mobile.screen.player.FullPartPresenter;
import com.galvelio.mobile.screen.player.ModelPlayerPresenter;
import com.galvelio.mobile.screen.player.ThresholdDialogFragment;
import com.galvelio.mobile.screen.player.voice_commands.AudioAccessDialogMode;
import com.galvelio.mobile.screen.player.voice_commands.ComposableSingletons$AudioAccessExplanationDialogKt;
import com.galvelio.mobile.screen.player.voice_commands.VoiceCommandsListScreenKt;

import java.util.List;

import z10.l_2;

public final class SPMyStuffErrorMapper implements l_2 {
    /**
     * The only state. No receiver is captured, so instances with the same selector behave alike.
     */
    public final int selector;

    public SPMyStuffErrorMapper(int i) {
        this.selector = i;
    }

    @Override // z10.l_2
    public final Object invoke(Object obj) {
        // The argument type depends on the selector: 0 needs a List, 1 to 26 a Throwable, 27 an
        // AudioAccessDialogMode, and 28 and every unlisted value an Integer. A mismatch throws
        // ClassCastException inside invoke.
        switch (this.selector) {
            case 0:
                return SPMyStuffPresenter.isMyStuffListEmpty((List) obj);
            case 1:
                return SPMyStuffPresenter.logInitMyStuffError((Throwable) obj);
            case 2:
                return SPMyStuffPresenter.logHandledError((Throwable) obj);
            case 3:
                return SPMyStuffPresenter.logRemoveError((Throwable) obj);
            case 4:
                return SPMyStuffPresenter.logRoamingRemoveError((Throwable) obj);
            case 5:
                return SPMyStuffPresenter.logUpdateProductError((Throwable) obj);
            case 6:
                return NPSPresenter.sendGoogleAnalyticsError((Throwable) obj);
            case 7:
                // Cases 7 to 26 serve the player screens. Cases 8 through 25 all go to
                // ModelPlayerPresenter, while 7 goes to FullPartPresenter and 26 to
                // ThresholdDialogFragment.
                return FullPartPresenter.onFullPartError((Throwable) obj);
            case 8:
                return ModelPlayerPresenter.logCustomerServiceError((Throwable) obj);
            case 9:
                return ModelPlayerPresenter.logNpsScreenError((Throwable) obj);
            case 10:
                return ModelPlayerPresenter.logDvlStepsError((Throwable) obj);
            case 11:
                return ModelPlayerPresenter.logThumbnailError((Throwable) obj);
            case 12:
                return ModelPlayerPresenter.logHardwareInfoError((Throwable) obj);
            case 13:
                return ModelPlayerPresenter.logTutorialError((Throwable) obj);
            case 14:
                return ModelPlayerPresenter.logThresholdsError((Throwable) obj);
            case 15:
                return ModelPlayerPresenter.logPartTapError((Throwable) obj);
            case 16:
                return ModelPlayerPresenter.suppressInitAnalyticsError((Throwable) obj);
            case 17:
                return ModelPlayerPresenter.logPlayerUiError((Throwable) obj);
            case 18:
                return ModelPlayerPresenter.logToolListError((Throwable) obj);
            case 19:
                return ModelPlayerPresenter.logActivateStepError((Throwable) obj);
            case 20:
                return ModelPlayerPresenter.logNpsPrepareError((Throwable) obj);
            case 21:
                return ModelPlayerPresenter.logPlayAllError((Throwable) obj);
            case 22:
                return ModelPlayerPresenter.ignoreSpeakTextError((Throwable) obj);
            case 23:
                return ModelPlayerPresenter.logAssemblyStartError((Throwable) obj);
            case 24:
                return ModelPlayerPresenter.ignoreSpeakError((Throwable) obj);
            case 25:
                return ModelPlayerPresenter.logStepsImagesError((Throwable) obj);
            case 26:
                return ThresholdDialogFragment.logResumeError((Throwable) obj);
            case 27:
                return ComposableSingletons$AudioAccessExplanationDialogKt.onAudioAccessModeSelected((AudioAccessDialogMode) obj);
            case 28:
                // The boxed Integer is passed as is, so a null argument gets through the cast and
                // reaches the handler.
                return VoiceCommandsListScreenKt.onVoiceCommandSelected((Integer) obj);
            default:
                return VoiceCommandsListScreenKt.onVoiceCommandCleared((Integer) obj);
        }
    }
}
