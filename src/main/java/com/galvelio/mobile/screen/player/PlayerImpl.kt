/*
 * Holds the in-memory playback state for a step-by-step player: a step list with a current index,
 * an optional matching list of SDVL steps, per-step hardware part lists, and flags that update
 * methods set and getters read back. Steps must be set through initSteps before getStep or
 * isLastStep are meaningful. The index is moved only by nextStep, prevStep and updateCurrentStep,
 * and none of these enforces a lower bound, so callers keep it in range.
 */
package com.galvelio.mobile.screen.player

import com.galvelio.database.dao.step.StepDBO
import com.sap.ve.SDVLStep

class PlayerImpl : Player {

    /**
     * -1 means no step is selected yet; getStep throws an IndexOutOfBoundsException while the
     * index stays at -1.
     */
    private var currentStep = -1

    private var steps: List<StepDBO> = listOf()
    private var sdvlSteps: List<SDVLStep> = listOf()
    private var isVideoPlaying = false

    private var mPlayAllStatus = PlayAllStatus.EMPTY
    private var isCheckedLastStep = false
    private var isPro = false

    private var isMedia = false

    /**
     * Keyed by step number; saving again for the same number replaces the earlier list.
     */
    private val hardwarePartMap: MutableMap<Int, List<HardwarePartInfo>> = HashMap()

    private var orangeDotProgress: Int = 0

    private var isTrackCompleted = false

    override fun getCurrentStep(): Int = currentStep

    /**
     * Returns null for any step number that was never saved.
     */
    override fun getHardwarePartInfoListByStepNumber(stepNumber: Int): List<HardwarePartInfo>? =
        hardwarePartMap[stepNumber]

    override fun getOrangeDotProgress(): Int = orangeDotProgress

    override fun getPlayAllStatus(): PlayAllStatus = mPlayAllStatus

    override fun getSdvlSteps(): List<SDVLStep> = sdvlSteps

    /**
     * Indexes the list with currentStep without a range check, so currentStep must lie in
     * 0..lastIndex.
     */
    override fun getStep(): StepDBO = getSteps()[getCurrentStep()]

    override fun getSteps(): List<StepDBO> = steps

    override fun initSdvlSteps(sdvlSteps: List<SDVLStep>) {
        this.sdvlSteps = sdvlSteps
    }

    override fun initSteps(stepDBOS: List<StepDBO>) {
        steps = stepDBOS
    }

    override fun isCheckedLastStep(): Boolean = isCheckedLastStep

    override fun isLastStep(): Boolean {
        // On an empty list lastIndex is -1, the same as the initial currentStep, so the isNotEmpty
        // check stops that case from counting as the last step.
        return steps.isNotEmpty() && currentStep == steps.lastIndex
    }

    override fun isMedia(): Boolean = isMedia

    override fun isMediaCompleted(): Boolean = isTrackCompleted

    override fun isPro(): Boolean = isPro

    override fun isVideoPlaying(): Boolean = isVideoPlaying

    /**
     * Not bounded: calling this on the last step moves the index past lastIndex, and getStep then
     * throws.
     */
    override fun nextStep() {
        currentStep += 1
    }

    override fun prevStep() {
        currentStep -= 1
    }

    override fun saveHardwarePartInfoList(
        stepNumber: Int,
        hardwarePartInfoList: List<HardwarePartInfo>,
    ) {
        hardwarePartMap[stepNumber] = hardwarePartInfoList
    }

    override fun toString(): String =
        "PlayerImpl(currentStep=$currentStep, steps=$steps, sdvlSteps=$sdvlSteps, isVideoPlaying=$isVideoPlaying, mPlayAllStatus=$mPlayAllStatus, isCheckedLastStep=$isCheckedLastStep, isPro=$isPro, isMedia=$isMedia, hardwarePartMap=$hardwarePartMap, orangeDotProgress=$orangeDotProgress, isTrackCompleted=$isTrackCompleted)"

    override fun updateCheckLastStep(isCheckedLastStep: Boolean) {
        this.isCheckedLastStep = isCheckedLastStep
    }

    override fun updateCurrentStep(currentStep: Int) {
        // Only the upper bound is checked: with 5 steps (lastIndex 4), 4 is stored and 5 is
        // ignored, while a negative value is stored unchanged.
        if (currentStep <= steps.lastIndex) this.currentStep = currentStep
    }

    override fun updateIsMediaCompletedStatus(isMediaCompleted: Boolean) {
        isTrackCompleted = isMediaCompleted
    }

    override fun updateIsNeedUseMedia(isNeedUseMedia: Boolean) {
        isMedia = isNeedUseMedia
    }

    override fun updateIsProStatus(isPro: Boolean) {
        this.isPro = isPro
    }

    override fun updateOrangeDotProgress(orangeDotProgress: Int) {
        this.orangeDotProgress = orangeDotProgress
    }

    override fun updatePlayAllStatus(playAllStatus: PlayAllStatus) {
        mPlayAllStatus = playAllStatus
    }

    override fun updateVideoPlayingStatus(isVideoPlaying: Boolean) {
        this.isVideoPlaying = isVideoPlaying
    }

    enum class PlayAllStatus {
        WITH_AUDIO,
        NO_AUDIO,
        EMPTY
    }
}
