/*
 * Gives the app one shared entry point to its local ORMLite database. The companion object lazily
 * creates a single OrmLiteBiltDatabase and a single BiltDatabase that wraps it, and every later
 * getInstance call returns those same objects. Each DAO property calls the matching Impl's
 * getInstance on every read. It passes either one typed DAO taken from the ORMLite database or the
 * whole database object. callInTransaction reads the stored ORMLite database directly, so it only
 * does work after getInstance has run at least once.
 */
package com.galvelio.database

import logging.Logger
import com.galvelio.database.utils.biltLogger

import android.content.Context

import com.galvelio.database.accesskey.AccessKeyDao
import com.galvelio.database.accesskey.AccessKeyDaoImpl
import com.galvelio.database.account.AccountDao
import com.galvelio.database.account.AccountDaoImpl
import com.galvelio.database.attribute.AttributeDao
import com.galvelio.database.attribute.AttributeDaoImpl
import com.galvelio.database.geolocation.GeolocationDao
import com.galvelio.database.geolocation.GeolocationDaoImpl
import com.galvelio.database.groupproductmodel.GroupProductModelDao
import com.galvelio.database.groupproductmodel.GroupProductModelDaoImpl
import com.galvelio.database.innerstepparts.InnerStepPartsDao
import com.galvelio.database.innerstepparts.InnerStepPartsDaoImpl
import com.galvelio.database.manufacturer.ManufactureDao
import com.galvelio.database.manufacturer.ManufactureDaoImpl
import com.galvelio.database.mark.MarkDao
import com.galvelio.database.mark.MarkDaoImpl
import com.galvelio.database.notification.NotificationsDao
import com.galvelio.database.notification.NotificationsDaoImpl
import com.galvelio.database.npsreviewstatus.NpsReviewStatusDao
import com.galvelio.database.npsreviewstatus.NpsReviewStatusDaoImpl
import com.galvelio.database.partslist.PartsListDao
import com.galvelio.database.partslist.PartsListDaoImpl
import com.galvelio.database.dao.pdf.PdfDao
import com.galvelio.database.pdf.PdfDaoImpl
import com.galvelio.database.playerexit.PlayerExitDao
import com.galvelio.database.playerexit.PlayerExitDaoImpl
import com.galvelio.database.playeruiconfig.PlayerUiConfigDao
import com.galvelio.database.playeruiconfig.PlayerUiConfigDaoImpl
import com.galvelio.database.procedure.ProcedureDao
import com.galvelio.database.procedure.ProcedureDaoImpl
import com.galvelio.database.procedurepurchase.ProcedurePurchaseDao
import com.galvelio.database.procedurepurchase.ProcedurePurchaseDaoImpl
import com.galvelio.database.product.ProductDAO
import com.galvelio.database.product.ProductDAOImpl
import com.galvelio.database.productmodel.ProductModelDAO
import com.galvelio.database.productmodel.ProductModelDAOImpl
import com.galvelio.database.purchaselist.PurchaseListDao
import com.galvelio.database.purchaselist.PurchaseListDaoImpl
import com.galvelio.database.receipt.ReceiptDao
import com.galvelio.database.receipt.ReceiptDaoImpl
import com.galvelio.database.registration.RegistrationDao
import com.galvelio.database.registration.RegistrationDaoImpl
import com.galvelio.database.relatedproduct.RelatedProductDao
import com.galvelio.database.relatedproduct.RelatedProductDaoImpl
import com.galvelio.database.screenoff.ScreenOffDao
import com.galvelio.database.screenoff.ScreenOffDaoImpl
import com.galvelio.database.socialsharing.SocialSharingDao
import com.galvelio.database.socialsharing.SocialSharingDaoImpl
import com.galvelio.database.statisticsmessage.StatisticsMessageDao
import com.galvelio.database.statisticsmessage.StatisticsMessageDaoImpl
import com.galvelio.database.step.StepDao
import com.galvelio.database.step.StepDaoImpl
import com.galvelio.database.stepduration.StepDurationDao
import com.galvelio.database.stepduration.StepDurationDaoImpl
import com.galvelio.database.stepdurationreport.StepDurationReportDao
import com.galvelio.database.stepdurationreport.StepDurationReportDaoImpl
import com.galvelio.database.termsofuse.TermsOfUseDao
import com.galvelio.database.termsofuse.TermsOfUseDaoImpl
import com.galvelio.database.tool.ToolDao
import com.galvelio.database.tool.ToolDaoImpl
import com.galvelio.database.video.VideoDao
import com.galvelio.database.video.VideoDaoImpl
import com.j256.ormlite.misc.TransactionManager

import java.sql.SQLException

/**
 * The constructor is private, so the companion's getInstance is the only way to get one, and all
 * callers share one wrapper around one OrmLiteBiltDatabase.
 */
class BiltDatabase private constructor(private val database: OrmLiteBiltDatabase) {
    /**
     * Nothing is cached in the wrapper because this getter runs again on each access. Whether
     * callers get the same DAO object each time depends on VideoDaoImpl.getInstance, and the same
     * holds for every property below.
     */
    val videoDao: VideoDao
        get() = VideoDaoImpl.getInstance(database.videoDao)

    /**
     * Access keys go through the ORMLite DAO named tokenDao, and AccessKeyDBO is stored in the
     * tokens table.
     */
    val accessKeyDao: AccessKeyDao
        get() = AccessKeyDaoImpl.getInstance(database.tokenDao)

    val attributeDao: AttributeDao
        get() = AttributeDaoImpl.getInstance(database.attributeDao)

    /**
     * ProductDAOImpl receives the whole OrmLiteBiltDatabase rather than one DAO, as do the
     * purchase list, step, tool, procedure and manufacturer DAOs below, so each of them can use
     * everything that object exposes.
     */
    val productDao: ProductDAO
        get() = ProductDAOImpl.getInstance(database)

    val productModelDAO: ProductModelDAO
        get() = ProductModelDAOImpl.getInstance(database.productModelDao)

    val purchaseListDao: PurchaseListDao
        get() = PurchaseListDaoImpl.getInstance(database)

    val relatedProductDao: RelatedProductDao
        get() = RelatedProductDaoImpl.getInstance(database.relatedProjectDao)

    val stepDao: StepDao
        get() = StepDaoImpl.getInstance(database)

    val toolDao: ToolDao
        get() = ToolDaoImpl.getInstance(database)

    val procedureDao: ProcedureDao
        get() = ProcedureDaoImpl.getInstance(database)

    val accountDao: AccountDao
        get() = AccountDaoImpl.getInstance(database.accountDao)

    val manufacturerDao: ManufactureDao
        get() = ManufactureDaoImpl.getInstance(database)

    val notificationsDao: NotificationsDao
        get() = NotificationsDaoImpl.getInstance(database.notificationsDao)

    val markDao: MarkDao
        get() = MarkDaoImpl.getInstance(database.markDao)

    val stepDurationDao: StepDurationDao
        get() = StepDurationDaoImpl.getInstance(database.stepDurationDao)

    val screenOffDao: ScreenOffDao
        get() = ScreenOffDaoImpl.getInstance(database.screenOffDao)

    val socialSharingDao: SocialSharingDao
        get() = SocialSharingDaoImpl.getInstance(database.socialSharingDao)

    val partsListDao: PartsListDao
        get() = PartsListDaoImpl.getInstance(database.partsListDao)

    val termsOfUseDao: TermsOfUseDao
        get() = TermsOfUseDaoImpl.getInstance(database.termsOfUseDao)

    val registrationDao: RegistrationDao
        get() = RegistrationDaoImpl.getInstance(database.registrationDao)

    val playerUiConfigDao: PlayerUiConfigDao
        get() = PlayerUiConfigDaoImpl.getInstance(database.playerUiConfigDao)

    val geolocationDao: GeolocationDao
        get() = GeolocationDaoImpl.getInstance(database.geoDao)

    val pdfDao: PdfDao
        get() = PdfDaoImpl.getInstance(database.pdfDao)

    val npsReviewStatusDao: NpsReviewStatusDao
        get() = NpsReviewStatusDaoImpl.getInstance(database.npsReviewStatusModelDao)

    val statisticsMessageDao: StatisticsMessageDao
        get() = StatisticsMessageDaoImpl.getInstance(database.statisticsMessageDao)

    val playerExitDao: PlayerExitDao
        get() = PlayerExitDaoImpl.getInstance(database.playerExitDao)

    val stepDurationReportDao: StepDurationReportDao
        get() = StepDurationReportDaoImpl.getInstance(database.stepDurationReportDao)

    val groupProductModelDao: GroupProductModelDao
        get() = GroupProductModelDaoImpl.getInstance(database.groupProductModelDao)

    val innerStepPartsDao: InnerStepPartsDao
        get() = InnerStepPartsDaoImpl.getInstance(database.innerStepPartsDao)

    val receiptDao: ReceiptDao
        get() = ReceiptDaoImpl.getInstance(database.receiptDao)

    val procedurePurchaseDao: ProcedurePurchaseDao
        get() = ProcedurePurchaseDaoImpl.getInstance(database.procedurePurchaseDao)

    companion object {
        // Kept apart from instance so that callInTransaction can reach the connection source
        // without going through the wrapper. It is null until the first getInstance call.
        private var ormLiteDatabaseInstance: OrmLiteBiltDatabase? = null
        // Set once on the first getInstance call and never cleared in this class.
        private var instance: BiltDatabase? = null

        // The let block reads the field once. If the field is null, a new OrmLiteBiltDatabase is
        // built from the context and stored, and the stored field is then returned with !!.
        private fun getOrmLiteDatabase(context: Context, logger: Logger): OrmLiteBiltDatabase {
            return ormLiteDatabaseInstance.let {
                if (it == null) {
                    ormLiteDatabaseInstance = OrmLiteBiltDatabase(context)
                }
                ormLiteDatabaseInstance!!
            }
        }

        // On the first call the ORMLite database is created from applicationContext and wrapped.
        // Every later call returns the stored wrapper and ignores both arguments, so a different
        // context passed later has no effect.
        fun getInstance(applicationContext: Context, logger: Logger): BiltDatabase {
            return instance.let {
                if (it == null) {
                    instance = BiltDatabase(getOrmLiteDatabase(applicationContext, logger))
                }
                instance!!
            }
        }

        // Runs callback inside one ORMLite transaction on the shared connection source. If
        // getInstance has never been called, the callback does not run and the method returns
        // normally, so a normal return alone does not show that anything was written.
        internal fun callInTransaction(callback: () -> Unit) {
            // Nothing to do until the database has been opened
            val connectionSource = ormLiteDatabaseInstance?.connectionSource ?: return
            // An SQLException is logged and rethrown, so the caller learns that the callback's
            // changes were discarded.
            try {
                // TransactionManager commits when the callback returns and rolls back when it
                // throws. All writes made inside the callback on this connection source are
                // therefore kept together or dropped together.
                TransactionManager.callInTransaction(
                    connectionSource
                ) {
                    callback()
                }
            } catch (e: SQLException) {
                // The error is logged through biltLogger before it is rethrown, so it is recorded
                // even if the caller catches and ignores it.
                biltLogger().e(e)
                throw e
            }
        }
    }
}
