package com.galvelio.mobile.screen.player

import com.galvelio.database.dao.step.StepDBO
import com.sap.ve.SDVLStep

/**
 * Step navigation and playback state for the player. Hardware part info is stored and fetched by
 * step number, and steps and sdvlSteps are set separately.
 */
interface Player {
    val isMedia: Boolean
    fun updateIsNeedUseMedia(isNeedUseMedia: Boolean)
    fun updatePlayAllStatus(playAllStatus: PlayerImpl.PlayAllStatus)

    val playAllStatus: PlayerImpl.PlayAllStatus

    fun updateIsMediaCompletedStatus(isMediaCompleted: Boolean)
    fun updateIsProStatus(isPro: Boolean)
    fun updateOrangeDotProgress(orangeDotProgress: Int)

    val isMediaCompleted: Boolean
    val orangeDotProgress: Int
    val isPro: Boolean

    fun updateVideoPlayingStatus(isVideoPlaying: Boolean)

    val isVideoPlaying: Boolean
    fun initSteps(stepDBOS: List<StepDBO>)
    fun initSdvlSteps(sdvlSteps: List<SDVLStep>)
    fun updateCurrentStep(currentStep: Int)
    fun nextStep()
    fun prevStep()
    fun updateCheckLastStep(isCheckedLastStep: Boolean)
    fun saveHardwarePartInfoList(stepNumber: Int, hardwarePartInfoList: List<HardwarePartInfo>)

    val isCheckedLastStep: Boolean
    val currentStep: Int
    val step: StepDBO
    val isLastStep: Boolean
    val sdvlSteps: List<SDVLStep>
    val steps: List<StepDBO>
    fun getHardwarePartInfoListByStepNumber(stepNumber: Int): List<HardwarePartInfo>
}
