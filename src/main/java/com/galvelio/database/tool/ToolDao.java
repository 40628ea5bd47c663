/*
 * Declares storage of tools per product: listing, lookup by product or by product and procedure
 * ids, creation, deletion, an image url update by tool id and a column update.
 */
package com.galvelio.database.tool;


import com.galvelio.database.product.ProductDBO;

import java.util.List;

public interface ToolDao {

    List<ToolDBO> queryAll();

    void deleteByProduct(ProductDBO productDBO);

    List<ToolDBO> queryByProduct(ProductDBO productDBO);

    ToolDBO create(ToolDBO toolDBO);

    List<ToolDBO> queryByProductIdProcedureId(int productId, int procedureId);

    void deleteByProductId(int productId);

    int updateImageUrlByToolId(int toolId, String imageUrl);

    List<ToolDBO> queryByProcedure(int productId, int procedureId);

    int update(ProductDBO product, String columnName, Object value);
}
