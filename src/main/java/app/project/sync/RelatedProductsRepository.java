/*
 * Loads a project's related products from the server API or from the local DAO, and marks each
 * with whether its file is in the product cache. getRelatedProjects chooses the order. With
 * refresh set it calls the server first and falls back to the cache on error; otherwise it reads
 * the cache first and calls the server on error. Server results pass through RelatedProductsMapper
 * and may be persisted according to useCache. Saving converts RelatedProduct objects to DBOs and
 * writes them in one saveAll call. The three collaborators are fixed at construction.
 */
package app.project.sync;

import app.crashreport.BiltLoggers;

import app.mapper.ProductCacheApi;

import app.product4.RelatedProduct;

import app.products.related.RelatedProductsDto;

import app.util4.RxExtensions;

import kotlin.collections.CollectionsKt;

import com.galvelio.selteza.api.related_products.RelatedProductsApi;
import com.galvelio.database.dao.related_product.RelatedProductDBO;
import com.galvelio.database.dao.related_product.RelatedProductDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public final class RelatedProductsRepository implements ProductCache {
    public final ProductCacheApi cache;
    public final RelatedProductsApi api;
    public final RelatedProductDao dao;

    /**
     * Each getClass() throws NullPointerException for a null collaborator, so every field is
     * non-null after construction.
     */
    public RelatedProductsRepository(RelatedProductsApi api, RelatedProductDao dao, ProductCacheApi cache) {
        api.getClass();
        dao.getClass();
        cache.getClass();
        this.api = api;
        this.dao = dao;
        this.cache = cache;
    }

    /**
     * Every list element must be a RelatedProduct, or the cast throws ClassCastException. An empty
     * list still reaches saveAll, with an empty ArrayList.
     */
    public static final Completable _access$persistProjects(RelatedProductsRepository repository, List list) {
        RelatedProductDao productDao = repository.dao;
        ArrayList<RelatedProductDBO> products = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            products.add(RelatedProjectMapper.toRelatedProductDBO((RelatedProduct) iterator.next()));
        }
        return productDao.saveAll(products);
    }

    /**
     * Pipeline: one API request, then getProducts, then RelatedProductsMapper with functionId 1,
     * then RxExtensions.doCompletableIf with useCache and PersistProjectsReference. The request
     * and mapping happen when the returned Single is subscribed.
     */
    public final Single syncRelatedProducts(String parentIntegrationId, String projectId, boolean useCache) {
        // The API answers with an RxJava 2 Single; its Flowable is a reactive-streams Publisher RxJava 3 reads.
        Single<RelatedProductsDto> relatedProductsDtoSingle = Single.fromPublisher(this.api.getRelatedProducts(projectId, parentIntegrationId).toFlowable());
        Single relatedProductListSingle = relatedProductsDtoSingle.map(RelatedProductsDto::getProducts);
        // Argument order (parentId, this) selects the mapper's list-conversion branch.
        Single relatedProjectListSingle = relatedProductListSingle.map(new RelatedProductsMapper(parentIntegrationId, this)::invoke);
        relatedProjectListSingle.getClass();
        return RxExtensions.doCompletableIf(relatedProjectListSingle, useCache, new PersistProjectsReference(this));
    }

    public Single<List<RelatedProduct>> getCachedRelatedProducts(String parentIntegrationId) {
        parentIntegrationId.getClass();
        Single<List<RelatedProductDBO>> parentIntegrationIdSingle = this.dao.getByParentIntegrationId(parentIntegrationId);
        Single relatedProductListSingle = parentIntegrationIdSingle.map(dbos -> {
            // Each stored row is marked with whether its product's file is in the cache.
            ArrayList<RelatedProduct> products = new ArrayList<>(dbos.size());
            for (RelatedProductDBO dbo : dbos) {
                // getProductId is cast to int before the cache lookup, because isVDSFileDownloaded
                // takes an int.
                products.add(RelatedProjectMapper.toRelatedProjectEntity(dbo, this.cache.isVDSFileDownloaded((int) dbo.getProductId())));
            }
            return products;
        });
        relatedProductListSingle.getClass();
        return relatedProductListSingle;
    }

    public int getProductZipFileLength(int productId) {
        return this.dao.getProductZipFileLength(productId);
    }

    public Single<List<RelatedProduct>> getRelatedProjects(String parentAlternateIntegrationId, boolean refresh, boolean useCache, String projectId) {
        parentAlternateIntegrationId.getClass();
        projectId.getClass();
        // After a failed server call, the cached read is the last fallback. After a failed cached
        // read, the server call is the last fallback. Neither path retries the first source.
        if (refresh) {
            Single syncedProducts = syncRelatedProducts(parentAlternateIntegrationId, projectId, useCache);
            // Argument order (this, parentId) selects the mapper's branch that logs the error and
            // returns the cached list.
            Single single2 = syncedProducts.onErrorResumeNext(new RelatedProductsMapper(this, parentAlternateIntegrationId)::invoke);
            single2.getClass();
            return single2;
        }
        Single<List<RelatedProduct>> cachedProducts = getCachedRelatedProducts(parentAlternateIntegrationId);
        Single<List<RelatedProduct>> single3 = cachedProducts.onErrorResumeNext(error -> {
            // The cache could not be read: log it and fetch the list from the server instead.
            BiltLoggers.biltLogger.e(error);
            return syncRelatedProducts(parentAlternateIntegrationId, projectId, useCache);
        });
        single3.getClass();
        return single3;
    }
}
