/*
 * Declares, with no implementation, the operations a screen must supply to act as a stepped
 * player. These cover navigation buttons, control and popup visibility, step text and progress,
 * loaders, and opening other screens or dialogs. Nearly every member returns Unit, so callers push
 * state into the view, and only splitTextByTextDescriptionBox and isMuted hand values back. Many
 * members come in show/hide or enable/disable pairs, and nothing here enforces their order.
 */
package com.galvelio.mobile.screen.player

import android.graphics.Bitmap
import com.galvelio.mobile.model.entities.NpsExperimentConfig
import com.galvelio.mobile.model.vo.ToolVO
import com.sap.ve.DVLCore

interface ModelPlayerView {

  fun enablePrevButton()

  fun disablePrevButton()

  fun enableNextButton()

  fun disableNextButton()

  fun showHNAfterDelay()

  fun updateDot()

  fun removeMediaHandler()

  fun checkAccessories(stepId: Int)

  fun showHintPressViewMore()

  fun hideHintPressViewMore()

  fun showFullStepDescription()

  fun showFullStepDescriptionIfNeed()

  fun updateStepPopupValue(numberStep: Int, size: Int)

  fun hideThumbnail()

  fun updateStepDescription(description: String)

  /**
   * Returns a read-only List<String>, and the implementation decides how the text is split and how
   * many pieces there are.
   */
  fun splitTextByTextDescriptionBox(): List<String>

  fun showMainStepTextView()

  fun hideMainStepTextView()

  fun showListSteps()

  fun hideListSteps()

  fun showStepWhiteBackground()

  fun hideStepWhiteBackground()

  fun showPlayButton()

  fun showPauseButton()

  fun showReplayButton()

  fun hidePlayerUiElements()

  fun closeStepAccessories()

  fun hidePartPopup()

  fun showPartPopup(partInfo: PartInfo)

  fun startMediaHandler()

  /**
   * stepNumber is nullable, so implementations must handle a call that names no target step, while
   * every other argument is non-null.
   */
  fun openAnotherProduct(
    modelIntegrationId: String,
    procedureId: Int,
    stepNumber: Int?,
    acceptWD: Boolean,
    openAs: String,
    sever: Boolean
  )

  /**
   * Takes numeric product and procedure ids plus an integration id string instead of
   * openAnotherProduct's string model id, and stepNumber may again be null.
   */
  fun openAnotherProcedure(
    productId: Int,
    newProcedureId: Int,
    stepNumber: Int?,
    productIntegrationId: String
  )

  fun hideLoader()

  fun showAccessoriesButton()

  fun hideAccessoriesButton()

  fun showHardwareButton(isDoneHNCoachMark: Boolean)

  fun closeModelScreen(shouldSendAnalytics: Boolean)

  fun hideAllControls()

  fun showAllControls()

  fun showAllViews()

  fun updateStepProgressBar(progress: Int, itemCount: Int)

  fun updateStepDescriptionFromMediaPlayer(description: String)

  fun initCloseButton(isLinked: Boolean)

  fun setLoaderProgress(value: Float)

  fun initListSteps(steps: List<StepCard>)

  fun initSeekBar(size: Int)

  fun startNewAssemblyOrContinue()

  /**
   * The DVLCore to dispose is passed in as an argument, so the caller chooses which instance is
   * handed over.
   */
  fun disposeDvlCore(dvlCore: DVLCore)

  fun showProgressBar()

  fun hideProgressBar()

  fun startStepCounterGrowUpAnimation()

  fun switchHardwareNeeded()

  fun updateHardwareList(hardwareNeededList: List<HardwarePartInfo>)

  fun hideHardwareNeededButton()

  fun showHardwareNeededButton()

  fun closeHardwareNeed()

  fun initCurrentProgressSeekBar(numberStep: Int)

  fun updateStepDescriptionForTTS(description: String)

  fun stopScrollStepList()

  fun loadThumbnail(bitmap: Bitmap)

  fun hideSlider()

  fun showSlider()

  fun openToolList(toolVoList: List<ToolVO>)

  fun openPartList(productId: Int)

  fun openAdditionalInfo()

  fun closeAdditionalInfo()

  fun openTutorial()

  fun updateCurrentStepPreview(progress: Int)

  fun showOrHideBottomViews()

  fun hideStepPopup()

  fun showStepPopup()

  fun openIxveNo()

  fun parseBiltLink(partName: String)

  /**
   * Every contact field is nullable, so an implementation must cope with any of them being absent,
   * including all five at once.
   */
  fun openCustomerServiceInfo(
    manufactureName: String?,
    phone: String?,
    note: String?,
    serviceWebSite: String?,
    serviceEmail: String?
  )

  /**
   * Has exactly the same eight parameters as showNPSScreen, and the interface itself makes no
   * choice between the two.
   */
  fun showNPSScreenTablet(
    procedureId: Int,
    modelNumber: String,
    procedureName: String,
    isNeedClosePlayer: Boolean,
    productId: Int,
    npsExperimentConfig: NpsExperimentConfig,
    isNeedShowBiltNps: Boolean,
    shouldResumePLayerAfterClose: Boolean
  )

  fun showNPSScreen(
    procedureId: Int,
    modelNumber: String,
    procedureName: String,
    isNeedClosePlayer: Boolean,
    productId: Int,
    npsExperimentConfig: NpsExperimentConfig,
    isNeedShowBiltNps: Boolean,
    shouldResumePLayerAfterClose: Boolean
  )

  fun showOrHideStepDescription()

  fun updateStepCounter(indexStep: Int)

  fun updateCurrentStep(step: Int)

  fun showIsContinueDialog()

  fun surfaceRequestRender()

  fun showPlayAllDialog()

  /**
   * One of the only two members that return a value; the caller reads the Boolean directly.
   */
  fun isMuted(): Boolean

  fun updateHardwareInfoIfNeed()

  fun openPartFullScreen(
    productId: Int,
    partImageName: String,
    productIntegrationId: String
  )

  fun updateReturnStepValue()
}
