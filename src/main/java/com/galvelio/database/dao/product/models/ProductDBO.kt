package com.galvelio.database.dao.product.models

import com.galvelio.database.BaseDBO
import com.galvelio.database.dao.account.AccountDBO
import com.galvelio.database.dao.attribute.AttributeDBO
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.receipt.ReceiptDBO
import com.galvelio.database.dao.registration.RegistrationDBO
import com.galvelio.database.dao.step.StepDBO
import com.galvelio.database.dao.tool.ToolDBO
import com.galvelio.database.utils.StatusFlavorListPersister
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor
 * ORMLite uses before it sets each column by reflection, val ones included. Property names do not
 * always match columns: productVersionId is stored in product_id, while productId lives in
 * product_actual_id. Data class equality and copy() cover only these constructor properties.
 * Manufacturer, parent manufacturer and attribute are auto-created on save, but accountDBO is only
 * auto-refreshed, so an unsaved account is not inserted with the product. statusFlavors is stored
 * in one column through StatusFlavorListPersister.
 */
@DatabaseTable(tableName = "product")
data class ProductDBO(
    @DatabaseField(columnName = FIELD_PRODUCT_ID, dataType = DataType.INTEGER) val productVersionId: Int = 0,
    @DatabaseField(columnName = FIELD_HAS_REVIEWED, dataType = DataType.BOOLEAN) val hasReviewed: Boolean = false,
    @DatabaseField(columnName = FIELD_PRODUCT_ACTUAL_ID, dataType = DataType.INTEGER) var productId: Int = 0,
    @DatabaseField(columnName = FIELD_PRODUCT_NAME, dataType = DataType.STRING) var productName: String = "",
    @DatabaseField(columnName = FIELD_MARKETING_IMAGE_URL, dataType = DataType.STRING) val marketingImageUrl: String = "",
    @DatabaseField(columnName = FIELD_MODEL_NUMBER, dataType = DataType.STRING) val modelNumber: String = "",
    @DatabaseField(columnName = FIELD_DESC_FIRST_LINE, dataType = DataType.STRING) val descFirstLine: String = "",
    @DatabaseField(columnName = FIELD_DESC_REST, dataType = DataType.STRING) val descRest: String = "",
    @DatabaseField(
        columnName = FIELD_FK_MANUFACTURE,
        foreign = true,
        foreignAutoRefresh = true,
        foreignAutoCreate = true
    ) var manufacturer: ManufacturerDBO? = null,
    @DatabaseField(
        columnName = FIELD_FK_PARENT_MANUFACTURE,
        foreign = true,
        foreignAutoRefresh = true,
        foreignAutoCreate = true
    ) val parentManufacturer: ManufacturerDBO? = null,
    @DatabaseField(
        columnName = FIELD_FK_ATTRIBUTE,
        foreign = true,
        foreignAutoRefresh = true,
        foreignAutoCreate = true
    ) val attribute: AttributeDBO? = null,
    @DatabaseField(columnName = FIELD_SNAP_FILE_PATH, dataType = DataType.STRING) var snapFilePath: String? = "",
    @DatabaseField(columnName = FIELD_DOWNLOAD_DATE, dataType = DataType.STRING) var downloadDate: String? = "",
    @DatabaseField(columnName = FIELD_LANGUAGE, dataType = DataType.STRING) val language: String = "",
    @DatabaseField(columnName = FIELD_STATUS, dataType = DataType.STRING) val status: String = "",
    @DatabaseField(columnName = FIELD_LANGUAGE_CODE, dataType = DataType.STRING) val languageCode: String = "",
    @DatabaseField(columnName = FIELD_OWNER, dataType = DataType.INTEGER) val owner: Int = 0,
    @DatabaseField(
        columnName = FIELD_SELECTED_STEP_INDEX,
        dataType = DataType.INTEGER
    ) val selectedStepIndex: Int = -1,
    @DatabaseField(columnName = FIELD_LATEST_VERSION, dataType = DataType.INTEGER) val latestVersion: Int = 1,
    @DatabaseField(columnName = FIELD_CURRENT_VERSION, dataType = DataType.INTEGER) val currentVersion: Int = 1,
    @DatabaseField(
        columnName = FIELD_LATEST_AVERSION,
        dataType = DataType.INTEGER
    ) var latestAssemblyVersion: Int = 1,
    @DatabaseField(
        columnName = FIELD_CURRENT_AVERSION,
        dataType = DataType.INTEGER
    ) var currentAssemblyVersion: Int = 1,
    @DatabaseField(columnName = FIELD_IS_REGISTERED, dataType = DataType.BOOLEAN) var isRegistered: Boolean = false,
    @DatabaseField(columnName = FIELD_IS_BUILD, dataType = DataType.BOOLEAN) val isBuild: Boolean = false,
    @DatabaseField(columnName = FIELD_ASSEMBLY_PAUSED_TIME, dataType = DataType.LONG) val pauseTime: Long = 0,
    @DatabaseField(
        columnName = FIELD_IS_DISCLAIMER_ACCEPTED,
        dataType = DataType.BOOLEAN
    ) var isDisclaimerAccepted: Boolean = false,
    @DatabaseField(
        columnName = FIELD_IS_SATISFACTION_SUBMITTED,
        dataType = DataType.BOOLEAN
    ) val isSatisfactionSubmitted: Boolean = false,
    @DatabaseField(columnName = FIELD_IS_PRO, dataType = DataType.BOOLEAN) var isPro: Boolean = false,
    @DatabaseField(columnName = FIELD_SEARCH_KEYWORDS, dataType = DataType.STRING) val searchKeywords: String = "",
    @DatabaseField(columnName = FIELD_MODEL_INTEGRATION_ID, dataType = DataType.STRING) var modelIntegrationId: String = "",
    @DatabaseField(columnName = FIELD_PRODUCT_NAME_US_ENG, dataType = DataType.STRING) val productNameEng: String = "",
    @DatabaseField(columnName = FIELD_IS_ACCESS_KEY_SECURED, dataType = DataType.BOOLEAN) var isAccessKeySecured: Boolean = false,
    @DatabaseField(
        columnName = FIELD_PRODUCT_VERSION_INTEGRATION_ID,
        dataType = DataType.STRING
    ) val productVersionIntegrationId: String = "",
    @DatabaseField(columnName = FIELD_PRODUCT_INTEGRATION_ID, dataType = DataType.STRING) val productIntegrationId: String = "",
    @DatabaseField(
        columnName = FIELD_IS_ALREADY_ON_BACKEND,
        dataType = DataType.BOOLEAN
    ) var isAlreadyOnBackend: Boolean = false,
    @DatabaseField(
        columnName = FIELD_FK_ACCOUNT,
        foreign = true,
        foreignAutoRefresh = true
    ) val accountDBO: AccountDBO? = null,
    @DatabaseField(
        columnName = FIELD_REGISTRATION_FORM_ENABLED,
        dataType = DataType.BOOLEAN
    ) val registrationFormEnabled: Boolean = false,
    @DatabaseField(
        columnName = FIELD_STATUS_FLAVORS,
        persisterClass = StatusFlavorListPersister::class
    ) val statusFlavors: StatusFlavorList? = null,
    @DatabaseField(
        columnName = FIELD_SHOULD_DOWNLOAD_AFTER_OPENING,
        dataType = DataType.BOOLEAN
    ) val shouldDownloadAfterOpening: Boolean = false,
    @DatabaseField(columnName = FIELD_UPDATED, dataType = DataType.STRING) val updated: String? = null,
    @DatabaseField(columnName = FIELD_ADDED_TO_MY_STUFF_DATE, dataType = DataType.STRING) val addedToMyStuffDate: String? = null,
    @DatabaseField(columnName = FIELD_HAS_ROAMING_RECEIPTS, dataType = DataType.BOOLEAN) val hasRoamingReceipts: Boolean = false
) : BaseDBO() {
    // Has no column annotation, so it is never stored and is left out of equals, hashCode and
    // copy().
    var isSecured: Boolean = false

    // ORMLite fills each of these collections with child rows whose foreign field points at this
    // product. They are private and read only through the copying accessors below or the derived
    // flags.
    @ForeignCollectionField
    private var procedureDBOS: ForeignCollection<ProcedureDBO>? = null

    @ForeignCollectionField
    private var receiptDBOS: ForeignCollection<ReceiptDBO>? = null

    @ForeignCollectionField
    private var registrationDBOS: ForeignCollection<RegistrationDBO>? = null

    @ForeignCollectionField
    private var stepDBOS: ForeignCollection<StepDBO>? = null

    @ForeignCollectionField
    private var toolDBOS: ForeignCollection<ToolDBO>? = null

    // Returns the first flavor whose type is "DEACTIVATED", or null when there are no flavors or
    // none match.
    val deactivatedStatusFlavor: StatusFlavor?
        get() = statusFlavors?.statusFlavorList?.find { it.type == "DEACTIVATED" }

    val unsupportedStatusFlavor: StatusFlavor?
        get() = statusFlavors?.statusFlavorList?.find { it.type == "UNSUPPORTED" }

    // Always agrees with deactivatedStatusFlavor being non-null, and gives false when
    // statusFlavors or its list is null.
    val isDeactivated: Boolean
        get() = statusFlavors?.statusFlavorList?.any { it.type == "DEACTIVATED" } ?: false

    // True when either a local receipt row exists or the roaming flag is set. For example, with no
    // receipt rows but hasRoamingReceipts true, the result is true. For a lazy collection,
    // checking emptiness queries the database.
    val isHasReceipt: Boolean
        get() = !receiptDBOS.isNullOrEmpty() || hasRoamingReceipts

    val isUnlisted: Boolean
        get() = statusFlavors?.statusFlavorList?.any { it.type == "UNLISTED" } ?: false

    val isUnsupported: Boolean
        get() = statusFlavors?.statusFlavorList?.any { it.type == "UNSUPPORTED" } ?: false

    // Copies into a new list on every call, so callers get a snapshot that later changes to the
    // ORMLite collection do not reach. A null collection gives an empty list. The same holds for
    // the two accessors below.
    fun procedureDBOS(): List<ProcedureDBO> = mutableListOf<ProcedureDBO>().apply {
        addAll(procedureDBOS ?: emptyList())
    }

    fun registrationDBOS(): List<RegistrationDBO> = mutableListOf<RegistrationDBO>().apply {
        addAll(registrationDBOS ?: emptyList())
    }

    fun stepDBOS(): List<StepDBO> = mutableListOf<StepDBO>().apply {
        addAll(stepDBOS ?: emptyList())
    }

    // False only when all four conditions are false. For example, a product with no receipts that
    // is neither registered nor on the backend still counts once isVDSFileDownloaded is true.
    fun isInMyStuff(isVDSFileDownloaded: Boolean) =
        isHasReceipt || this.isRegistered || this.isAlreadyOnBackend || isVDSFileDownloaded

    // These strings are the actual column names used by the annotations and by field-based updates
    // and queries. Changing a value renames a column and stops matching databases created with the
    // old name. Some values differ from their constant names, such as the model number and model
    // integration id columns.
    companion object {
        const val FIELD_PRODUCT_ID = "product_id"
        const val FIELD_PRODUCT_ACTUAL_ID = "product_actual_id"
        const val FIELD_PRODUCT_NAME = "product_name"
        const val FIELD_DESC_FIRST_LINE = "desc_first_line"
        const val FIELD_DESC_REST = "desc_rest"
        const val FIELD_SNAP_FILE_PATH = "snap_file_path"
        const val FIELD_DOWNLOAD_DATE = "download_date"
        const val FIELD_MARKETING_IMAGE_URL = "field_marketing_image_url"
        const val FIELD_MODEL_NUMBER = "model_mumber"
        const val FIELD_FK_MANUFACTURE = "manufacture_id"
        const val FIELD_FK_PARENT_MANUFACTURE = "parent_manufacture_id"
        const val FIELD_FK_ATTRIBUTE = "attribute_id"
        const val FIELD_LANGUAGE = "language"
        const val FIELD_STATUS = "status"
        const val FIELD_LANGUAGE_CODE = "language_code"
        const val FIELD_OWNER = "owner"
        const val FIELD_SELECTED_STEP_INDEX = "selected_step_index"
        const val FIELD_LATEST_VERSION = "latest_version"
        const val FIELD_CURRENT_VERSION = "current_version"
        const val FIELD_LATEST_AVERSION = "latest_aversion"
        const val FIELD_CURRENT_AVERSION = "current_aversion"
        const val FIELD_IS_REGISTERED = "is_registered"
        const val FIELD_IS_BUILD = "is_build"
        const val FIELD_ASSEMBLY_PAUSED_TIME = "assembly_paused_time"
        const val FIELD_IS_DISCLAIMER_ACCEPTED = "is_disclaimer_accepted"
        const val FIELD_IS_SATISFACTION_SUBMITTED = "is_satisfaction_submitted"
        const val FIELD_IS_PRO = "field_is_pro"
        const val FIELD_SEARCH_KEYWORDS = "field_search_keywords"
        const val FIELD_HAS_REVIEWED = "field_has_reviewed"
        const val FIELD_IS_ACCESS_KEY_SECURED = "is_access_key_secured"
        const val FIELD_MODEL_INTEGRATION_ID = "FIELD_INTEGRATION_ID"
        const val FIELD_PRODUCT_INTEGRATION_ID = "FIELD_PRODUCT_INTEGRATION_ID"
        const val FIELD_PRODUCT_NAME_US_ENG = "product_name_en_us"
        const val FIELD_PRODUCT_VERSION_INTEGRATION_ID = "product_version_integration_id"
        const val FIELD_IS_ALREADY_ON_BACKEND = "is_already_on_backend"
        const val FIELD_FK_ACCOUNT = "account_id"
        const val FIELD_REGISTRATION_FORM_ENABLED = "registration_form_enabled"
        const val FIELD_STATUS_FLAVORS = "status_flavors"
        const val FIELD_SHOULD_DOWNLOAD_AFTER_OPENING = "should_download_after_opening"
        const val FIELD_UPDATED = "updated"
        const val FIELD_ADDED_TO_MY_STUFF_DATE = "added_to_my_stuff_date"
        const val FIELD_HAS_ROAMING_RECEIPTS = "has_roaming_receipts"
    }

}

/**
 * Splits modelNumber on commas and trims each part, so "A1, B2" gives ["A1", "B2"]. A blank part,
 * such as between two adjacent commas, stays in the list as an empty string.
 */
fun ProductDBO.getModelNumbers() = modelNumber.split(",").map { it.trim() }
