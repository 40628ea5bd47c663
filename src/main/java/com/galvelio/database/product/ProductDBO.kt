/*
 * Maps one row of the ORMLite table product onto a Kotlin data class and adds read-only helpers
 * over it. The constructor properties are the stored columns, named by the companion constants.
 * Four of them are foreign objects that ORMLite loads with the product, and three of those are
 * also created on save. Child procedures, steps, tools, registrations and receipts come in foreign
 * collections that only ORMLite assigns, and the list accessors copy them out. The status checks
 * search the stored status flavor list by type string, and the My Stuff check combines receipts
 * with the registration and backend flags.
 */
package com.galvelio.database.product

import android.text.TextUtils

import com.galvelio.database.BaseDBO
import com.galvelio.database.dao.account.AccountDBO
import com.galvelio.database.attribute.AttributeDBO
import com.galvelio.database.tool.ToolDBO
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.procedure.ProcedureDBO
import com.galvelio.database.receipt.ReceiptDBO
import com.galvelio.database.registration.RegistrationDBO
import com.galvelio.database.step.StepDBO
import com.galvelio.database.utils.StatusFlavorListPersister
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * ORMLite uses to build the rows it reads. Adding a parameter without a default would remove that
 * constructor. Only constructor properties take part in equals, hashCode, toString and copy.
 */
@DatabaseTable(tableName = "product")
data class ProductDBO(

        @DatabaseField(columnName = FIELD_PRUDUCT_ID, dataType = DataType.INTEGER)
        val productVersionId: Int = 0,

        @DatabaseField(columnName = FIELD_HAS_REVIEWED, dataType = DataType.BOOLEAN)
        val hasReviewed: Boolean = false,

        @DatabaseField(columnName = FIELD_PRUDUCT_ACTUAL_ID, dataType = DataType.INTEGER)
        var productId: Int = 0,

        @DatabaseField(columnName = FIELD_PRODUCT_NAME, dataType = DataType.STRING)
        var productName: String = "",

        @DatabaseField(columnName = FIELD_MARKETING_IMAGE_URL, dataType = DataType.STRING)
        val marketingImageUrl: String = "",

        @DatabaseField(columnName = FIELD_MODEL_NUMBER, dataType = DataType.STRING)
        val modelNumber: String = "",

        @DatabaseField(columnName = FIELD_DESC_FIRST_LINE, dataType = DataType.STRING)
        val descFirstLine: String = "",

        @DatabaseField(columnName = FIELD_DESC_REST, dataType = DataType.STRING)
        val descRest: String = "",
        @DatabaseField(columnName = FIELD_FK_MANUFACTURE, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
        var manufacturer: ManufacturerDBO? = null,

        @DatabaseField(columnName = FIELD_FK_PARENT_MANUFACTURE, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
        val parentManufacturer: ManufacturerDBO? = null,

        @DatabaseField(columnName = FIELD_FK_ATTRIBUTE, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
        val attribute: AttributeDBO? = null,

        @DatabaseField(columnName = FIELD_SNAP_FILE_PATH, dataType = DataType.STRING)
        var snapFilePath: String? = "",

        @DatabaseField(columnName = FIELD_DOWNLOAD_DATE, dataType = DataType.STRING)
        var downloadDate: String? = "",

        @DatabaseField(columnName = FIELD_LANGUAGE, dataType = DataType.STRING)
        val language: String = "",

        @DatabaseField(columnName = FIELD_STATUS, dataType = DataType.STRING)
        val status: String = "",

        @DatabaseField(columnName = FIELD_LANGUAGE_CODE, dataType = DataType.STRING)
        val languageCode: String = "",

        @DatabaseField(columnName = FIELD_OWNER, dataType = DataType.INTEGER)
        val owner: Int = 0,

        @DatabaseField(columnName = FIELD_SELECTED_STEP_INDEX, dataType = DataType.INTEGER)
        val selectedStepIndex: Int = -1,

        @DatabaseField(columnName = FIELD_LATEST_VERSION, dataType = DataType.INTEGER)
        val latestVersion: Int = 1,

        @DatabaseField(columnName = FIELD_CURRENT_VERSION, dataType = DataType.INTEGER)
        val currentVersion: Int = 1,

        @DatabaseField(columnName = FIELD_LATEST_AVERSION, dataType = DataType.INTEGER)
        var latestAssemblyVersion: Int = 1,

        @DatabaseField(columnName = FIELD_CURRENT_AVERSION, dataType = DataType.INTEGER)
        var currentAssemblyVersion: Int = 1,

        @DatabaseField(columnName = FIELD_IS_REGISTERED, dataType = DataType.BOOLEAN)
        var isRegistered: Boolean = false,

        @DatabaseField(columnName = FIELD_IS_BUILD, dataType = DataType.BOOLEAN)
        val isBuild: Boolean = false,
        @DatabaseField(columnName = FIELD_ASSEMBLY_PAUSED_TIME, dataType = DataType.LONG)
        val pauseTime: Long = 0,

        @DatabaseField(columnName = FIELD_IS_DISCLAIMER_ACCEPTED, dataType = DataType.BOOLEAN)
        var isDisclaimerAccepted: Boolean = false,

        @DatabaseField(columnName = FIELD_IS_SATISFACTION_SUBMITTED, dataType = DataType.BOOLEAN)
        val isSatisfactionSubmitted: Boolean = false,

        @DatabaseField(columnName = FIELD_IS_PRO, dataType = DataType.BOOLEAN)

        var isPro: Boolean = false,

        @DatabaseField(columnName = FIELD_SEARCH_KEYWORDS, dataType = DataType.STRING)
        val searchKeywords: String = "",

        @DatabaseField(columnName = FIELD_MODEL_INTEGRATION_ID, dataType = DataType.STRING)
        var modelIntegrationId: String = "",

        @DatabaseField(columnName = FIELD_PRODUCT_NAME_US_ENG, dataType = DataType.STRING)
        val productNameEng: String = "",

        @DatabaseField(columnName = FIELD_IS_ACCESS_KEY_SECURED, dataType = DataType.BOOLEAN)
        var isAccessKeySecured: Boolean = false,

        @DatabaseField(columnName = FIELD_PRODUCT_VERSION_INTEGRATION_ID, dataType = DataType.STRING)
        val productVersionIntegrationId: String = "",

        @DatabaseField(columnName = FIELD_PRODUCT_INTEGRATION_ID, dataType = DataType.STRING)
        val productIntegrationId: String = "",

        @DatabaseField(columnName = FIELD_IS_ALREADY_ON_BACKEND, dataType = DataType.BOOLEAN)
        var isAlreadyOnBackend: Boolean = false,

        @DatabaseField(columnName = FIELD_FK_ACCOUNT, foreign = true, foreignAutoRefresh = true)
        val accountDBO: AccountDBO? = null,

        @DatabaseField(columnName = FIELD_REGISTRATION_FORM_ENABLED, dataType = DataType.BOOLEAN)
        val registrationFormEnabled: Boolean = false,

        @DatabaseField(columnName = FIELD_STATUS_FLAVORS, persisterClass = StatusFlavorListPersister::class)
        val statusFlavors: StatusFlavorList? = null,

        @DatabaseField(columnName = FIELD_SHOULD_DOWNLOAD_AFTER_OPENING, dataType = DataType.BOOLEAN)
        val shouldDownloadAfterOpening: Boolean = false,

        @DatabaseField(columnName = FIELD_UPDATED, dataType = DataType.STRING)
        val updated: String? = null,

        @DatabaseField(columnName = FIELD_ADDED_TO_MY_STUFF_DATE, dataType = DataType.STRING)
        val addedToMyStuffDate: String? = null,

        @DatabaseField(columnName = FIELD_HAS_ROAMING_RECEIPTS, dataType = DataType.BOOLEAN)
        val hasRoamingReceipts: Boolean = false

) : BaseDBO() {

    // ORMLite fills this when a product is read through a DAO, and it stays null on instances
    // built in code. ORMLite needs ProcedureDBO to hold a foreign field of this class in order to
    // match rows. Being a body property, it is dropped by copy() and ignored by equals.
    @ForeignCollectionField
    private var procedureDBOS: ForeignCollection<ProcedureDBO>? = null
    // Same rules as procedureDBOS, for StepDBO rows.
    @ForeignCollectionField
    private var stepDBOS: ForeignCollection<StepDBO>? = null
    // Same rules as procedureDBOS, for ToolDBO rows.
    @ForeignCollectionField
    private var toolDBOS: ForeignCollection<ToolDBO>? = null
    // Same rules as procedureDBOS, for RegistrationDBO rows.
    @ForeignCollectionField
    private var registrationDBOS: ForeignCollection<RegistrationDBO>? = null
    // Same rules as procedureDBOS, for ReceiptDBO rows; isHasReceipt reads it directly.
    @ForeignCollectionField
    private var receiptDBOS: ForeignCollection<ReceiptDBO>? = null


    // Has no @DatabaseField, so it is never stored or loaded. It resets to false whenever ORMLite
    // builds the object or copy() is called, and it is separate from the stored
    // isAccessKeySecured.
    var isSecured: Boolean = false

    // Joins the name, the model number and any manufacturer and parent manufacturer names with a
    // comma and a space. Example: name Drill, model D-10, manufacturer Maker and no parent give
    // "Drill, D-10, Maker". The result is only returned; this method does not store it in
    // searchKeywords.
    fun generateKeywords(): String {
        val parts = mutableListOf<String>()
        // Name and model are non-null and always added, so an empty name still produces a leading
        // separator, as in ", D-10".
        productName.let(parts::add)
        modelNumber.let(parts::add)

        // A null manufacturer or a null name is skipped rather than joined as text;
        // foreignAutoRefresh makes ORMLite load the manufacturer row together with the product.
        manufacturer?.manufactureName?.let(parts::add)
        parentManufacturer?.manufactureName?.let(parts::add)

        return TextUtils.join(", ", parts)
    }

    // Returns false when statusFlavors or its list is null, because null == true is false.
    // Otherwise it is true if any flavor has the exact type UNSUPPORTED, case included. The two
    // checks below follow the same pattern.
    fun isUnsupported(): Boolean {
        return this.statusFlavors?.getStatusFlavors()?.any { it.type == "UNSUPPORTED" } == true
    }

    fun isDeactivated(): Boolean {
        return this.statusFlavors?.getStatusFlavors()?.any { it.type == "DEACTIVATED" } == true
    }

    fun isUnlisted(): Boolean {
        return this.statusFlavors?.getStatusFlavors()?.any { it.type == "UNLISTED" } == true
    }

    // Returns the first flavor of type DEACTIVATED, or null when none matches or no list is
    // stored. This lets callers get the flavor object itself, where isDeactivated only answers yes
    // or no.
    fun getDeactivatedStatusFlavor(): StatusFlavor? {
        return this.statusFlavors?.getStatusFlavors()?.find { it.type == "DEACTIVATED" }
    }

    // Same lookup as above for type UNSUPPORTED, also null when absent.
    fun getUnsupportedStatusFlavor(): StatusFlavor? {
        return this.statusFlavors?.getStatusFlavors()?.find { it.type == "UNSUPPORTED" }
    }

    // True if any one condition holds, checked left to right with short-circuit, so a true
    // isHasReceipt skips the flags. recentlyDeleted comes from the caller and is enough on its
    // own. For example, a product with no receipt, not registered and not on the backend still
    // returns true when true is passed.
    fun isInMyStuff(recentlyDeleted: Boolean): Boolean {
        return isHasReceipt() || isRegistered || isAlreadyOnBackend || recentlyDeleted
    }

    // A stored receipt row or the hasRoamingReceipts column each suffice. While the collection is
    // null, as on an object built in code, only hasRoamingReceipts counts. The collection is lazy
    // by default, so checking whether it is empty may query the database.
    fun isHasReceipt(): Boolean {
        return !receiptDBOS.isNullOrEmpty() || hasRoamingReceipts
    }

    // Each accessor copies the current child rows into a new list, reading every row for a lazy
    // collection. It returns an empty list while the collection is unassigned, and edits to the
    // returned list are not saved.
    fun procedureDBOS(): List<ProcedureDBO> = procedureDBOS?.toList() ?: emptyList()
    fun stepDBOS(): List<StepDBO> = stepDBOS?.toList() ?: emptyList()
    fun toolDBOS(): List<ToolDBO> = toolDBOS?.toList() ?: emptyList()
    fun registrationDBOS(): List<RegistrationDBO> = registrationDBOS?.toList() ?: emptyList()
    fun receiptDBOS(): List<ReceiptDBO> = receiptDBOS?.toList() ?: emptyList()

    // These are the column names used by the annotations above. Changing one changes the column
    // ORMLite reads and writes, so an existing table would no longer match.
    companion object {

        // The product_id column holds productVersionId, while productId is stored in
        // product_actual_id.
        const val FIELD_PRUDUCT_ID = "product_id"
        const val FIELD_HAS_REVIEWED = "field_has_reviewed"
        const val FIELD_PRUDUCT_ACTUAL_ID = "product_actual_id"
        const val FIELD_PRODUCT_NAME = "product_name"
        // Foreign columns such as this one store the id of the referenced row, not the object
        // itself.
        const val FIELD_FK_MANUFACTURE = "manufacture_id"
        const val FIELD_FK_PARENT_MANUFACTURE = "parent_manufacture_id"
        const val FIELD_FK_ATTRIBUTE = "attribute_id"
        const val FIELD_DESC_FIRST_LINE = "desc_first_line"
        const val FIELD_DESC_REST = "desc_rest"
        const val FIELD_MARKETING_IMAGE_URL = "field_marketing_image_url"
        const val FIELD_SNAP_FILE_PATH = "snap_file_path"
        const val FIELD_DOWNLOAD_DATE = "download_date"
        const val FIELD_LANGUAGE = "language"
        const val FIELD_LANGUAGE_CODE = "language_code"
        const val FIELD_STATUS = "status"
        const val FIELD_OWNER = "owner"
        const val FIELD_SELECTED_STEP_INDEX = "selected_step_index"
        const val FIELD_LATEST_VERSION = "latest_version"
        const val FIELD_CURRENT_VERSION = "current_version"
        const val FIELD_LATEST_AVERSION = "latest_aversion"
        const val FIELD_CURRENT_AVERSION = "current_aversion"
        const val FIELD_IS_REGISTERED = "is_registered"
        // The string is used as it stands, because ORMLite matches the column by this exact text.
        const val FIELD_MODEL_NUMBER = "model_mumber"
        const val FIELD_IS_BUILD = "is_build"
        const val FIELD_ASSEMBLY_PAUSED_TIME = "assembly_paused_time"
        const val FIELD_IS_DISCLAIMER_ACCEPTED = "is_disclaimer_accepted"
        const val FIELD_IS_SATISFACTION_SUBMITTED = "is_satisfaction_submitted"
        const val FIELD_IS_PRO = "field_is_pro"
        const val FIELD_SEARCH_KEYWORDS = "field_search_keywords"
        // This column text, like that of FIELD_PRODUCT_INTEGRATION_ID, is upper case, unlike most
        // others; both are matched exactly.
        const val FIELD_MODEL_INTEGRATION_ID = "FIELD_INTEGRATION_ID"
        const val FIELD_PRODUCT_NAME_US_ENG = "product_name_en_us"
        const val FIELD_IS_ACCESS_KEY_SECURED = "is_access_key_secured"
        const val FIELD_PRODUCT_VERSION_INTEGRATION_ID = "product_version_integration_id"
        const val FIELD_PRODUCT_INTEGRATION_ID = "FIELD_PRODUCT_INTEGRATION_ID"
        const val FIELD_IS_ALREADY_ON_BACKEND = "is_already_on_backend"
        const val FIELD_FK_ACCOUNT = "account_id"
        const val FIELD_REGISTRATION_FORM_ENABLED = "registration_form_enabled"
        // Column for statusFlavors, written and read through StatusFlavorListPersister rather than
        // a built-in DataType.
        const val FIELD_STATUS_FLAVORS = "status_flavors"
        const val FIELD_SHOULD_DOWNLOAD_AFTER_OPENING = "should_download_after_opening"
        const val FIELD_UPDATED = "updated"
        const val FIELD_ADDED_TO_MY_STUFF_DATE = "added_to_my_stuff_date"
        // Backs hasRoamingReceipts, which isHasReceipt counts as a receipt even when no receipt
        // rows exist.
        const val FIELD_HAS_ROAMING_RECEIPTS = "has_roaming_receipts"
    }
}
