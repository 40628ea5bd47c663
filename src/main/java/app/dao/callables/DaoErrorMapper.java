/*
 * Routes a Throwable to one of eighteen static DAO error handlers, chosen by the integer fixed at
 * construction, and passes along the SingleEmitter stored with it. One class serves many Rx
 * queries this way: each query site builds an instance with its own emitter and index, and invoke
 * is later called with the failure. Whatever the chosen handler returns becomes invoke's return
 * value unchanged.
 */
package app.dao.callables;

import com.galvelio.database.dao.access_key.AccessKeyDaoImpl;
import com.galvelio.database.dao.player_ui_config.PlayerUiConfigDaoImpl;
import com.galvelio.database.dao.procedure.ProcedureDaoImpl;
import com.galvelio.database.dao.product.ProductDAOImpl;
import com.galvelio.database.dao.product_analytics_info.ProductAnalyticsInfoDaoImpl;
import com.galvelio.database.dao.product_model.ProductModelDAOImpl;
import com.galvelio.database.dao.registration.RegistrationDaoImpl;
import com.galvelio.database.dao.related_product.RelatedProductDaoImpl;
import com.galvelio.database.dao.social_sharing.SocialSharingDaoImpl;
import com.galvelio.database.dao.terms_of_use.TermsOfUseDaoImpl;

import io.reactivex.rxjava3.core.SingleEmitter;
import z10.l_2;

public final class DaoErrorMapper implements l_2 {
    /**
     * Selects the handler: each value from 0 to 16 has its own case, and any other value,
     * including negatives or 17 and above, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Passed unchanged as the first argument to whichever handler is chosen.
     */
    public final SingleEmitter emitter;

    // Hands the error to the DAO handler selected by caseIndex.
    @Override
    public final Object invoke(Object e) {
        // For example, caseIndex 5 calls AccessKeyDaoImpl.onGetAllActiveTokenShaRxError, while
        // caseIndex 42 reaches createAndReturnError. Every branch casts e to Throwable, so a
        // non-Throwable argument throws ClassCastException before any handler runs.
        switch (caseIndex) {
            case 0: {
                return ProductModelDAOImpl.getProductModelByProductIdRxError(emitter, (Throwable) e);
            }
            case 1: {
                return RegistrationDaoImpl.onError(emitter, (Throwable) e);
            }
            case 2: {
                return RelatedProductDaoImpl.handleGetByParentIntegrationIdError(emitter, (Throwable) e);
            }
            case 3: {
                return SocialSharingDaoImpl.handleGetByProductIntegrationIdError(emitter, (Throwable) e);
            }
            case 4: {
                return AccessKeyDaoImpl.onGetAllUnSecuredAccessKeysError(emitter, (Throwable) e);
            }
            case 5: {
                return AccessKeyDaoImpl.onGetAllActiveTokenShaRxError(emitter, (Throwable) e);
            }
            case 6: {
                return AccessKeyDaoImpl.onQueryForAllRxError(emitter, (Throwable) e);
            }
            case 7: {
                return AccessKeyDaoImpl.onCheckTokenError(emitter, (Throwable) e);
            }
            case 8: {
                return TermsOfUseDaoImpl.forwardGetTermsOfUseByTokenIdError(emitter, (Throwable) e);
            }
            case 9: {
                return PlayerUiConfigDaoImpl.getPlayerUiConfigErrorHandler(emitter, (Throwable) e);
            }
            case 10: {
                return ProcedureDaoImpl.onError(emitter, (Throwable) e);
            }
            case 11: {
                return ProductDAOImpl.onQueryProductsByManufacturerIdError(emitter, (Throwable) e);
            }
            case 12: {
                return ProductDAOImpl.onQueryProductByIdSingleError(emitter, (Throwable) e);
            }
            case 13: {
                return ProductDAOImpl.onQueryProductByModelIntegrationIdSingleError(emitter, (Throwable) e);
            }
            case 14: {
                return ProductDAOImpl.onQueryProductByProductIntegrationIdSingleError(emitter, (Throwable) e);
            }
            case 15: {
                return ProductAnalyticsInfoDaoImpl.getByProductIdProcedureIdError(emitter, (Throwable) e);
            }
            case 16: {
                return ProductAnalyticsInfoDaoImpl.getAllError(emitter, (Throwable) e);
            }
            // Catches every index outside 0 to 16, so an out-of-range value is not rejected but
            // sent to this handler.
            default: {
                return ProductAnalyticsInfoDaoImpl.createAndReturnError(emitter, (Throwable) e);
            }
        }
    }

    /**
     * The argument order is emitter then index. Neither value is checked, so a null emitter
     * reaches the handler as it is.
     */
    public DaoErrorMapper(SingleEmitter emitter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.emitter = emitter;
    }
}
