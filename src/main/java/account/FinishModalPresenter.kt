/*
 * Presenter for the finish modal: it decides whether the close button shows, fills the subtitle
 * with a day count, and handles the done and postpone answers by closing the view with a result
 * bundle. Each answer, and the opening of the modal, also sends an analytics event. A
 * step-duration query feeds two flatMap stages that can fill shared ObjectRef holders, and the
 * subscriber on the main thread reads those holders when it builds the event. Every Rx
 * subscription started here goes into one CompositeDisposable.
 */
package account

import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.database.dao.step_duration.StepDurationDao
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.StringUtil
import androidx.core.os.bundleOf
import app.download4.ConnectorService
import app.util4.disposedBy
import app.util4.subscribeByDefault
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref.ObjectRef
import logging.biltLogger
import analytics4.AnalyticsEventListener as AssemblyTracker
import app.config.RemoteConfigApi as RemoteConfigProvider
import brands.AppSession as ResourcesProvider
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.utils.DBOResult
import com.galvelio.database.utils.Success
import account.CloseableScreenView as FinishModalView

class FinishModalPresenter(
    private val stepDurationDao: StepDurationDao,
    internal val productDao: ProductDAO,
    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker,
    internal val procedureDao: ProcedureDao,
    private val remoteConfig: RemoteConfigProvider,
    private val resourcesProvider: ResourcesProvider,
    private val stringUtil: StringUtil,
    internal val productModelDao: ProductModelDAO,
    private val assemblyTracker: AssemblyTracker,
    private val environment: ConnectorService,
) : BasePresenter<FinishModalView>() {

    /**
     * Collects the subscriptions started here so they can be disposed together.
     */
    private val disposables = CompositeDisposable()

    /**
     * buttonClicked becomes the non-null option in trackFinishModal, so this path always sends the
     * close event.
     */
    private fun recordStepDurations(productModelId: Int, procedureId: Int, buttonClicked: String) {
        // Shared holders filled in along the chain and read by the final subscriber.
        val productIdentifier = ObjectRef<String?>()
        // Each holder starts as an empty string, and the event gets that value if no stage sets
        // it.
        productIdentifier.element = ""
        val productCategory = ObjectRef<String?>()
        productCategory.element = ""
        val stepDuration8 = ObjectRef<String?>()
        stepDuration8.element = ""
        val stepDuration12 = ObjectRef<String?>()
        stepDuration12.element = ""
        // The loader and the mapper receive the holders by reference, so anything they write is
        // visible to the subscriber. The work runs on the io scheduler, the result arrives on the
        // main thread, and errors go to biltLogger.
        stepDurationDao.getByProductIdProcedureIdRx(productModelId, procedureId)
            .flatMap(StepDurationProductLoader(this, productModelId, productIdentifier, 0)::invoke)
            .flatMap(ProductResultMapper(productCategory, stepDuration8, this, productModelId, stepDuration12, procedureId)::invoke)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ trackFinishModal(it, productIdentifier.element, productCategory.element, stepDuration8.element, stepDuration12.element, buttonClicked) }, biltLogger::e)
            .disposedBy(disposables)
    }

    fun initCloseButton() {
        // The remote-config switch is looked up for the current environment host.
        val showCloseButton = remoteConfig.isEnabledXButtonOnFinishModel(environment.getUrlHost())
        if (showCloseButton) {
            view?.showCloseButton()
        } else {
            view?.hideCloseButton()
        }
    }

    fun initSubTitle(text: String) {
        // The config value is in minutes, and dividing by 1440 minutes per day gives whole days:
        // 10080 gives 7, while 2000 gives 1 because Long division truncates.
        val resendDays = remoteConfig.getLong("analytic_published_ask_period_in_min") / 1440L
        // The day count picks the plural form and is also the argument formatted into it.
        val plural = resourcesProvider.getQuantityString(R.plurals.numberOfDays, resendDays.toInt(), resendDays.toInt())
        // stringUtil substitutes the plural phrase for "days" in text.
        val str = stringUtil.strSubstitute(text, "days", plural)
        view?.updateSubTitleText(str)
    }

    fun onNegativeClick(productId: Int, procedureId: Int) {
        assemblyTracker.instructionsNotFinished(productId, procedureId)
        recordStepDurations(productId, procedureId, "postpone")
        // The screen closes right away; the tracking started above finishes asynchronously and
        // does not use the view.
        view?.closeScreenWithResult(bundleOf(
            "NPS_CHOOSER_LATER_CLICK" to true
        ))
    }

    fun onPositiveClick(productId: Int, procedureId: Int, isLeftToRightEnabled: String) {
        assemblyTracker.instructionsFinishedEvent(productId, procedureId)
        assemblyTracker.assemblyCompleted(productId, procedureId)
        // Looks up the procedure name so the result can carry it; if no procedure matches, the
        // name is empty.
        procedureDao.queryByProductIdRx(productId)
            .map { procedures -> procedures.firstOrNull { it.procedureId == procedureId }?.procedureName.orEmpty() }
            .subscribeByDefault()
            .subscribe({ procedureName ->
                // The "done" answer closes the chooser with what the rating screen needs.
                view?.closeScreenWithResult(bundleOf(
                    "NPS_CHOOSER_DONE_CLICK" to true,
                    "ARGS_NPS_PRODUCT_ID" to productId,
                    "ARGS_NPS_PROCEDURE_ID" to procedureId,
                    "ARGS_NPS_PROCEDURE_NAME" to procedureName,
                    "NCD_PRODUCT_INTEGRATION_ID" to isLeftToRightEnabled,
                ))
            }, biltLogger::e)
            .disposedBy(disposables)

        // Runs separately from the name lookup above, so the close event and the screen result do
        // not wait on each other.
        recordStepDurations(productId, procedureId, "done")
    }

    /**
     * Sends the finish-modal event: opened when option is null, else closed with that option. Step
     * number, step count and progress come from the procedure as the player saved it.
     */
    private fun trackFinishModal(
        result: DBOResult<ProcedureDBO>,
        assemblyProcessId: String?,
        manufactureName: String?,
        modelNumber: String?,
        productName: String?,
        option: String?,
    ) {
        // A result that is not Success leaves procedure null.
        val procedure = (result as? Success)?.value
        // The index is zero-based, so index 2 of 5 steps gives step 3 and progress 3 / 5 = 0.6.
        // With no procedure, the step is 0, the count is -1 and progress is 0.0.
        val stepNumber = (procedure?.procedureSelectedStepIndex ?: -1) + 1
        val numberOfSteps = procedure?.procedureStepsCount ?: -1
        // The positive-count guard also avoids dividing by a step count of zero.
        val progress = if (numberOfSteps > 0) stepNumber.toDouble() / numberOfSteps else 0.0
        val procedureName = procedure?.procedureName.orEmpty()
        if (option == null) {
            firebaseAnalyticsTracker.trackFinishModalOpen(assemblyProcessId.orEmpty(), manufactureName.orEmpty(), modelNumber.orEmpty(),
                numberOfSteps, procedureName, productName.orEmpty(), progress, stepNumber)
        } else {
            firebaseAnalyticsTracker.trackFinishModalClose(assemblyProcessId.orEmpty(), manufactureName.orEmpty(), modelNumber.orEmpty(),
                numberOfSteps, procedureName, productName.orEmpty(), progress, stepNumber, option)
        }
    }

    /**
     * Same chain as recordStepDurations, except the loader's last argument is 1 and the option is
     * null, so this sends the open event.
     */
    fun trackFinishModalOpen(productModelId: Int, procedureId: Int) {
        // Shared holders filled in along the chain and read by the final subscriber.
        val productIdentifier = ObjectRef<String?>()
        productIdentifier.element = ""
        val productCategory = ObjectRef<String?>()
        productCategory.element = ""
        val stepDuration8 = ObjectRef<String?>()
        stepDuration8.element = ""
        val stepDuration12 = ObjectRef<String?>()
        stepDuration12.element = ""
        stepDurationDao.getByProductIdProcedureIdRx(productModelId, procedureId)
            .flatMap(StepDurationProductLoader(this, productModelId, productIdentifier, 1)::invoke)
            .flatMap(ProductResultMapper(productCategory, stepDuration8, this, productModelId, stepDuration12, procedureId)::invoke)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ trackFinishModal(it, productIdentifier.element, productCategory.element, stepDuration8.element, stepDuration12.element, null) }, biltLogger::e)
            .disposedBy(disposables)
    }
}
