/*
 * Turns player interactions into analytics events. Each public handler picks a phase tag and
 * launches a coroutine in viewModelScope that sends it to AnalyticsTracker. The coroutine is
 * cancelled if the view model is cleared first. Before tracking, generateStepAnalyticParams
 * suspends to read the procedure name from the repository and to derive an assembly process id
 * from the previous-player jump info.
 */
package app.player

import analytics.AssemblyAnalyticsCoordinator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accessory.Accessory
import app.analytics.AnalyticsTracker
import app.analytics.PatPhase
import app.analytics.PatTrackingResult
import app.analytics.StepAnalyticParams
import com.galvelio.mobile.persistance.ProcedureRepository
import com.galvelio.mobile.utils.jumping.JumpingBetweenProjectsHandler
import kotlinx.coroutines.launch

class ProcedureViewModel(
    val tracker: AnalyticsTracker,
    val procedureRepository: ProcedureRepository
) : ViewModel() {

    fun onBookMarkEvent(
        productIntegrationId: String,
        procedureID: Int,
        stepNumber: Int,
        component: Accessory?,
    ) {
        // A bookmark event is tracked only when the component is non-null and marked. A null or
        // unmarked component is a silent no-op.
        component?.takeIf { it.isMarked }?.let {
            val patTag = PatPhase.PAT_LIST_PLAYER_ITEM_SAVE
            viewModelScope.launch {
                tracker.track(patTag, PatTrackingResult.IN_BUILD ,productIntegrationId, "P : 3D Viewer", component, generateStepAnalyticParams(productIntegrationId, procedureID, stepNumber))
            }
        }
    }

    fun onLinkClickedEvent(
        productIntegrationId: String,
        procedureID: Int,
        stepNumber: Int,
        component: Accessory?,
    ) {
        // Unlike bookmarks, clicks are tracked unconditionally, even with a null component.
        val patTag = PatPhase.PAT_LIST_PLAYER_CLK
        viewModelScope.launch {
            tracker.track(patTag, PatTrackingResult.IN_BUILD ,productIntegrationId, "P : 3D Viewer", component, generateStepAnalyticParams(productIntegrationId, procedureID, stepNumber))
        }
    }

    private suspend fun generateStepAnalyticParams(
        productIntegrationId: String,
        procedureID: Int,
        currentStep: Int,
    ): StepAnalyticParams {
        // An unknown product/procedure pair yields an empty procedure name rather than failing.
        val procedureName = procedureRepository.getByProductIntegrationIdProcedureId(
            productIntegrationId, procedureID,
        )?.procedureName.orEmpty()
        // This may be null, in which case both previous-project arguments below are passed as
        // null.
        val jumpingInfo = JumpingBetweenProjectsHandler.getPreviousPlayerInfo()
        val automationUuid = AssemblyAnalyticsCoordinator.getAssemblyProcessIdByProduct(
            productIntegrationId,
            procedureID,
            jumpingInfo?.productIntegrationId,
            jumpingInfo?.procedureId,
        )

        // A null process id from the coordinator becomes an empty string, so every field is
        // non-null.
        return StepAnalyticParams(
            stepNumber = currentStep,
            assemblyProcessId = automationUuid.orEmpty(),
            procedureName = procedureName,
            procedureId = procedureID,
        )
    }
}
