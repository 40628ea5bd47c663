/*
 * Declares storage operations for products: lookups by numeric id, by model or product integration
 * id, by keywords, by manufacturer id or by account, plus create, update, delete and bulk calls
 * over all products or a list of ids. A product is addressed either by its int id or by a string
 * integration id, and several reads and updates exist in both forms.
 */
package com.galvelio.database.product;

import io.reactivex.Completable;
import io.reactivex.Single;
import com.galvelio.database.dao.account.AccountDBO;
import com.galvelio.database.registration.RegistrationDBO;
import com.galvelio.database.utils.DBOResponse;

import java.util.List;

/**
 * Data access for stored products. Most lookups come as a blocking form and as a form returning
 * Single; some writes return Completable.
 */
public interface ProductDAO {

    List<ProductDBO> queryForByKeywords(List<String> keywords);

    void clearInstance();

    ProductDBO queryProductById(int productId);

    ProductDBO queryProductByModelIntegrationId(String modelIntegrationId);

    ProductDBO queryProductByProductIntegrationId(String productIntegrationId);

    /**
     * Column updates take a column name and a value and return an int, while the ProductDBO forms
     * below return a ProductDBO.
     */
    int update(String productIntegrationId, String columnName, Object value);

    int update(int productId, String columnName, Object value);

    ProductDBO update(ProductDBO product);

    ProductDBO update(ProductDBO product, String columnName, Object value);

    List<ProductDBO> queryForAll();

    void delete(ProductDBO productDBO);

    ProductDBO create(ProductDBO productDBO);

    ProductDBO queryForProductByIdAndAccount(Integer productId, AccountDBO account);

    /**
     * Returns RegistrationDBO rows rather than products, selected by product id and account.
     */
    List<RegistrationDBO> queryForProductRegistration(Integer productId, AccountDBO account);
    Completable updateUpdatedDate(String productIntegrationId, String updatedDate);
    Single<List<ProductDBO>> queryForAllSingle();
    Single<ProductDBO> queryProductByIdSingle(int productId);

    Single<ProductDBO> queryProductByModelIntegrationIdSingle(String modelIntegrationId);
    /**
     * Emits the product wrapped in DBOResponse, whereas queryProductByIdSingle above emits a
     * ProductDBO directly.
     */
    Single<DBOResponse<ProductDBO>> queryProductByIdSingleNew(int productId);
    Single<DBOResponse<ProductDBO>> queryProductByProductIntegrationIdSingle(String productIntegrationId);
    void markAllProductsUnregistered();

    void updateProductsAlreadyOnBackendByIds(List<String> productIds);

    List<ProductDBO> getAllByModelIntegrationId(String modelIntegrationId);

    Single<List<ProductDBO>> queryProductsByManufacturerId(int id);
    List<ProductDBO> productsByManufactureId(int id);
}
