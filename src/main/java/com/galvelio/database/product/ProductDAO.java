package com.galvelio.database.product;

import U8.b_2;
import U8.y_2;

import com.galvelio.database.account.AccountDBO;
import com.galvelio.database.registration.RegistrationDBO;
import com.galvelio.database.utils.DBOResponse;

import java.util.List;

/**
 * Data access for stored products. Most lookups come as a blocking form and as a form returning
 * y_2; some writes return b_2.
 */
public interface ProductDAO {

    List<ProductDBO> queryForByKeywords(List<String> keywords);

    void clearInstance();

    ProductDBO queryProductById(int productId);

    ProductDBO queryProductByModelIntegrationId(String modelIntegrationId);

    ProductDBO queryProductByProductIntegrationId(String productIntegrationId);

    /**
     * Both column updates return an int. One addresses the product by integration id and the other
     * by numeric id.
     */
    int update(String productIntegrationId, String columnName, Object value);

    int update(int productId, String columnName, Object value);

    ProductDBO update(ProductDBO product);

    ProductDBO update(ProductDBO product, String columnName, Object value);

    List<ProductDBO> queryForAll();

    void delete(ProductDBO productDBO);

    ProductDBO create(ProductDBO productDBO);

    ProductDBO queryForProductByIdAndAccount(Integer productId, AccountDBO account);

    List<RegistrationDBO> queryForProductRegistration(Integer productId, AccountDBO account);
    /**
     * The updated date is passed as a String, so the caller sets its format.
     */
    b_2 updateUpdatedDate(String productIntegrationId, String updatedDate);
    y_2<List<ProductDBO>> queryForAllSingle();
    y_2<ProductDBO> queryProductByIdSingle(int productId);

    y_2<ProductDBO> queryProductByModelIntegrationIdSingle(String modelIntegrationId);
    y_2<DBOResponse<ProductDBO>> queryProductByIdSingleNew(int productId);
    y_2<DBOResponse<ProductDBO>> queryProductByProductIntegrationIdSingle(String productIntegrationId);
    void markAllProductsUnregistered();

    void updateProductsAlreadyOnBackendByIds(List<String> productIds);

    List<ProductDBO> getAllByModelIntegrationId(String modelIntegrationId);

    y_2<List<ProductDBO>> queryProductsByManufacturerId(int id);
    List<ProductDBO> productsByManufactureId(int id);
}
