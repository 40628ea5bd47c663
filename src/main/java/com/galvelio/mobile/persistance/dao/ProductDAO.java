/*
 * Contract for Product persistence: create, update by entity, by numeric id or by model
 * integration id, deletion in several scopes, and lookups by id, manufacturer, keywords, account
 * and registration. Several lookups come in pairs, a blocking form and an RxJava Single form, so
 * callers can choose between a direct call and a subscription.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Account;
import com.galvelio.mobile.model.entities.Product;
import com.galvelio.mobile.model.entities.Registration;

import io.reactivex.Single;

import java.util.List;

public interface ProductDAO {
    Product create(Product product);

    Product update(Product product, String field, Object updateValue);

    Product update(Product product);

    int update(int sId, String name, Object value);

    int update(String modelIntegrationId, String name, Object value);

    void delete(Product product);

    void deleteAllSecuredAccessKeysProducts();

    void deleteByModelIntegrationIds(List<String> modelIntegrationIds);

    void deleteDataBeforeUpdate(Product product);

    List<Product> productsByManufactureId(int manufactureId);

    List<Product> queryForAll();

    Single<List<Product>> queryForAllSingle();

    List<Product> queryForByKeywords(List<String> keywords);

    Product queryForProductByIdAndAccount(Integer productId, Account account);

    List<Registration> queryForProductRegistration(Integer productId, Account account);

    Product queryProductById(Integer productId);

    Single<Product> queryProductByIdSingle(int productId);

    Product queryProductByModelIntegrationId(String modelIntegrationId);

    Single<Product> queryProductByModelIntegrationIdSingle(String modelIntegrationId);

    void updateProductsAlreadyOnBackendByIds(List<String> productModIds);

    Single<List<Product>> queryProductsByManufacturerId(int manufacturerId);

    void updateAllProductsNotOnBackend();

    /**
     * Возвращает последний продукт, относящийся к My Downloaded Stuff.
     */
    Single<Product> queryLastMyDownloadedStuffProduct();

    /**
     * Shares its name with NpsReviewStatusDao.clearInstance, which drops the shared instance so
     * that the next lookup builds a new one.
     */
    void clearInstance();
}
