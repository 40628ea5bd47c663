/*
 * Registers with Koin one shared OrmLiteBiltDatabase, built from the Android application, and one
 * singleton per DAO interface, each backed by that database. Most DAOs wrap the typed dao that the
 * database's getDao returns for their DBO class, checked with Objects.requireNonNull. The rest get
 * the database itself and fetch what they need inside their own code. Because the module is not
 * created at start, every definition is built on its first get, and that get resolves the database
 * first. declareDatabaseModule plugs these definitions into another module, and the three
 * top-level functions repeat selected definition bodies for callers that hold a Scope.
 */
package com.galvelio.database.di

import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.access_key.AccessKeyDBO
import com.galvelio.database.dao.access_key.AccessKeyDao
import com.galvelio.database.dao.access_key.AccessKeyDaoImpl
import com.galvelio.database.dao.account.AccountDBO
import com.galvelio.database.dao.account.AccountDao
import com.galvelio.database.dao.account.AccountDaoImpl
import com.galvelio.database.dao.attribute.AttributeDBO
import com.galvelio.database.dao.attribute.AttributeDao
import com.galvelio.database.dao.attribute.AttributeDaoImpl
import com.galvelio.database.dao.geolocation.GeoDBO
import com.galvelio.database.dao.geolocation.GeolocationDao
import com.galvelio.database.dao.geolocation.GeolocationDaoImpl
import com.galvelio.database.dao.group_product_model.GroupProductModelDBO
import com.galvelio.database.dao.group_product_model.GroupProductModelDao
import com.galvelio.database.dao.group_product_model.GroupProductModelDaoImpl
import com.galvelio.database.dao.inner_step_parts.InnerStepPartsDBO
import com.galvelio.database.dao.inner_step_parts.InnerStepPartsDao
import com.galvelio.database.dao.inner_step_parts.InnerStepPartsDaoImpl
import com.galvelio.database.dao.manufacturer.ManufactureDao
import com.galvelio.database.dao.manufacturer.ManufactureDaoImpl
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.mark.MarkDBO
import com.galvelio.database.dao.mark.MarkDao
import com.galvelio.database.dao.mark.MarkDaoImpl
import com.galvelio.database.dao.notification.NotificationDBO
import com.galvelio.database.dao.notification.NotificationsDao
import com.galvelio.database.dao.notification.NotificationsDaoImpl
import com.galvelio.database.dao.nps_review_status.NpsReviewStatusDBO
import com.galvelio.database.dao.nps_review_status.NpsReviewStatusDao
import com.galvelio.database.dao.nps_review_status.NpsReviewStatusDaoImpl
import com.galvelio.database.dao.parts_list.PartsListDBO
import com.galvelio.database.dao.parts_list.PartsListDao
import com.galvelio.database.dao.parts_list.PartsListDaoImpl
import com.galvelio.database.dao.pdf.PdfDBO
import com.galvelio.database.dao.pdf.PdfDao
import com.galvelio.database.dao.pdf.PdfDaoImpl
import com.galvelio.database.dao.player_ui_config.PlayerUiConfigDBO
import com.galvelio.database.dao.player_ui_config.PlayerUiConfigDao
import com.galvelio.database.dao.player_ui_config.PlayerUiConfigDaoImpl
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.dao.procedure.ProcedureDaoImpl
import com.galvelio.database.dao.procedure_purchase.ProcedurePurchaseDBO
import com.galvelio.database.dao.procedure_purchase.ProcedurePurchaseDao
import com.galvelio.database.dao.procedure_purchase.ProcedurePurchaseDaoImpl
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.ProductDAOImpl
import com.galvelio.database.dao.product_analytics_info.ProductAnalyticsInfoDBO
import com.galvelio.database.dao.product_analytics_info.ProductAnalyticsInfoDao
import com.galvelio.database.dao.product_analytics_info.ProductAnalyticsInfoDaoImpl
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.database.dao.product_model.ProductModelDAOImpl
import com.galvelio.database.dao.product_model.ProductModelDBO
import com.galvelio.database.dao.purchase_list.PurchaseListDao
import com.galvelio.database.dao.purchase_list.PurchaseListDaoImpl
import com.galvelio.database.dao.receipt.ReceiptDBO
import com.galvelio.database.dao.receipt.ReceiptDao
import com.galvelio.database.dao.receipt.ReceiptDaoImpl
import com.galvelio.database.dao.registration.RegistrationDBO
import com.galvelio.database.dao.registration.RegistrationDao
import com.galvelio.database.dao.registration.RegistrationDaoImpl
import com.galvelio.database.dao.related_product.RelatedProductDao
import com.galvelio.database.dao.related_product.RelatedProductDaoImpl
import com.galvelio.database.dao.social_sharing.SocialSharingDBO
import com.galvelio.database.dao.social_sharing.SocialSharingDao
import com.galvelio.database.dao.social_sharing.SocialSharingDaoImpl
import com.galvelio.database.dao.step.StepDao
import com.galvelio.database.dao.step.StepDaoImpl
import com.galvelio.database.dao.step_duration.StepDurationDBO
import com.galvelio.database.dao.step_duration.StepDurationDao
import com.galvelio.database.dao.step_duration.StepDurationDaoImpl
import com.galvelio.database.dao.terms_of_use.TermsOfUseDBO
import com.galvelio.database.dao.terms_of_use.TermsOfUseDao
import com.galvelio.database.dao.terms_of_use.TermsOfUseDaoImpl
import com.galvelio.database.dao.tool.ToolDao
import com.galvelio.database.dao.tool.ToolDaoImpl
import com.galvelio.database.dao.video.VideoDBO
import com.galvelio.database.dao.video.VideoDao
import com.galvelio.database.dao.video.VideoDaoImpl
import java.util.Objects
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * With createdAtStart false, no instance here is built when Koin starts, so a failing getDao shows
 * up at the first get of that DAO and not at startup. Once built, a single is reused for later
 * gets in the same Koin container.
 */
val databaseModule = module(createdAtStart = false) {
    // androidApplication() only works if Koin was started with the Android context registered, and
    // it throws otherwise. Every DAO below resolves this one instance, so all of them share the
    // same database object.
    single<OrmLiteBiltDatabase> { OrmLiteBiltDatabase(androidApplication()) }

    // This is the shape most definitions here follow. getDao for the DBO class is passed through
    // requireNonNull, so a null result throws NullPointerException from this definition instead of
    // being stored in the Impl. The same body is repeated in getAccessKeyDao, so a change here has
    // to be made there too.
    single<AccessKeyDao> {
        AccessKeyDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(AccessKeyDBO::class.java)
            )
        )
    }
    single<AccountDao> {
        AccountDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(AccountDBO::class.java)
            )
        )
    }
    single<AttributeDao> {
        AttributeDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(AttributeDBO::class.java)
            )
        )
    }
    // The interface is GeolocationDao, but the dao is looked up by GeoDBO's class. The lookup key
    // is always the DBO class passed to getDao, never the interface name.
    single<GeolocationDao> {
        GeolocationDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(GeoDBO::class.java)
            )
        )
    }
    single<GroupProductModelDao> {
        GroupProductModelDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(GroupProductModelDBO::class.java)
            )
        )
    }
    single<InnerStepPartsDao> {
        InnerStepPartsDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(InnerStepPartsDBO::class.java)
            )
        )
    }
    // ManufactureDao is paired with ManufacturerDBO. Any new binding must pass the DBO class whose
    // table the Impl expects.
    single<ManufactureDao> {
        ManufactureDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(ManufacturerDBO::class.java)
            )
        )
    }
    single<MarkDao> {
        MarkDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(MarkDBO::class.java)
            )
        )
    }
    single<NotificationsDao> {
        NotificationsDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(NotificationDBO::class.java)
            )
        )
    }
    single<NpsReviewStatusDao> {
        NpsReviewStatusDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(NpsReviewStatusDBO::class.java)
            )
        )
    }
    single<PartsListDao> {
        PartsListDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(PartsListDBO::class.java)
            )
        )
    }
    single<PdfDao> {
        PdfDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(PdfDBO::class.java)
            )
        )
    }
    single<PlayerUiConfigDao> {
        PlayerUiConfigDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(PlayerUiConfigDBO::class.java)
            )
        )
    }
    // ProcedureDaoImpl receives the whole database rather than a typed dao. Any getDao calls and
    // any null handling for it happen inside the Impl, not in this module.
    single<ProcedureDao> { ProcedureDaoImpl(get<OrmLiteBiltDatabase>()) }
    single<ProcedurePurchaseDao> {
        ProcedurePurchaseDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(ProcedurePurchaseDBO::class.java)
            )
        )
    }
    // ProductDAOImpl also takes the database directly. The same holds for the purchase list,
    // related product, step and tool definitions, so none of these six goes through requireNonNull
    // here.
    single<ProductDAO> { ProductDAOImpl(get<OrmLiteBiltDatabase>()) }
    single<ProductAnalyticsInfoDao> {
        ProductAnalyticsInfoDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(ProductAnalyticsInfoDBO::class.java)
            )
        )
    }
    // The same construction appears in getProductModelDao. The two must stay in step, or callers
    // of that function get a differently built DAO.
    single<ProductModelDAO> {
        ProductModelDAOImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(
                    ProductModelDBO::class.java
                )
            )
        )
    }
    // The same construction appears in getPurchaseListDao.
    single<PurchaseListDao> { PurchaseListDaoImpl(get<OrmLiteBiltDatabase>()) }
    single<ReceiptDao> {
        ReceiptDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(ReceiptDBO::class.java)
            )
        )
    }
    single<RegistrationDao> {
        RegistrationDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(RegistrationDBO::class.java)
            )
        )
    }
    // Like the other database-taking Impls, this one is built without any check on getDao here.
    single<RelatedProductDao> { RelatedProductDaoImpl(get<OrmLiteBiltDatabase>()) }
    single<SocialSharingDao> {
        SocialSharingDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(SocialSharingDBO::class.java)
            )
        )
    }
    // StepDaoImpl gets the database itself, so the step table lookup is its own concern.
    single<StepDao> { StepDaoImpl(get<OrmLiteBiltDatabase>()) }
    single<StepDurationDao> {
        StepDurationDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(StepDurationDBO::class.java)
            )
        )
    }
    single<TermsOfUseDao> {
        TermsOfUseDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(TermsOfUseDBO::class.java)
            )
        )
    }
    // ToolDaoImpl is built the same way as StepDaoImpl, from the database directly.
    single<ToolDao> { ToolDaoImpl(get<OrmLiteBiltDatabase>()) }
    // This is the last typed-dao binding. A new DAO added in this style needs its DBO class passed
    // to getDao and the result checked with requireNonNull, as above.
    single<VideoDao> {
        VideoDaoImpl(
            Objects.requireNonNull(
                get<OrmLiteBiltDatabase>().getDao(VideoDBO::class.java)
            )
        )
    }
}

/** The compiled start list's form: puts the database definitions into the given module. */
fun declareDatabaseModule(module: Module) {
    // Including databaseModule makes loading the given module also load every definition above,
    // together with the createdAtStart false setting they share.
    module.includes(databaseModule)
}

/** Definition bodies that other modules reuse, built as in databaseModule. */
@Suppress("UNUSED_PARAMETER")
fun getAccessKeyDao(scope: Scope, params: ParametersHolder): AccessKeyDao =
    AccessKeyDaoImpl(Objects.requireNonNull(scope.get<OrmLiteBiltDatabase>().getDao(AccessKeyDBO::class.java)))

/**
 * This builds a fresh ProductModelDAOImpl on each call, and nothing in the function caches it.
 * Sharing depends on how the caller registers it. The database is resolved from the scope passed
 * in, so that scope must be able to see the OrmLiteBiltDatabase single, and params is not read.
 */
@Suppress("UNUSED_PARAMETER")
fun getProductModelDao(scope: Scope, params: ParametersHolder): ProductModelDAO =
    ProductModelDAOImpl(Objects.requireNonNull(scope.get<OrmLiteBiltDatabase>().getDao(ProductModelDBO::class.java)))

/**
 * As with getProductModelDao, this creates a new PurchaseListDaoImpl per call from the scope's
 * database, with no requireNonNull step because the Impl takes the database itself.
 */
@Suppress("UNUSED_PARAMETER")
fun getPurchaseListDao(scope: Scope, params: ParametersHolder): PurchaseListDao =
    PurchaseListDaoImpl(scope.get<OrmLiteBiltDatabase>())
