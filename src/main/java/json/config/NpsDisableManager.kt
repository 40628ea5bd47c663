/*
 * Decides whether to suppress or disable the NPS survey from remote config for the current host.
 * initDisabledNpsIds copies the disabled-ids JSON into preferences. The two disable checks read
 * and parse that stored copy on every call, so they return false until non-empty, parsable JSON
 * has been stored. The suppression check reads remote config directly.
 */
package json.config

import app.config.RemoteConfigApi
import app.crashreport.getBiltLogger
import app.accessories4.BiltPreferences
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.model.dto.firebase.temporaryevents.DisabledNpsInfo
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.download4.ConnectorService

object NpsDisableManager : KoinComponent {
    private val npsConfig: RemoteConfigApi by inject()
    private val uiConfig: ConnectorService by inject()
    private val preferences: BiltPreferences by inject()

    private const val KEY_DISABLED_NPS_IDS_JSON = "KEY_DISABLED_NPS_IDS_JSON"

    /**
     * An empty stored string gives null without parsing; a parse failure is logged and also gives
     * null.
     */
    private fun BiltPreferences.loadDisabledNpsInfo(): DisabledNpsInfo? {
        val json = getString(KEY_DISABLED_NPS_IDS_JSON)
        if (json.isNotEmpty()) {
            val parser = Json { ignoreUnknownKeys = true }
            return runCatching { parser.decodeFromString<DisabledNpsInfo>(json) }
                .onFailure { getBiltLogger().e(it) }
                .getOrNull()
        }
        return null
    }

    /**
     * Overwrites the stored copy on every call with whatever remote config returns for the host.
     */
    fun initDisabledNpsIds() {
        preferences.putString(
            KEY_DISABLED_NPS_IDS_JSON,
            npsConfig.getDisabledIntegrationIdsForNps(uiConfig.urlHost)
        )
    }

    /**
     * Suppresses only when the host setting is on and this product's satisfaction survey has
     * already been submitted.
     */
    fun checkIfShouldSuppressNps(currentProduct: ProductDBO): Boolean {
        return npsConfig.isSuppressNpsAfterSubmission(uiConfig.urlHost) &&
                currentProduct.isSatisfactionSubmitted
    }

    /**
     * True when the integration id is in the whole-feature brandIds or the version is in its
     * modelIds; a missing section or list counts as no match.
     */
    fun checkIfShouldDisableNpsWholeFeature(modelIntegrationId: String?, version: String?): Boolean =
        preferences.loadDisabledNpsInfo()?.let { info ->
            info.onWholeFeatureDisabled?.let { disabledNps ->
                disabledNps.brandIds?.contains(modelIntegrationId) == true ||
                        disabledNps.modelIds?.contains(version) == true
            } ?: false
        } ?: false

    /**
     * True when either id matches the last-step lists or the whole-feature lists, so whole-feature
     * disabling also disables the last step. For example, "X" in whole-feature brandIds makes
     * ("X", null) return true.
     */
    fun checkIfShouldDisableNpsOnLastStep(modelIntegrationId: String, modelId: String?): Boolean =
        preferences.loadDisabledNpsInfo()?.let { info ->
            info.onLastStepDisabled?.let { onLastStepDisabled ->
                onLastStepDisabled.brandIds?.contains(modelIntegrationId) == true
            } ?: run {
                // Each run { false } turns a missing section into false so the || chain can go on.
                false
            } || info.onLastStepDisabled?.let { onLastStepDisabled ->
                onLastStepDisabled.modelIds?.contains(modelId) == true
            } ?: run {
                false
            } || info.onWholeFeatureDisabled?.let { onWholeFeatureDisabled ->
                onWholeFeatureDisabled.brandIds?.contains(modelIntegrationId) == true
            } ?: run {
                false
            } || info.onWholeFeatureDisabled?.let { onWholeFeatureDisabled ->
                onWholeFeatureDisabled.modelIds?.contains(modelId) == true
            } ?: run {
                false
            }
        } ?: false

}
