package app.project.sync;

import app.dispatch.RelatedProductsFallback;

import app.analytics.db.FunctionDispatcher;

import app.geolocation.MappingFunction;

import app.mapper.ProductCacheApi;

import app.product4.RelatedProduct;

import app.products.related.RelatedProductsDto;

import app.util4.RxExtensionsKt;

import callbacks.RelatedProductDboFunction;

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

    public RelatedProductsRepository(RelatedProductsApi api, RelatedProductDao dao, ProductCacheApi cache) {
        api.getClass();
        dao.getClass();
        cache.getClass();
        this.api = api;
        this.dao = dao;
        this.cache = cache;
    }

    /**
     * Converts each RelatedProduct into a DBO and saves all of them in a single saveAll call. An
     * empty list saves nothing.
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
     * Fetches from the API, then maps the DTO to products and the products to related-project
     * entities. useCache and the persist step are both handed to doCompletableIf.
     */
    public final Single syncRelatedProducts(String parentIntegrationId, String projectId, boolean useCache) {
        Single<RelatedProductsDto> relatedProductsDtoSingle = this.api.getRelatedProducts(projectId, parentIntegrationId);
        Single relatedProductListSingle = relatedProductsDtoSingle.map(new MappingFunction(new FunctionDispatcher(10), 27));
        // The argument order (parentId, repository) selects the mapping branch of
        // RelatedProductsMapper.
        Single relatedProjectListSingle = relatedProductListSingle.map(new MappingFunction(new RelatedProductsMapper(parentIntegrationId, this), 28));
        relatedProjectListSingle.getClass();
        return RxExtensionsKt.doCompletableIf(relatedProjectListSingle, useCache, new PersistProjectsReference(this));
    }

    /**
     * Reads only the rows stored under this parent id, with no API call.
     */
    public Single<List<RelatedProduct>> getCachedRelatedProducts(String parentIntegrationId) {
        parentIntegrationId.getClass();
        Single<List<RelatedProductDBO>> parentIntegrationIdSingle = this.dao.getByParentIntegrationId(parentIntegrationId);
        Single relatedProductListSingle = parentIntegrationIdSingle.map(new MappingFunction(new RelatedProductDboFunction(this, 17), 26));
        relatedProductListSingle.getClass();
        return relatedProductListSingle;
    }

    public int getProductZipFileLength(int productId) {
        return this.dao.getProductZipFileLength(productId);
    }

    /**
     * With refresh true, this fetches from the network and falls back to the cache on error. With
     * refresh false, it reads the cache first and lets RelatedProductsFallback handle cache
     * errors.
     */
    public Single<List<RelatedProduct>> getRelatedProjects(String parentAlternateIntegrationId, boolean refresh, boolean useCache, String projectId) {
        parentAlternateIntegrationId.getClass();
        projectId.getClass();
        if (refresh) {
            Single syncedProducts = syncRelatedProducts(parentAlternateIntegrationId, projectId, useCache);
            // The argument order (repository, parentId) selects the log-and-read-cache fallback
            // branch.
            Single single2 = syncedProducts.onErrorResumeNext(new MappingFunction(new RelatedProductsMapper(this, parentAlternateIntegrationId), 24));
            single2.getClass();
            return single2;
        }
        Single<List<RelatedProduct>> cachedProducts = getCachedRelatedProducts(parentAlternateIntegrationId);
        Single<List<RelatedProduct>> single3 = cachedProducts.onErrorResumeNext(new MappingFunction(new RelatedProductsFallback(this, parentAlternateIntegrationId, useCache, projectId), 25));
        single3.getClass();
        return single3;
    }
}
