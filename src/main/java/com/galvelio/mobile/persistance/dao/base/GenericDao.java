/*
 * Gives subclasses static access to ORMLite DAOs for each stored entity, all obtained from the
 * DatabaseHelper singleton, plus a shared error display and a transaction wrapper. Subclasses call
 * a getter for each operation rather than keeping a DAO, so every operation goes back to
 * DatabaseHelper.getDao. The getters pass SQLException on, and the calling DAO methods usually
 * catch it, call showException and return a fallback value. callInTransaction runs a Callback body
 * on the shared connection source so that a group of DAO calls commit or roll back together.
 */
package com.galvelio.mobile.persistance.dao.base;

import com.galvelio.mobile.app.BiltApplication;
import com.galvelio.mobile.model.entities.Account;
import com.galvelio.mobile.model.entities.Attribute;
import com.galvelio.mobile.model.entities.InnerStepParts;
import com.galvelio.mobile.model.entities.Manufacture;
import com.galvelio.mobile.model.entities.Mark;
import com.galvelio.mobile.model.entities.Notification;
import com.galvelio.mobile.model.entities.NpsReviewStatus;
import com.galvelio.mobile.model.entities.Partslist;
import com.galvelio.mobile.model.entities.Pdf;
import com.galvelio.mobile.model.entities.PlayerEnter;
import com.galvelio.mobile.model.entities.PlayerExit;
import com.galvelio.mobile.model.entities.Procedure;
import com.galvelio.mobile.model.entities.ProcedurePurchase;
import com.galvelio.mobile.model.entities.Product;
import com.galvelio.mobile.model.entities.ProductModel;
import com.galvelio.mobile.model.entities.Purchaselist;
import com.galvelio.mobile.model.entities.Receipt;
import com.galvelio.mobile.model.entities.Registration;
import com.galvelio.mobile.model.entities.ScreenOff;
import com.galvelio.mobile.model.entities.StatisticsMessage;
import com.galvelio.mobile.model.entities.Step;
import com.galvelio.mobile.model.entities.StepDuration;
import com.galvelio.mobile.model.entities.StepDurationReport;
import com.galvelio.mobile.model.entities.Token;
import com.galvelio.mobile.model.entities.Tool;
import com.galvelio.mobile.model.entities.ToolAttributes;
import com.galvelio.mobile.model.entities.Video;
import com.galvelio.mobile.model.entities.related.RelatedProject;
import com.galvelio.mobile.persistance.DatabaseHelper;
import com.galvelio.mobile.utils.ExceptionDisplay;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;

import app.domain.data.modules.storage.tables.geo.entity.Geo;
import app.domain.data.modules.storage.tables.player.entity.PlayerUiConfig;
import app.domain.data.modules.storage.tables.terms.entity.TermsOfUse;
import app.domain.data.common.products.model.GroupProductModel;

import java.sql.SQLException;

/**
 * Generic class for each DAO.
 */
public class GenericDao<T, PK> {

    /**
     * Like each getter below, this asks the DatabaseHelper singleton for the DAO of one entity
     * class on every call and passes any SQLException to the caller.
     */
    protected static Dao<Account, Integer> getAccountDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(Account.class);
    }

    protected static Dao<Attribute, Integer> getAttributeDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(Attribute.class);
    }

    /**
     * Geo, PlayerUiConfig, TermsOfUse and GroupProductModel come from another package, yet their
     * DAOs come from the same DatabaseHelper as the rest.
     */
    protected static Dao<Geo, Integer> getGeoDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(Geo.class);
    }

    protected static Dao<GroupProductModel, Integer> getGroupProductModelDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(GroupProductModel.class);
    }

    protected static Dao<InnerStepParts, Integer> getInnerStepPartsDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(InnerStepParts.class);
    }

    protected static Dao<Manufacture, Integer> getManufactureDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(Manufacture.class);
    }

    protected static Dao<Mark, Integer> getMarkDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(Mark.class);
    }

    protected static Dao<Notification, Integer> getNotificationsDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(Notification.class);
    }

    protected static Dao<NpsReviewStatus, Integer> getNpsReviewStatusModelDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(NpsReviewStatus.class);
    }

    protected static Dao<Partslist, Integer> getPartslistDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(Partslist.class);
    }

    protected static Dao<Pdf, Integer> getPdfDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(Pdf.class);
    }

    protected static Dao<PlayerEnter, Integer> getPlayerEnterDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(PlayerEnter.class);
    }

    protected static Dao<PlayerExit, Integer> getPlayerExitDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(PlayerExit.class);
    }

    protected static Dao<PlayerUiConfig, Integer> getPlayerUiConfigDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(PlayerUiConfig.class);
    }

    protected static Dao<Procedure, Integer> getProcedureDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(Procedure.class);
    }

    protected static Dao<ProcedurePurchase, Integer> getProcedurePurchaseDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(ProcedurePurchase.class);
    }

    protected static Dao<Product, Integer> getProductDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(Product.class);
    }

    protected static Dao<ProductModel, Integer> getProductModelDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(ProductModel.class);
    }

    protected static Dao<Purchaselist, Integer> getPurchaselistDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(Purchaselist.class);
    }

    protected static Dao<Receipt, Integer> getReceiptDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(Receipt.class);
    }

    protected static Dao<Registration, Integer> getRegistrationDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(Registration.class);
    }

    protected static Dao<RelatedProject, Integer> getRelatedProjectDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(RelatedProject.class);
    }

    protected static Dao<ScreenOff, Integer> getScreenOffDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(ScreenOff.class);
    }

    protected static Dao<StatisticsMessage, Integer> getStatisticsMessageDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(StatisticsMessage.class);
    }

    protected static Dao<Step, Integer> getStepDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(Step.class);
    }

    protected static Dao<StepDuration, Integer> getStepDurationDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(StepDuration.class);
    }

    protected static Dao<StepDurationReport, Integer> getStepDurationReportDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(StepDurationReport.class);
    }

    protected static Dao<TermsOfUse, Integer> getTermsOfUseDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(TermsOfUse.class);
    }

    protected static Dao<Token, Integer> getTokenDao()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(Token.class);
    }

    /**
     * Returns a DAO for ToolAttributes, the same entity class that getToolAttributesDao below asks
     * for.
     */
    protected static Dao<ToolAttributes, Integer> getToolAttributes()
        throws SQLException {
        return DatabaseHelper.getInstance().getDao(ToolAttributes.class);
    }

    protected static Dao<ToolAttributes, Integer> getToolAttributesDao() throws SQLException {
        return DatabaseHelper.getInstance().getDao(ToolAttributes.class);
    }

    /**
     * ToolDaoImpl uses this getter for every tool operation. It also uses getProductDao and
     * getProcedureDao when it joins.
     */
    protected static Dao<Tool, Integer> getToolDao() throws SQLException {
        return DatabaseHelper.getInstance().getDao(Tool.class);
    }

    /**
     * VideoDao's static create and delete methods go through this getter.
     */
    protected static Dao<Video, Integer> getVideoDao() throws SQLException {
        return DatabaseHelper.getInstance().getDao(Video.class);
    }

    /**
     * Shared failure handler that passes the exception and the application context to
     * ExceptionDisplay. It does not rethrow, so DAO methods that call it in their catch blocks
     * carry on and return their fallback value.
     */
    protected static void showException(Exception exception) {
        ExceptionDisplay.showException(BiltApplication.getInstance().getApplicationContext(), exception);
    }

    /**
     * Runs the callback in one transaction on the shared connection source. If run throws
     * SQLException, TransactionManager rolls back all its changes, and the exception is shown here
     * and passed on. A null callback does nothing.
     */
    protected static void callInTransaction(final Callback callback) throws SQLException {
        // The transaction is bound to this connection source, so only work done through it is
        // committed or rolled back together.
        final ConnectionSource connectionSource = DatabaseHelper.getInstance().getConnectionSource();
        try {
            // TransactionManager takes a Callable, so the lambda wraps the value-less Callback and
            // returns null; the transaction commits when the lambda returns normally.
            TransactionManager.callInTransaction(connectionSource, () -> {
                // The null check sits inside the transaction, so a null callback still opens and
                // commits an empty transaction.
                if (callback != null) {
                    callback.run();
                }
                return null;
            });
        } catch (SQLException exception) {
            // Only SQLException is caught here; it is shown once and rethrown so the caller can
            // stop any work that depended on the changes.
            showException(exception);
            throw exception;
        }
    }

    /**
     * Body of a transaction; run may throw SQLException directly, so DAO calls inside it need no
     * try block, and a throw leads to the rollback.
     */
    public interface Callback {

        /**
         * Returns nothing, so any result has to be written to state the caller already holds.
         */
        void run() throws SQLException;
    }
}
