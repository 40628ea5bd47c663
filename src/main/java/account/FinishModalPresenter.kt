package account

import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.database.dao.step_duration.StepDurationDao
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.StringUtil
import androidx.compose.foundation.lazy.layout.x2_2
import androidx.core.os.bundleOf
import app.download4.ConnectorService
import app.util4.disposedBy
import app.util4.subscribeByDefault
import handlers.TrackFinishModalOpenHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref.ObjectRef
import logging.biltLogger
import mappers.PositiveClickHandler
import remoteconfig.RemoteConfigProvider
import resources.ResourcesProvider
import subscribers.StepDurationsSubscriber
import tracking.AssemblyTracker

class FinishModalPresenter(
    private val stepDurationDao: StepDurationDao,
    private val productDao: ProductDAO,
    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker,
    internal val procedureDao: ProcedureDao,
    private val remoteConfig: RemoteConfigProvider,
    private val resourcesProvider: ResourcesProvider,
    private val stringUtil: StringUtil,
    internal val productModelDao: ProductModelDAO,
    private val assemblyTracker: AssemblyTracker,
    private val environment: ConnectorService,
) : BasePresenter<FinishModalView>() {

    private val disposables = CompositeDisposable()

    /**
     * Loads the step durations for this product model and procedure, then the product, and hands
     * the results to StepDurationsSubscriber. buttonClicked is the label passed to it ("done" or
     * "postpone").
     */
    private fun recordStepDurations(productModelId: Int, procedureId: Int, buttonClicked: String) {
        // Shared holders filled in along the chain and read by the final subscriber.
        val productIdentifier = ObjectRef<String>()
        // Every holder starts as "" so the subscriber gets an empty string, not null, when a step
        // leaves it unset.
        productIdentifier.element = ""
        val productCategory = ObjectRef<String>()
        productCategory.element = ""
        val stepDuration8 = ObjectRef<String>()
        stepDuration8.element = ""
        val stepDuration12 = ObjectRef<String>()
        stepDuration12.element = ""
        // Queries run on the io scheduler and the subscriber runs on the main thread. The
        // subscription goes into this presenter's disposables.
        stepDurationDao.getByProductIdProcedureIdRx(productModelId, procedureId)
            .flatMap(StepDurationProductLoader(this, productModelId, productIdentifier, 0))
            .flatMap(ProductResultMapper(productCategory, stepDuration8, this, productModelId, stepDuration12, procedureId, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StepDurationsSubscriber(this, productIdentifier, productCategory, stepDuration8, stepDuration12, buttonClicked, 2), biltLogger::e)
            .disposedBy(disposables)
    }

    fun initCloseButton() {
        // Remote config decides per host whether the close button is shown or hidden.
        val showCloseButton = remoteConfig.isEnabledXButtonOnFinishModel(environment.getUrlHost())
        if (showCloseButton) {
            getView()?.showCloseButton()
        } else {
            getView()?.hideCloseButton()
        }
    }

    fun initSubTitle(text: String) {
        // The config value is in minutes, and 1440 is the number of minutes in a day. Integer
        // division truncates, so 4320 gives 3 days and 2000 gives 1. Any value under 1440 gives 0.
        val resendDays = remoteConfig.getLong("analytic_published_ask_period_in_min") / 1440L
        val plural = resourcesProvider.getQuantityString(R.plurals.numberOfDays, resendDays.toInt(), resendDays.toInt())
        // Replaces the "days" placeholder in text with the plural phrase.
        val str = stringUtil.strSubstitute(text, "days", plural)
        getView()?.updateSubTitleText(str)
    }

    fun onNegativeClick(productId: Int, procedureId: Int) {
        assemblyTracker.instructionsNotFinished(productId, procedureId)
        // Durations are recorded before the screen closes with the later-click flag.
        recordStepDurations(productId, procedureId, "postpone")
        getView()?.closeScreenWithResult(bundleOf(
            "NPS_CHOOSER_LATER_CLICK" to true
        ))
    }

    fun onPositiveClick(productId: Int, procedureId: Int, isLeftToRightEnabled: String) {
        assemblyTracker.instructionsFinishedEvent(productId, procedureId)
        assemblyTracker.assemblyCompleted(productId, procedureId)
        // The procedure query and the duration recording are separate subscriptions, so neither
        // waits for the other.
        procedureDao.queryByProductIdRx(productId)
            .map(
                PositiveClickHandler(
                    procedureId,
                    this,
                    productId,
                )
            )
            .subscribeByDefault()
            .subscribe(x2_2(isLeftToRightEnabled, productId, this, procedureId, 3), biltLogger::e)
            .disposedBy(disposables)

        recordStepDurations(productId, procedureId, "done")
    }

    /**
     * Uses the same chain as recordStepDurations, but the final handler is
     * TrackFinishModalOpenHandler and there is no button label.
     */
    fun trackFinishModalOpen(productModelId: Int, procedureId: Int) {
        // Shared holders filled in along the chain and read by the final subscriber.
        val productIdentifier = ObjectRef<String>()
        productIdentifier.element = ""
        val productCategory = ObjectRef<String>()
        productCategory.element = ""
        val stepDuration8 = ObjectRef<String>()
        stepDuration8.element = ""
        val stepDuration12 = ObjectRef<String>()
        stepDuration12.element = ""
        stepDurationDao.getByProductIdProcedureIdRx(productModelId, procedureId)
            .flatMap(StepDurationProductLoader(this, productModelId, productIdentifier, 1))
            .flatMap(ProductResultMapper(productCategory, stepDuration8, this, productModelId, stepDuration12, procedureId, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TrackFinishModalOpenHandler(this, productIdentifier, productCategory, stepDuration8, stepDuration12, 1), biltLogger::e)
            .disposedBy(disposables)
    }
}
