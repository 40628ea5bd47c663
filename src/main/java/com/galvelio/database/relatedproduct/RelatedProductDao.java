package com.galvelio.database.relatedproduct;

import U8.b_2;
import U8.y_2;

import java.util.List;

public interface RelatedProductDao {

    y_2<List<RelatedProductDBO>> getByParentIntegrationId(String parentIntgId);
    /**
     * Saves the whole list in one call returning b_2, while deletion by parent id is blocking.
     */
    b_2 saveAll(List<RelatedProductDBO> relatedProducts);
    void deleteByParentIntegrationId(String parentIntgId);
    void clearInstance();
}
