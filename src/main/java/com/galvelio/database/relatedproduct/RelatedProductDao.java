package com.galvelio.database.relatedproduct;

import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.List;

public interface RelatedProductDao {

    Single<List<RelatedProductDBO>> getByParentIntegrationId(String parentIntgId);
    /**
     * Saves the whole list in one call returning Completable, while deletion by parent id is blocking.
     */
    Completable saveAll(List<RelatedProductDBO> relatedProducts);
    void deleteByParentIntegrationId(String parentIntgId);
    void clearInstance();
}
