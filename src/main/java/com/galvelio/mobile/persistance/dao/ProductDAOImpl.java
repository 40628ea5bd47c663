/*
 * Stores, looks up, updates and deletes Product rows through the ORMLite DAO supplied by
 * GenericDao, using one lazily created instance. The synchronous methods catch SQLException, log
 * it, and return a fallback: null, an empty list, -1, or the product that was passed in. The
 * Single variants run the same lookups when subscribed, and most of them turn a missing row into
 * onError. Deleting a product stops its running download, saves its step timings as an analytics
 * report, removes the dependent rows through the other DAOs in Services, and deletes the product
 * row last. Manufacturer queries first load the matching Manufacture rows, then match products
 * whose own or parent manufacture is any of them.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.Services;
import com.galvelio.mobile.model.entities.Account;
import com.galvelio.mobile.model.entities.Manufacture;
import com.galvelio.mobile.model.entities.Product;
import com.galvelio.mobile.model.entities.Registration;
import com.galvelio.mobile.model.entities.StepDuration;
import com.galvelio.mobile.model.entities.StepDurationReport;
import com.galvelio.mobile.persistance.DatabaseHelper;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.galvelio.mobile.service.DownloadService;
import com.galvelio.mobile.utils.Analytics;
import com.galvelio.mobile.utils.AnalyticsSession;
import com.galvelio.mobile.utils.ErrorLogger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDAOImpl extends GenericDao<Product, Integer> implements ProductDAO {
    /**
     * Created by getInstance and set back to null by clearInstance, so the next getInstance builds
     * a new instance.
     */
    private static ProductDAOImpl instance;

    private ProductDAOImpl() {
    }

    /**
     * queryForAll catches SQLException itself, so a database failure reaches subscribers as an
     * empty list, not as onError.
     */
    private void emitAllProducts(SingleEmitter<List<Product>> emitter) throws Exception {
        emitter.onSuccess(queryForAll());
    }

    /**
     * Emits the newest product that is in My Stuff and has a download date. Errors both when the
     * table is empty and when no row qualifies.
     */
    private void emitLastDownloadedProduct(SingleEmitter<Product> emitter)  throws Exception {
        List<Product> products = queryForAll();
        if (products.isEmpty()) {
            emitter.onError(new IllegalArgumentException("Not found products"));
        } else {
            // Newest products come last, so search from the end
            Collections.reverse(products);
            for (Product product : products) {
                if (product.isInMyStuff() && product.getDownloadDate() != null) {
                    emitter.onSuccess(product);
                    // The return ends the search at the first match, which is the newest one after
                    // the reverse. It also skips the trailing onError.
                    return;
                }
            }
            emitter.onError(new IllegalArgumentException("Not found products"));
        }

    }

    /**
     * A null from queryProductById (no row, or an SQLException it logged) becomes onError, with
     * the requested id in the message.
     */
    private void emitProductById(int productId, SingleEmitter<Product> emitter) throws Exception {
        Product product = queryProductById(productId);
        if (product != null) {
            emitter.onSuccess(product);
        } else {
            emitter.onError(new IllegalArgumentException("queryProductByIdSingle product is null " + productId));
        }
    }

    /**
     * Builds the instance on first use, or again after clearInstance has reset it.
     */
    public static ProductDAOImpl getInstance() {
        if (instance == null) {
            instance = new ProductDAOImpl();
        }
        return instance;
    }

    /**
     * Same success and error handling as emitProductById, but keyed on the integration id column.
     */
    private void emitProductByModelIntegrationId(String productModelIntegrationId, SingleEmitter<Product> emitter) throws Exception {
        Product product = queryProductByModelIntegrationId(productModelIntegrationId);
        if (product != null) {
            emitter.onSuccess(product);
        } else {
            emitter.onError(new IllegalArgumentException("queryProductByModelIntegrationIdSingle product is null " + productModelIntegrationId));
        }
    }

    /**
     * Collects every StepDuration of the product into one analytics JSON payload and stores it as
     * a StepDurationReport. Saves nothing when the product has no step durations.
     */
    private void saveStepDurationReport(int productId) {
        List<StepDuration> stepDurations = Services.getStepDurationDao().getByProductId(productId);

        if (!stepDurations.isEmpty()) {
            JSONArray stepDurationOverviewArray = new JSONArray();
            // One random session id per report, shared by every step event built below.
            AnalyticsSession analyticsSession = new AnalyticsSession(UUID.randomUUID());
            // Each pass overwrites this value, so the report is tagged with the assembly session
            // of the last StepDuration in the list, even if earlier rows carry other sessions.
            int assemblySession = -1;
            for (StepDuration stepDuration : stepDurations) {
                assemblySession = stepDuration.getAssemblySession();
                JSONObject stepDurationOverviewJSON = null;
                // A step whose JSON fails is logged and left out; the remaining steps still go
                // into the array.
                try {
                    stepDurationOverviewJSON = analyticsSession.createStepFinishedEventJson(stepDuration);

                } catch (JSONException e) {
                    ErrorLogger.e("Analytics. Incorrect json");
                    e.printStackTrace();
                }

                if (stepDurationOverviewJSON != null) {
                    stepDurationOverviewArray.put(stepDurationOverviewJSON);
                }
            }

            // If every step failed to serialise, no report is written.
            if (stepDurationOverviewArray.length() > 0) {
                try {
                    // The common analytics body gets the collected events under "events", and the
                    // whole object is stored as one string.
                    JSONObject jsonObject = Analytics.generateCommonBodyJSON();
                    jsonObject.put("events", stepDurationOverviewArray);
                    String data = jsonObject.toString();
                    StepDurationReport stepDurationReport = new StepDurationReport(assemblySession, data);
                    StepDurationReportDao.save(stepDurationReport);
                } catch (JSONException e) {
                    ErrorLogger.e("Analytics. Incorrect Analytics.generateCommonBodyJSON");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only stops DownloadService when it is running and its current product has the same product
     * id as the one being deleted. A download of a different product keeps running.
     */
    private void stopDownloadServiceIfNeeded(Product product) {
        boolean isDownloadingServiceRunning = Services.getServiceUtils().isDownloadingServiceRunning();

        if (isDownloadingServiceRunning) {
            Product productInService = Services.getServiceProduct().getServiceProduct();
            if (productInService != null && productInService.getProductId() == product.getProductId()) {
                DownloadService.stopService();
            }
        }
    }

    @Override
    public void clearInstance() {
        // The next getInstance call will create a fresh instance.
        instance = null;
    }

    @Override
    public Product create(Product product) {
        try {
            // The passed object is returned whether or not the insert succeeded, so the return
            // value does not show a failure; an SQLException is only logged.
            getProductDao().create(product);
        } catch (SQLException e) {
            showException(e);
        }
        return product;
    }

    @Override
    public void delete(Product product){
        try {
            // The download stop and the report must come first. saveStepDurationReport reads the
            // step durations that are deleted further down, and stopping the service first keeps
            // it from writing to this product while its rows go away.
            stopDownloadServiceIfNeeded(product);
            int productId = product.getProductId();
            saveStepDurationReport(productId);
            AnalyticsSession.submitStats(false, new ArrayList<>());

            // Dependent rows are removed through their own DAOs before the product row. The
            // attribute is deleted as an object, while the others are deleted by product or
            // product id.
            Services.getManufactureDao().deleteByProduct(product);
            Services.getAttributeDao().delete(product.getAttribute());
            Services.getToolDao().deleteByProduct(product);
            Services.getStepDao().deleteByProduct(product);
            Services.getRegistrationDao().deleteByProduct(product);
            Services.getPartslistDao().deleteByProduct(product);
            Services.getPurchaseListDao().deleteByProduct(product);
            Services.getProductModelDao().deleteByProductId(productId);
            Services.getStepDurationDao().deleteByProductId(product.getProductId());
            Services.getProcedureDao().deleteByProduct(product);
            Services.getStepDurationDao().deleteByProductId(productId);
            // The product row goes last. An SQLException here is only logged, and the dependent
            // rows removed above stay deleted.
            getProductDao().delete(product);
        } catch (SQLException e) {
            showException(e);
        }
    }

    @Override
    public void deleteAllSecuredAccessKeysProducts() {
        try {
            Dao<Product, Integer> productDao = getProductDao();
            // Selects every product whose is_access_key_secured column is true and runs the full
            // delete cascade on each one.
            List<Product> products = productDao.queryBuilder().where().eq("is_access_key_secured", true).query();
            for (Product product : products) {
                this.delete(product);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteByModelIntegrationIds(List<String> integrationIds) {
        try {
            Dao<Product, Integer> productDao = getProductDao();
            // Matches products whose integration id column value is in the list, and applies the
            // same full delete to each of them.
            List<Product> products = productDao.queryBuilder().where().in("FIELD_INTEGRATION_ID", integrationIds).query();
            for (Product product : products) {
                this.delete(product);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears steps, parts list, purchase list, procedures and tools before a product's content is
     * reloaded. The product row, its manufacture, attribute, registrations, model and step
     * durations stay. A null product does nothing.
     */
    @Override
    public void deleteDataBeforeUpdate(Product product) {
        if(product==null){
            return;
        }
        Services.getStepDao().deleteByProduct(product);
        Services.getPartslistDao().deleteByProduct(product);
        Services.getPurchaseListDao().deleteByProduct(product);
        Services.getProcedureDao().deleteByProduct(product);
        Services.getToolDao().deleteByProduct(product);
    }

    @Override
    public List<Product> productsByManufactureId(int manufactureId) {
        List<Product> products = new ArrayList<>();
        try {
            QueryBuilder<Product, Integer> queryBuilder = getProductDao().queryBuilder();

            Where<Product, Integer> where = queryBuilder.where();
            QueryBuilder<Manufacture, Integer> queryBuilderManufacture = getManufactureDao().queryBuilder();
            queryBuilderManufacture.where().eq("manufacture_id", manufactureId);
            List<Manufacture> manufactures = queryBuilderManufacture.query();
            if (manufactures != null && !manufactures.isEmpty()) {
                for (int i = 0; i < manufactures.size(); i++) {
                    Manufacture manufacture = manufactures.get(i);
                    // The first pair opens the where clause; every later pair needs a leading or()
                    // to join the clause already built.
                    if (i == 0) {
                        where.eq("manufacture_id", manufacture.getId()).or().eq("parent_manufacture_id", manufacture.getId());
                    } else {
                        where.or().eq("manufacture_id", manufacture.getId()).or().eq("parent_manufacture_id", manufacture.getId());
                    }
                }
                queryBuilder.setWhere(where);
                products = queryBuilder.query();
            }
        } catch (SQLException e) {
            GenericDao.showException(e);
        }

        return products;
    }

    @Override
    public List<Product> queryForAll() {
        try {
            return getProductDao().queryForAll();
        } catch (SQLException e) {
            GenericDao.showException(e);
            // The product table is missing: recreate the schema
            try {
                // If the table exists, the failure has some other cause, so no tables are dropped.
                if (getProductDao().isTableExists()) return new ArrayList<>();
            } catch (SQLException e1) {
                // If even the existence check fails, nothing is dropped and an empty list is
                // returned.
                GenericDao.showException(e1);
                return new ArrayList<>();
            }
            DatabaseHelper.getInstance().dropTables(DatabaseHelper.getInstance().getConnectionSource());
            try {
                DatabaseHelper.getInstance().onCreate(DatabaseHelper.getInstance().getWritableDatabase());
            } catch (IllegalStateException e1) {
                GenericDao.showException(e1);
            }
            return new ArrayList<>();
        }
    }

    @Override
    public Single<List<Product>> queryForAllSingle() {
        // The query runs when the Single is subscribed, on the subscriber's thread or scheduler,
        // not when this method is called.
        return Single.create(this::emitAllProducts);
    }

    @Override
    public List<Product> queryForByKeywords(List<String> keywords){
        List<Product> products = new ArrayList<>();
        if (keywords.isEmpty()) {
            return queryForAll();
        }

        try {
            QueryBuilder<Product, Integer> queryBuilder = getProductDao().queryBuilder();
            Where<Product, Integer> where = queryBuilder.where();

            for (int i = 0; i < keywords.size(); i++) {
                String keyword = "%" + keywords.get(i) + "%";

                if(i == 0){
                    where.like("field_search_keywords", keyword);
                }
                else{
                    where.and().like("field_search_keywords", keyword);
                }
            }
            queryBuilder.setWhere(where);
            products = queryBuilder.query();
        } catch (SQLException e) {
            GenericDao.showException(e);
        }
        return products;
    }

    @Override
    public Product queryForProductByIdAndAccount(Integer productId, Account account) {

        Product product = null;

        try {
            if(account == null) {
                product = getProductDao().queryBuilder()
                                        .where()
                                        .eq("product_actual_id", productId)
                                        .queryForFirst();

            } else {
                product = getProductDao().queryBuilder()
                                        .where()
                                        .eq("product_actual_id", productId)
                                        .and()
                                        .eq("account_id", account)
                                        .queryForFirst();
            }
        } catch (SQLException e) {
            GenericDao.showException(e);
        }

        return product;
    }

    @Override
    public List<Registration> queryForProductRegistration(Integer productId, Account account) {
        List<Registration> registrations = new ArrayList<>();
        Product product = null;

        try {
            if(account == null) {
                product = getProductDao().queryBuilder()
                        .where()
                        .eq("product_actual_id", productId)
                        .queryForFirst();

            } else {
                product = getProductDao().queryBuilder()
                        .where()
                        .eq("product_actual_id", productId)
                        .and()
                        .eq("account_id", account)
                        .queryForFirst();
            }
        } catch (SQLException e) {
            GenericDao.showException(e);
        }

        if (product != null && product.getRegistrations() != null) {
            registrations.addAll(product.getRegistrations());
        }

        return registrations;
    }

    @Override
    public Single<Product> queryLastMyDownloadedStuffProduct() {
        // Subscribers get onError when no downloaded product in My Stuff exists.
        return Single.create(this::emitLastDownloadedProduct);
    }

    @Override
    public Product queryProductById(Integer productId){

        Product product = null;

        try {
            product = getProductDao().queryBuilder()
                        .where()
                        .eq("product_actual_id", productId)
                        .queryForFirst();

        } catch (SQLException e) {
            GenericDao.showException(e);
        }

        return product;
    }

    @Override
    public Single<Product> queryProductByIdSingle(int productId) {
        return Single.create(emitter -> emitProductById(productId, emitter));
    }

    @Override
    public Product queryProductByModelIntegrationId(String productModelIntegrationId) {
        Product product = null;
        try {
            product = getProductDao().queryBuilder().where().eq("FIELD_INTEGRATION_ID", productModelIntegrationId).queryForFirst();
        } catch (SQLException e) {
            showException(e);
        }
        return product;
    }

    @Override
    public Single<Product> queryProductByModelIntegrationIdSingle(String productModelIntegrationId) {
        return Single.create(emitter -> emitProductByModelIntegrationId(productModelIntegrationId, emitter));
    }

    @Override
    public Single<List<Product>> queryProductsByManufacturerId(int manufactureId){
        return Single.create(emitter -> {
            QueryBuilder<Product, Integer> queryBuilder = getProductDao().queryBuilder();

            Where<Product, Integer> where = queryBuilder.where();
            QueryBuilder<Manufacture, Integer> queryBuilderManufacture = getManufactureDao()
                    .queryBuilder();
            queryBuilderManufacture.where().eq("manufacture_id", manufactureId);
            List<Manufacture> manufactures = queryBuilderManufacture.query();
            // With no matching manufacture, the code skips this block and emits an empty list.
            if (manufactures != null && !manufactures.isEmpty()) {
                for (int i = 0; i < manufactures.size(); i++) {
                    Manufacture manufacture = manufactures.get(i);
                    if (i == 0) {
                        where.eq("manufacture_id", manufacture.getId()).or().eq("parent_manufacture_id", manufacture.getId());
                    } else {
                        where.or().eq("manufacture_id", manufacture.getId()).or().eq("parent_manufacture_id", manufacture.getId());
                    }
                }
                queryBuilder.setWhere(where);
                emitter.onSuccess(queryBuilder.query());
            }
            emitter.onSuccess(new ArrayList<>());
        });
    }

    @Override
    public int update(int productId, String columnName, Object value){
        int update = -1;
        try {
            UpdateBuilder<Product, Integer> updateBuilder = getProductDao().updateBuilder();
            updateBuilder.where().eq("product_actual_id", productId);
            updateBuilder.updateColumnValue(columnName, value);
            update = updateBuilder.update();
        } catch (SQLException e) {
            GenericDao.showException(e);
        }
        return update;
    }

    @Override
    public int update(String productModelIntegrationId, String columnName, Object value) {
        int update = -1;
        try {
            UpdateBuilder<Product, Integer> updateBuilder = getProductDao().updateBuilder();
            updateBuilder.where().eq("FIELD_INTEGRATION_ID", productModelIntegrationId);
            updateBuilder.updateColumnValue(columnName, value);
            update = updateBuilder.update();
        } catch (SQLException e) {
            GenericDao.showException(e);
        }
        return update;
    }

    @Override
    public Product update(Product product) {
        try {
            getProductDao().update(product);
        } catch (SQLException e) {
            GenericDao.showException(e);
        }
        return product;
    }

    @Override
    public Product update(Product product, String name, Object value) {
        Product updated = null;
        try {
            Dao<Product, Integer> productDao = getProductDao();
            UpdateBuilder<Product, Integer> updateBuilder = productDao.updateBuilder();
            updateBuilder.where().eq("id", product.getId());
            updateBuilder.updateColumnValue(name, value);
            updateBuilder.update();

            updated = productDao.queryForId(product.getId());
        } catch (SQLException e) {
            // Logged through ErrorLogger rather than showException, unlike the other methods here.
            ErrorLogger.e(e, false);
        }
        if (updated!=null) {
            return updated;
        }
        else {
            return product;
        }

    }

    @Override
    public void updateAllProductsNotOnBackend() {
        List<Product> products = queryForAll();
        for (Product product : products) {
            update(product, "is_already_on_backend", false);
        }
    }

    @Override
    public void updateProductsAlreadyOnBackendByIds(List<String> integrationIds) {
        if (integrationIds.isEmpty()) {
            return;
        }
        try {
            UpdateBuilder<Product, Integer> updateBuilder = getProductDao().updateBuilder();
            Where<Product, Integer> updateBuilderWhere = updateBuilder.where();

            for (String id : integrationIds) {
                // Example: ids ["a","b","c"] push three equality clauses, and or(3) below combines
                // them into a single condition.
                updateBuilderWhere.eq("FIELD_INTEGRATION_ID", id);
            }
            // Join all the id clauses with OR
            updateBuilderWhere.or(integrationIds.size());
            updateBuilder.setWhere(updateBuilderWhere);
            // Only the listed products are set to true; other rows keep their current flag, which
            // updateAllProductsNotOnBackend is used to reset.
            updateBuilder.updateColumnValue("is_already_on_backend", true);
            updateBuilder.update();
        } catch (SQLException e) {
            showException(e);
        }
    }
}
