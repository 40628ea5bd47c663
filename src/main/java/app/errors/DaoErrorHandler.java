/*
 * Routes a DAO failure to its specific error method. invoke casts its argument to Throwable and
 * hands it, with the emitter captured at construction, to a static method on one of seven DAO
 * implementation classes, then returns whatever that method returns. One class covers all these
 * error paths, and the int id chooses the path, so each instance serves exactly one operation.
 */
package app.errors;

import com.galvelio.database.dao.access_key.AccessKeyDaoImpl;
import com.galvelio.database.dao.geolocation.GeolocationDaoImpl;
import com.galvelio.database.dao.player_ui_config.PlayerUiConfigDaoImpl;
import com.galvelio.database.dao.product.ProductDAOImpl;
import com.galvelio.database.dao.product_analytics_info.ProductAnalyticsInfoDaoImpl;
import com.galvelio.database.dao.registration.RegistrationDaoImpl;
import com.galvelio.database.dao.terms_of_use.TermsOfUseDaoImpl;

/**
 * Forwards a DAO error to the matching handler, selected by {@code id}.
 */
public final class DaoErrorHandler implements z10.l_2 {
    /**
     * Fixed at construction; ids 0 to 15 each pick one handler, and any other value, negative ones
     * included, reaches the default.
     */
    public final int id;
    /**
     * Passed as-is to whichever handler id selects.
     */
    public final h00.c_2 emitter;

    public DaoErrorHandler(h00.c_2 emitter, int id) {
        this.id = id;
        this.emitter = emitter;
    }

    @Override // z10.l_2
    public final Object invoke(Object obj) {
        // A non-Throwable argument fails the cast with ClassCastException before any handler runs.
        switch (this.id) {
            case 0:
                return RegistrationDaoImpl.onSaveError(this.emitter, (Throwable) obj);
            case 1:
                return RegistrationDaoImpl.onUpdateError(this.emitter, (Throwable) obj);
            case 2:
                return RegistrationDaoImpl.onDeleteError(this.emitter, (Throwable) obj);
            case 3:
                return AccessKeyDaoImpl.onDeleteAllSecuredTokensError(this.emitter, (Throwable) obj);
            case 4:
                return AccessKeyDaoImpl.onDeleteAllAndSaveError(this.emitter, (Throwable) obj);
            case 5:
                return AccessKeyDaoImpl.onCreateOrUpdateError(this.emitter, (Throwable) obj);
            case 6:
                return TermsOfUseDaoImpl.forwardCreateOrUpdateError(this.emitter, (Throwable) obj);
            case 7:
                return TermsOfUseDaoImpl.forwardUpdateTermsOfUseError(this.emitter, (Throwable) obj);
            case 8:
                return TermsOfUseDaoImpl.forwardDeleteAllError(this.emitter, (Throwable) obj);
            case 9:
                return GeolocationDaoImpl.invokeDeleteAllAndSaveError(this.emitter, (Throwable) obj);
            case 10:
                return PlayerUiConfigDaoImpl.updatePlayerUiConfigErrorHandler(this.emitter, (Throwable) obj);
            case 11:
                return PlayerUiConfigDaoImpl.removeAllErrorHandler(this.emitter, (Throwable) obj);
            case 12:
                return ProductDAOImpl.onMarkAllProductsUnregisteredError(this.emitter, (Throwable) obj);
            case 13:
                return ProductDAOImpl.onUpdateUpdatedDateError(this.emitter, (Throwable) obj);
            case 14:
                return ProductAnalyticsInfoDaoImpl.deleteByProductIdError(this.emitter, (Throwable) obj);
            case 15:
                return ProductAnalyticsInfoDaoImpl.deleteAllByAssemblyProcessIdError(this.emitter, (Throwable) obj);
            // Catches every id not matched above, e.g. 16 or -1, and sends it to createError.
            default:
                return ProductAnalyticsInfoDaoImpl.createError(this.emitter, (Throwable) obj);
        }
    }
}
