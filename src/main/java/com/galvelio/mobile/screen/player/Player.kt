/*
 * Contract for the state of a step-by-step player. It covers media and video flags, play-all
 * status, the pro flag, orange dot progress, a list of steps with a current index and
 * next/previous moves, and hardware part info saved per step number. Database steps and SDVL steps
 * are set through separate calls and read back separately.
 */
package com.galvelio.mobile.screen.player

import com.galvelio.database.dao.step.StepDBO
import com.sap.ve.SDVLStep

interface Player {
    fun isMedia(): Boolean
    fun updateIsNeedUseMedia(isNeedUseMedia: Boolean)
    fun updatePlayAllStatus(playAllStatus: PlayerImpl.PlayAllStatus)

    fun getPlayAllStatus(): PlayerImpl.PlayAllStatus

    fun updateIsMediaCompletedStatus(isMediaCompleted: Boolean)
    fun updateIsProStatus(isPro: Boolean)
    fun updateOrangeDotProgress(orangeDotProgress: Int)

    fun isMediaCompleted(): Boolean
    fun getOrangeDotProgress(): Int
    fun isPro(): Boolean

    fun updateVideoPlayingStatus(isVideoPlaying: Boolean)

    fun isVideoPlaying(): Boolean
    fun initSteps(stepDBOS: List<StepDBO>)
    fun initSdvlSteps(sdvlSteps: List<SDVLStep>)
    fun updateCurrentStep(currentStep: Int)
    fun nextStep()
    fun prevStep()
    fun updateCheckLastStep(isCheckedLastStep: Boolean)
    fun saveHardwarePartInfoList(stepNumber: Int, hardwarePartInfoList: List<HardwarePartInfo>)

    fun isCheckedLastStep(): Boolean
    fun getCurrentStep(): Int
    fun getStep(): StepDBO
    fun isLastStep(): Boolean
    fun getSdvlSteps(): List<SDVLStep>
    fun getSteps(): List<StepDBO>
    /**
     * The result is nullable, so callers must handle a step number that has no list.
     */
    fun getHardwarePartInfoListByStepNumber(stepNumber: Int): List<HardwarePartInfo>?
}
