/*
 * Function1 whose constructor argument order picks its job. (repository, parentId) gives
 * functionId 0: it logs a Throwable and returns the repository's cached list for parentId, which
 * fits onErrorResumeNext. (parentId, repository) gives functionId 1: it maps a list of
 * ProductShortInfoDto to related-project entities, each tagged with whether its file is already in
 * the cache.
 */
package app.project.sync;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLoggers;

import app.mapper.ProductCacheRepository;

import app.product2.ProductShortInfoDto;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

// Two lambdas of RelatedProductsRepository share this class; functionId picks the one invoke() runs.
public final class RelatedProductsMapper implements Function1 {
    public final int functionId;
    public final String parentId;
    public final RelatedProductsRepository repository;

    /**
     * Same fields as the other constructor; only the parameter order differs, and it selects
     * functionId 0.
     */
    public RelatedProductsMapper(RelatedProductsRepository repository, String parentId) {
        this.functionId = 0;
        this.repository = repository;
        this.parentId = parentId;
    }

    public RelatedProductsMapper(String parentId, RelatedProductsRepository repository) {
        this.functionId = 1;
        this.parentId = parentId;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.functionId) {
            case 0:
                Throwable error = (Throwable) value;
                error.getClass();
                ((BiltLogger) BiltLoggers.getBiltLogger()).e(error);
                return this.repository.getCachedRelatedProducts(this.parentId);
            default:
                List<ProductShortInfoDto> products = (List<ProductShortInfoDto>) value;
                products.getClass();
                // The capacity is the input's size when it is a Collection, otherwise 10. The
                // result keeps the input order.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));

                for (ProductShortInfoDto product : products) {
                    boolean vdsFileDownloaded = ((ProductCacheRepository) this.repository.cache).isVDSFileDownloaded(product.getId());
                    list.add(RelatedProjectMapper.toRelatedProjectEntity(product, this.parentId, vdsFileDownloaded));
                }

                return list;
        }
    }
}
