/*
 * Opens the app's SQLite database file through ORMLite and keeps its schema in step with the
 * entity classes. onCreate builds every mapped table for a new file, and onUpgrade walks an older
 * file forward one version number at a time. When an upgrade step throws, the upgrade stops, every
 * table is dropped and the current schema is built afresh, so the stored rows are lost but the
 * columns match the classes. The DAO properties give callers ORMLite DAOs for entity classes in
 * two package layouts, each fetched through the inline getDao helper. Errors the methods catch go
 * to the crash logger and are not rethrown.
 */
package com.galvelio.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.galvelio.database.dao.access_key.AccessKeyDBO
import com.galvelio.database.dao.account.AccountDBO
import com.galvelio.database.dao.attribute.AttributeDBO
import com.galvelio.database.dao.geolocation.GeoDBO
import com.galvelio.database.dao.group_product_model.GroupProductModelDBO
import com.galvelio.database.dao.inner_step_parts.InnerStepPartsDBO
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.mark.MarkDBO
import com.galvelio.database.dao.notification.NotificationDBO
import com.galvelio.database.dao.nps_review_status.NpsReviewStatusDBO
import com.galvelio.database.dao.parts_list.PartsListDBO
import com.galvelio.database.dao.pdf.PdfDBO
import com.galvelio.database.dao.player_ui_config.PlayerUiConfigDBO
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.procedure_purchase.ProcedurePurchaseDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_analytics_info.ProductAnalyticsInfoDBO
import com.galvelio.database.dao.product_model.ProductModelDBO
import com.galvelio.database.dao.purchase_list.PurchaseListDBO
import com.galvelio.database.dao.receipt.ReceiptDBO
import com.galvelio.database.dao.registration.RegistrationDBO
import com.galvelio.database.dao.related_product.RelatedProductDBO
import com.galvelio.database.dao.social_sharing.SocialSharingDBO
import com.galvelio.database.dao.statistics_message.StatisticsMessageDBO
import com.galvelio.database.dao.step.StepDBO
import com.galvelio.database.dao.step_duration.PlayerEnterDBO
import com.galvelio.database.dao.step_duration.PlayerExitDBO
import com.galvelio.database.dao.step_duration.ScreenOffDBO
import com.galvelio.database.dao.step_duration.StepDurationDBO
import com.galvelio.database.dao.step_duration_report.StepDurationReportDBO
import com.galvelio.database.dao.terms_of_use.TermsOfUseDBO
import com.galvelio.database.dao.tool.ToolDBO
import com.galvelio.database.dao.tool_attributes.ToolAttributesDBO
import com.galvelio.database.dao.video.VideoDBO
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.DatabaseTableConfig
import com.j256.ormlite.table.TableUtils

import java.sql.SQLException

import app.crashreport.BiltLogger
import app.crashreport.BiltLoggers

/**
 * An OrmLiteSqliteOpenHelper over the file DATABASE_NAME, with no cursor factory and
 * DATABASE_VERSION as the schema version. The Android open helper calls onCreate when the file has
 * no schema yet, and onUpgrade when the version stored in the file is lower than DATABASE_VERSION.
 * dropTables and the DAO properties use the helper's own connectionSource, while the two callbacks
 * get the connection source as a parameter.
 */
class OrmLiteBiltDatabase(applicationContext: Context) : OrmLiteSqliteOpenHelper(applicationContext, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * Drops the same 34 tables that onCreate creates, in the same order. Each call passes
     * ignoreErrors as true, so a table missing from the file does not end the run. It is internal,
     * so code in this module can call it, and onUpgrade calls it right before onCreate. A
     * SQLException that still escapes stops the remaining drops and is only logged.
     */
    internal fun dropTables() {
        try {
            // Keep this list in step with onCreate: a table that is created there but not dropped
            // here would survive a rebuild with its old columns, and onCreate's plain createTable
            // would then fail on it.
            TableUtils.dropTable<StatisticsMessageDBO, Int>(connectionSource, StatisticsMessageDBO::class.java, true)
            TableUtils.dropTable<RegistrationDBO, Int>(connectionSource, RegistrationDBO::class.java, true)
            TableUtils.dropTable<ToolAttributesDBO, Int>(connectionSource, ToolAttributesDBO::class.java, true)
            TableUtils.dropTable<ToolDBO, Int>(connectionSource, ToolDBO::class.java, true)
            TableUtils.dropTable<PurchaseListDBO, Int>(connectionSource, PurchaseListDBO::class.java, true)
            TableUtils.dropTable<PartsListDBO, Int>(connectionSource, PartsListDBO::class.java, true)
            TableUtils.dropTable<InnerStepPartsDBO, Int>(connectionSource, InnerStepPartsDBO::class.java, true)
            TableUtils.dropTable<StepDBO, Int>(connectionSource, StepDBO::class.java, true)
            TableUtils.dropTable<VideoDBO, Int>(connectionSource, VideoDBO::class.java, true)
            TableUtils.dropTable<AttributeDBO, Int>(connectionSource, AttributeDBO::class.java, true)
            TableUtils.dropTable<ManufacturerDBO, Int>(connectionSource, ManufacturerDBO::class.java, true)
            TableUtils.dropTable<ProductDBO, Int>(connectionSource, ProductDBO::class.java, true)
            TableUtils.dropTable<AccountDBO, Int>(connectionSource, AccountDBO::class.java, true)
            TableUtils.dropTable<StepDurationDBO, Int>(connectionSource, StepDurationDBO::class.java, true)
            TableUtils.dropTable<StepDurationReportDBO, Int>(connectionSource, StepDurationReportDBO::class.java, true)
            TableUtils.dropTable<AccessKeyDBO, Int>(connectionSource, AccessKeyDBO::class.java, true)
            TableUtils.dropTable<NotificationDBO, Int>(connectionSource, NotificationDBO::class.java, true)
            TableUtils.dropTable<ProcedureDBO, Int>(connectionSource, ProcedureDBO::class.java, true)
            TableUtils.dropTable<ProductModelDBO, Int>(connectionSource, ProductModelDBO::class.java, true)
            TableUtils.dropTable<ProcedurePurchaseDBO, Int>(connectionSource, ProcedurePurchaseDBO::class.java, true)
            TableUtils.dropTable<ReceiptDBO, Int>(connectionSource, ReceiptDBO::class.java, true)
            TableUtils.dropTable<PlayerExitDBO, Int>(connectionSource, PlayerExitDBO::class.java, true)
            TableUtils.dropTable<ScreenOffDBO, Int>(connectionSource, ScreenOffDBO::class.java, true)
            TableUtils.dropTable<PlayerEnterDBO, Int>(connectionSource, PlayerEnterDBO::class.java, true)
            TableUtils.dropTable<MarkDBO, Int>(connectionSource, MarkDBO::class.java, true)
            TableUtils.dropTable<PdfDBO, Int>(connectionSource, PdfDBO::class.java, true)
            TableUtils.dropTable<GroupProductModelDBO, Int>(connectionSource, GroupProductModelDBO::class.java, true)
            TableUtils.dropTable<NpsReviewStatusDBO, Int>(connectionSource, NpsReviewStatusDBO::class.java, true)
            TableUtils.dropTable<RelatedProductDBO, Int>(connectionSource, RelatedProductDBO::class.java, true)
            TableUtils.dropTable<GeoDBO, Int>(connectionSource, GeoDBO::class.java, true)
            TableUtils.dropTable<TermsOfUseDBO, Int>(connectionSource, TermsOfUseDBO::class.java, true)
            TableUtils.dropTable<PlayerUiConfigDBO, Int>(connectionSource, PlayerUiConfigDBO::class.java, true)
            TableUtils.dropTable<SocialSharingDBO, Int>(connectionSource, SocialSharingDBO::class.java, true)
            TableUtils.dropTable<ProductAnalyticsInfoDBO, Int>(connectionSource, ProductAnalyticsInfoDBO::class.java, true)
        } catch (e: SQLException) {
            (BiltLoggers.getBiltLogger() as BiltLogger).recordThrowable(e)
        }

    }

    /*
     * The DAOs the older facade (BiltDatabase) and its flat DAO classes read, by the names they use.
     * The flat DBOs name the same tables as the dao.* DBOs that onCreate builds.
     */
    val videoDao: Dao<com.galvelio.database.video.VideoDBO, Int> get() = getDao()
    /**
     * Each getter calls getDao() on every read, with T inferred from the declared property type.
     * For tokenDao that type is com.galvelio.database.accesskey.AccessKeyDBO, so the read resolves
     * to getDao(AccessKeyDBO::class.java), typed Dao<AccessKeyDBO, Int>. A failed lookup surfaces
     * as a SQLException from the property read itself.
     */
    val tokenDao: Dao<com.galvelio.database.accesskey.AccessKeyDBO, Int> get() = getDao()
    val attributeDao: Dao<com.galvelio.database.attribute.AttributeDBO, Int> get() = getDao()
    val productModelDao: Dao<com.galvelio.database.productmodel.ProductModelDBO, Int> get() = getDao()
    val relatedProjectDao: Dao<com.galvelio.database.relatedproduct.RelatedProductDBO, Int> get() = getDao()
    /**
     * accountDao, geoDao, pdfDao and manufacturerDao use the dao.* entity classes that onCreate
     * builds. Every other property here uses a flat-package class.
     */
    val accountDao: Dao<com.galvelio.database.dao.account.AccountDBO, Int> get() = getDao()
    val notificationsDao: Dao<com.galvelio.database.notification.NotificationDBO, Int> get() = getDao()
    val markDao: Dao<com.galvelio.database.mark.MarkDBO, Int> get() = getDao()
    val stepDurationDao: Dao<com.galvelio.database.stepduration.StepDurationDBO, Int> get() = getDao()
    val screenOffDao: Dao<com.galvelio.database.screenoff.ScreenOffDBO, Int> get() = getDao()
    val socialSharingDao: Dao<com.galvelio.database.socialsharing.SocialSharingDBO, Int> get() = getDao()
    val partsListDao: Dao<com.galvelio.database.partslist.PartsListDBO, Int> get() = getDao()
    val termsOfUseDao: Dao<com.galvelio.database.termsofuse.TermsOfUseDBO, Int> get() = getDao()
    val registrationDao: Dao<com.galvelio.database.registration.RegistrationDBO, Int> get() = getDao()
    val playerUiConfigDao: Dao<com.galvelio.database.playeruiconfig.PlayerUiConfigDBO, Int> get() = getDao()
    val geoDao: Dao<com.galvelio.database.dao.geolocation.GeoDBO, Int> get() = getDao()
    val pdfDao: Dao<com.galvelio.database.dao.pdf.PdfDBO, Int> get() = getDao()
    val npsReviewStatusModelDao: Dao<com.galvelio.database.npsreviewstatus.NpsReviewStatusDBO, Int> get() = getDao()
    val statisticsMessageDao: Dao<com.galvelio.database.statisticsmessage.StatisticsMessageDBO, Int> get() = getDao()
    val playerExitDao: Dao<com.galvelio.database.playerexit.PlayerExitDBO, Int> get() = getDao()
    val stepDurationReportDao: Dao<com.galvelio.database.stepdurationreport.StepDurationReportDBO, Int> get() = getDao()
    val groupProductModelDao: Dao<com.galvelio.database.groupproductmodel.GroupProductModelDBO, Int> get() = getDao()
    val innerStepPartsDao: Dao<com.galvelio.database.innerstepparts.InnerStepPartsDBO, Int> get() = getDao()
    val receiptDao: Dao<com.galvelio.database.receipt.ReceiptDBO, Int> get() = getDao()
    val procedurePurchaseDao: Dao<com.galvelio.database.procedurepurchase.ProcedurePurchaseDBO, Int> get() = getDao()
    val productDao: Dao<com.galvelio.database.product.ProductDBO, Int> get() = getDao()
    val procedureDao: Dao<com.galvelio.database.procedure.ProcedureDBO, Int> get() = getDao()
    val stepDao: Dao<com.galvelio.database.step.StepDBO, Int> get() = getDao()
    val toolDao: Dao<com.galvelio.database.tool.ToolDBO, Int> get() = getDao()
    val purchaseListDao: Dao<com.galvelio.database.purchaselist.PurchaseListDBO, Int> get() = getDao()
    val manufacturerDao: Dao<ManufacturerDBO, Int> get() = getDao()
    @Throws(SQLException::class)
    inline fun <reified T : Any> getDao(): Dao<T, Int> {
        // This is the same helper lookup that the upgrade steps below make with explicit type
        // arguments.
        return getDao<Dao<T, Int>, T>(T::class.java)
    }

    /**
     * Runs once for a file that has no schema yet, and again from onUpgrade after dropTables. It
     * creates 34 tables in a fixed order with plain createTable, which fails when a table already
     * exists. The connectionSource parameter shadows the helper's property, and the parameter is
     * the one used here.
     */
    override fun onCreate(sqLiteDatabase: SQLiteDatabase?, connectionSource: ConnectionSource?) {
        try {
            // The first failing createTable ends the block, so the tables listed after it are
            // skipped. The exception, of any type, is logged rather than thrown, which means
            // onCreate still returns normally to the open helper.
            TableUtils.createTable<StatisticsMessageDBO>(connectionSource, StatisticsMessageDBO::class.java)
            TableUtils.createTable<RegistrationDBO>(connectionSource, RegistrationDBO::class.java)
            TableUtils.createTable<ToolAttributesDBO>(connectionSource, ToolAttributesDBO::class.java)
            TableUtils.createTable<ToolDBO>(connectionSource, ToolDBO::class.java)
            TableUtils.createTable<PurchaseListDBO>(connectionSource, PurchaseListDBO::class.java)
            TableUtils.createTable<PartsListDBO>(connectionSource, PartsListDBO::class.java)
            TableUtils.createTable<InnerStepPartsDBO>(connectionSource, InnerStepPartsDBO::class.java)
            TableUtils.createTable<StepDBO>(connectionSource, StepDBO::class.java)
            TableUtils.createTable<VideoDBO>(connectionSource, VideoDBO::class.java)
            TableUtils.createTable<AttributeDBO>(connectionSource, AttributeDBO::class.java)
            TableUtils.createTable<ManufacturerDBO>(connectionSource, ManufacturerDBO::class.java)
            TableUtils.createTable<ProductDBO>(connectionSource, ProductDBO::class.java)
            TableUtils.createTable<AccountDBO>(connectionSource, AccountDBO::class.java)
            TableUtils.createTable<StepDurationDBO>(connectionSource, StepDurationDBO::class.java)
            TableUtils.createTable<StepDurationReportDBO>(connectionSource, StepDurationReportDBO::class.java)
            TableUtils.createTable<AccessKeyDBO>(connectionSource, AccessKeyDBO::class.java)
            TableUtils.createTable<NotificationDBO>(connectionSource, NotificationDBO::class.java)
            TableUtils.createTable<ProcedureDBO>(connectionSource, ProcedureDBO::class.java)
            TableUtils.createTable<ProductModelDBO>(connectionSource, ProductModelDBO::class.java)
            TableUtils.createTable<ProcedurePurchaseDBO>(connectionSource, ProcedurePurchaseDBO::class.java)
            TableUtils.createTable<ReceiptDBO>(connectionSource, ReceiptDBO::class.java)
            TableUtils.createTable<PlayerExitDBO>(connectionSource, PlayerExitDBO::class.java)
            TableUtils.createTable<ScreenOffDBO>(connectionSource, ScreenOffDBO::class.java)
            TableUtils.createTable<PlayerEnterDBO>(connectionSource, PlayerEnterDBO::class.java)
            TableUtils.createTable<MarkDBO>(connectionSource, MarkDBO::class.java)
            TableUtils.createTable<PdfDBO>(connectionSource, PdfDBO::class.java)
            TableUtils.createTable<GroupProductModelDBO>(connectionSource, GroupProductModelDBO::class.java)
            TableUtils.createTable<NpsReviewStatusDBO>(connectionSource, NpsReviewStatusDBO::class.java)
            TableUtils.createTable<RelatedProductDBO>(connectionSource, RelatedProductDBO::class.java)
            TableUtils.createTable<GeoDBO>(connectionSource, GeoDBO::class.java)
            TableUtils.createTable<TermsOfUseDBO>(connectionSource, TermsOfUseDBO::class.java)
            TableUtils.createTable<PlayerUiConfigDBO>(connectionSource, PlayerUiConfigDBO::class.java)
            TableUtils.createTable<SocialSharingDBO>(connectionSource, SocialSharingDBO::class.java)
            TableUtils.createTable<ProductAnalyticsInfoDBO>(connectionSource, ProductAnalyticsInfoDBO::class.java)
        } catch (e: Exception) {
            (BiltLoggers.getBiltLogger() as BiltLogger).recordThrowable(e)
        }

    }

    /**
     * Replays one migration step for each version number from oldVersion + 1 through newVersion.
     * For example, a file at 118 opened with version 127 runs the steps for 119 through 127 in
     * order. When oldVersion is not below newVersion, the range is empty and nothing runs. Steps
     * catch only SQLException, and step 126 also catches the platform's SQLException. Other
     * exception types leave this method uncaught.
     */
    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase?, connectionSource: ConnectionSource?, oldVersion: Int, newVersion: Int) {
        // Stays null until a step's catch sets it. The check after the when runs after every
        // version number, so the first failure is acted on before the next step starts.
        var e: SQLException? = null
        for (i in oldVersion + 1..newVersion) {
            // The when has no else branch, so a number without a branch, such as 112 or anything
            // up to 105, changes nothing. Raising DATABASE_VERSION needs a branch with the new
            // number here; without it, upgraded files keep the old schema while new files get the
            // new one from onCreate.
            when (i) {
                106 -> try {
                    // Each ALTER step fetches a DAO only to call executeRaw, which runs the
                    // statement text as written. The DAO's entity type plays no part in the SQL.
                    val dao: Dao<StepDurationDBO, Int> = getDao(StepDurationDBO::class.java)
                    // The table name comes from DatabaseTableConfig.extractTableName for the
                    // entity class, so it follows the class mapping rather than a literal, and it
                    // is wrapped in single quotes in the SQL. ADD COLUMN throws when the column
                    // already exists, and that sends the upgrade into the rebuild path.
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, StepDurationDBO::class.java) + "' ADD COLUMN step_timestamp LONG;")
                } catch (e1: SQLException) {
                    e = e1
                }

                107 -> try {
                    // Plain createTable throws when this table already exists. Steps from 116 on
                    // use createTableIfNotExists instead, which leaves an existing table alone.
                    TableUtils.createTable<PdfDBO>(connectionSource, PdfDBO::class.java)
                } catch (e1: SQLException) {
                    e = e1
                }

                108 -> try {
                    val dao: Dao<ProductDBO, Int> = getDao(ProductDBO::class.java)
                    // SQLite accepts any type name in a column definition and derives the column's
                    // affinity from that name. The names in these steps, such as BOOLEAN, STRING,
                    // LONG and SERIALIZABLE, go into the schema exactly as written.
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, ProductDBO::class.java) + "' ADD COLUMN registration_form_enabled BOOLEAN;")
                } catch (e1: SQLException) {
                    e = e1
                }

                109 -> try {
                    TableUtils.createTable<GroupProductModelDBO>(connectionSource, GroupProductModelDBO::class.java)
                } catch (e1: SQLException) {
                    e = e1
                }

                110 -> try {
                    val dao: Dao<ProductDBO, Int> = getDao(ProductDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, ProductDBO::class.java) + "' ADD COLUMN field_has_reviewed BOOLEAN;")
                } catch (e1: SQLException) {
                    e = e1
                }

                111 -> try {
                    TableUtils.createTable<NpsReviewStatusDBO>(connectionSource, NpsReviewStatusDBO::class.java)
                } catch (e1: SQLException) {
                    e = e1
                }

                // There is no branch for 112, so an upgrade from 111 runs 112 as a no-op and
                // reaches this step next.
                113 -> try {
                    val dao: Dao<ManufacturerDBO, Int> = getDao(ManufacturerDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, ManufacturerDBO::class.java) + "' ADD COLUMN integration_id STRING;")
                } catch (e1: SQLException) {
                    e = e1
                }

                114 -> try {
                    val dao: Dao<ProductDBO, Int> = getDao(ProductDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, ProductDBO::class.java) + "' ADD COLUMN product_name_en_us BOOLEAN;")
                } catch (e1: SQLException) {
                    e = e1
                }

                115 -> try {
                    // The variable is typed Dao<*, Int> so it can be reassigned to the
                    // AccessKeyDBO DAO below. executeRaw does not depend on the entity type.
                    var dao: Dao<*, Int> = getDao<Dao<ProductDBO, Int>, ProductDBO>(ProductDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, ProductDBO::class.java) + "' ADD COLUMN is_access_key_secured BOOLEAN;")
                    dao = getDao<Dao<AccessKeyDBO, Int>, AccessKeyDBO>(AccessKeyDBO::class.java)
                    // If this second ALTER fails, the column added just above stays in place, but
                    // the rebuild that follows drops that table anyway.
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, AccessKeyDBO::class.java) + "' ADD COLUMN secure BOOLEAN;")
                } catch (e1: SQLException) {
                    e = e1
                }

                116 -> try {
                    // createTableIfNotExists uses CREATE TABLE IF NOT EXISTS, so a file that
                    // already has this table passes the step unchanged.
                    TableUtils.createTableIfNotExists<RelatedProductDBO>(connectionSource, RelatedProductDBO::class.java)
                } catch (e1: SQLException) {
                    e = e1
                }

                117 -> try {
                    // The two tables are created before the ALTER statements run. If a later ALTER
                    // in this step fails, the new tables remain only until the rebuild drops them.
                    TableUtils.createTableIfNotExists<GeoDBO>(connectionSource, GeoDBO::class.java)
                    TableUtils.createTableIfNotExists<TermsOfUseDBO>(connectionSource, TermsOfUseDBO::class.java)
                    var dao: Dao<*, Int> = getDao<Dao<ProductDBO, Int>, ProductDBO>(ProductDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, ProductDBO::class.java) + "' ADD COLUMN FIELD_PRODUCT_INTEGRATION_ID STRING;")
                    dao = getDao<Dao<AccessKeyDBO, Int>, AccessKeyDBO>(AccessKeyDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, AccessKeyDBO::class.java) + "' ADD COLUMN termsOfUseExternalFileId STRING;")
                    // Fetching the AccessKeyDBO DAO again only looks up the helper's DAO for the
                    // same class, and the SQL that follows is unaffected.
                    dao = getDao<Dao<AccessKeyDBO, Int>, AccessKeyDBO>(AccessKeyDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, AccessKeyDBO::class.java) + "' ADD COLUMN termsOfUseDisplayName STRING;")
                    dao = getDao<Dao<AccessKeyDBO, Int>, AccessKeyDBO>(AccessKeyDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, AccessKeyDBO::class.java) + "' ADD COLUMN isTraceableGeo BOOLEAN;")
                } catch (e1: SQLException) {
                    e = e1
                }

                118 -> try {
                    TableUtils.createTableIfNotExists<PlayerUiConfigDBO>(connectionSource, PlayerUiConfigDBO::class.java)
                } catch (e1: SQLException) {
                    e = e1
                }

                119 -> try {
                    // The six statements in this step run in order across two tables. A failure in
                    // any one of them leaves the earlier ones applied and skips the rest before
                    // the rebuild.
                    var dao: Dao<*, Int> = getDao<Dao<ProductDBO, Int>, ProductDBO>(ProductDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, ProductDBO::class.java) + "' ADD COLUMN product_version_integration_id STRING;")

                    dao = getDao<Dao<ProductDBO, Int>, ProductDBO>(ProductDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, ProductDBO::class.java) + "' ADD COLUMN is_already_on_backend BOOLEAN;")

                    dao = getDao<Dao<ReceiptDBO, Int>, ReceiptDBO>(ReceiptDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, ReceiptDBO::class.java) + "' ADD COLUMN FIELD_RECEIPT_ID STRING;")

                    dao = getDao<Dao<ReceiptDBO, Int>, ReceiptDBO>(ReceiptDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, ReceiptDBO::class.java) + "' ADD COLUMN FIELD_IMAGE_LOCATION STRING;")

                    dao = getDao<Dao<ReceiptDBO, Int>, ReceiptDBO>(ReceiptDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, ReceiptDBO::class.java) + "' ADD COLUMN FIELD_IS_ROAMING BOOLEAN;")

                    dao = getDao<Dao<ReceiptDBO, Int>, ReceiptDBO>(ReceiptDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, ReceiptDBO::class.java) + "' ADD COLUMN PRODUCT_ID INTEGER;")
                } catch (e1: SQLException) {
                    e = e1
                }

                120 -> try {
                    var dao: Dao<*, Int> = getDao<Dao<ProductDBO, Int>, ProductDBO>(ProductDBO::class.java)
                    // status_flavors gets the same declared type here on the product table as it
                    // does on the related-product table in step 121.
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, ProductDBO::class.java) + "' ADD COLUMN status_flavors SERIALIZABLE;")

                    dao = getDao<Dao<ProductDBO, Int>, ProductDBO>(ProductDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, ProductDBO::class.java) + "' ADD COLUMN should_download_after_opening BOOLEAN;")
                } catch (e1: SQLException) {
                    e = e1
                }

                121 -> try {
                    TableUtils.createTableIfNotExists<SocialSharingDBO>(connectionSource, SocialSharingDBO::class.java)

                    var dao: Dao<*, Int> = getDao<Dao<RelatedProductDBO, Int>, RelatedProductDBO>(RelatedProductDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, RelatedProductDBO::class.java) + "' ADD COLUMN status_flavors SERIALIZABLE;")

                    dao = getDao<Dao<AccountDBO, Int>, AccountDBO>(AccountDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, AccountDBO::class.java) + "' ADD COLUMN user_integration_id STRING;")
                } catch (e1: SQLException) {
                    e = e1
                }

                122 -> try {
                    var dao: Dao<*, Int> = getDao<Dao<ProductDBO, Int>, ProductDBO>(ProductDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, ProductDBO::class.java) + "' ADD COLUMN updated STRING;")

                    dao = getDao<Dao<ProductDBO, Int>, ProductDBO>(ProductDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, ProductDBO::class.java) + "' ADD COLUMN added_to_my_stuff_date STRING;")
                } catch (e1: SQLException) {
                    e = e1
                }

                123 -> try {
                    val dao: Dao<ProductDBO, Int> = getDao(ProductDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, ProductDBO::class.java) + "' ADD COLUMN has_roaming_receipts BOOLEAN;")
                } catch (e1: SQLException) {
                    e = e1
                }

                124 -> try {
                    var dao: Dao<*, Int> = getDao<Dao<RegistrationDBO, Int>, RegistrationDBO>(RegistrationDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, RegistrationDBO::class.java) + "' ADD COLUMN FIELD_REGISTRATION_MESSAGE STRING;")

                    dao = getDao<Dao<RegistrationDBO, Int>, RegistrationDBO>(RegistrationDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, RegistrationDBO::class.java) + "' ADD COLUMN FIELD_REGISTRATION_RESULT STRING;")

                    dao = getDao<Dao<RelatedProductDBO, Int>, RelatedProductDBO>(RelatedProductDBO::class.java)
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, RelatedProductDBO::class.java) + "' ADD COLUMN product_integration_id STRING;")
                } catch (e1: SQLException) {
                    e = e1
                }

                125 -> try {
                    TableUtils.createTableIfNotExists<ProductAnalyticsInfoDBO>(connectionSource, ProductAnalyticsInfoDBO::class.java)
                } catch (e1: SQLException) {
                    e = e1
                }

                // Rebuilds the notifications table with four statements on the raw SQLiteDatabase:
                // create notifications_tmp, copy every row into it, drop the original, then rename
                // the copy. The copy moves the old description column into productName and keeps
                // the other six columns, including id, so row ids stay the same. The order
                // matters, because dropping before the copy would lose the rows and the rename
                // needs the old name to be free.
                126 -> try {
                    // Each statement is guarded on its own. With a null sqLiteDatabase none of
                    // them runs, and the step counts as done.
                    if (sqLiteDatabase != null) {
                        sqLiteDatabase.execSQL("create table " +
                                "notifications_tmp " +
                                "(id integer primary key autoincrement, " +
                                "productName string, " +
                                "createdAt long, " +
                                "type string, " +
                                "relatedProductId integer, " +
                                "relatedProductVersion integer, " +
                                "isActive Boolean)")
                    }
                    if (sqLiteDatabase != null) {
                        // The select lists its columns in the same order as the insert list, so
                        // description is read from the old table and written to productName. A
                        // file whose notifications table lacks any of these source columns fails
                        // here and goes to the rebuild.
                        sqLiteDatabase.execSQL("insert into " +
                                "notifications_tmp " +
                                "(id, productName, createdAt, type, relatedProductId, relatedProductVersion, isActive) " +
                                "select " +
                                "id, description, createdAt, type, relatedProductId, relatedProductVersion, isActive " +
                                "from " +
                                "notifications")
                    }
                    if (sqLiteDatabase != null) {
                        // This drop is reached only after the copy above has succeeded, because
                        // execSQL throws on failure and ends the step before this line.
                        sqLiteDatabase.execSQL("drop table notifications")
                    }
                    if (sqLiteDatabase != null) {
                        // The rename gives the rebuilt table the name notifications again, so
                        // later queries against that name find the copied rows.
                        sqLiteDatabase.execSQL("alter table notifications_tmp rename to notifications")
                    }
                } catch (e1: SQLException) {
                    e = e1
                } catch (e1: android.database.SQLException) {
                    // execSQL reports errors as the platform's unchecked
                    // android.database.SQLException. Wrapping it in java.sql.SQLException lets the
                    // shared check after the when trigger the rebuild, as it does for every other
                    // step.
                    e = SQLException(e1)
                }

                127 -> try {
                    val dao: Dao<RelatedProductDBO, Int> = getDao(RelatedProductDBO::class.java)
                    // This is the step for the current DATABASE_VERSION, so a file already at 127
                    // never reaches onUpgrade.
                    dao.executeRaw("ALTER TABLE '" + DatabaseTableConfig.extractTableName(connectionSource?.databaseType, RelatedProductDBO::class.java) + "' ADD COLUMN zip_file_length INTEGER;")
                } catch (e1: SQLException) {
                    e = e1
                }
            }

            // A failed migration step rebuilds the whole schema from scratch.
            if (e != null) {
                // dropTables must run before onCreate, because onCreate's plain createTable fails
                // on any table that still exists.
                dropTables()
                // onCreate gets the parameters passed to onUpgrade and builds the schema of the
                // current entity classes, so none of the remaining steps is needed afterwards.
                onCreate(sqLiteDatabase, connectionSource)
                (BiltLoggers.getBiltLogger() as BiltLogger).recordThrowable(e)
                // break ends the loop, so no later step runs against the rebuilt schema. For
                // example, a failure in step 119 while upgrading from 115 to 127 rebuilds once and
                // skips 120 through 127.
                break
            }
        }
    }

    companion object {
        /**
         * Must equal the highest branch number in onUpgrade. The Android open helper writes it
         * into the file after onCreate or onUpgrade returns.
         */
        private const val DATABASE_VERSION = 127
        /**
         * Name of the database file in the app's database directory. Changing it opens a new,
         * empty file and leaves the old one unread.
         */
        private const val DATABASE_NAME = "bilt.db"
    }
}
