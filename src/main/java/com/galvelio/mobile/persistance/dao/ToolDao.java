/*
 * Declares Tool storage: creating tools, querying them by product, procedure or all at once,
 * deleting by product, updating a column given a product, and setting a tool's image url by id.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Product;
import com.galvelio.mobile.model.entities.Tool;

import java.util.List;

public interface ToolDao {
    Tool create(Tool tool);

    List<Tool> queryByProduct(Product product);

    List<Tool> queryByProductIdProcedureId(int productId, int procedureId);

    List<Tool> queryAll();

    void deleteByProductId(int productId);

    int update(Product product, String columnName, Object value);

    void deleteByProduct(Product product);

    int updateImageUrlByToolId(int id, String url);

    List<Tool> queryByProcedure(int procedureId, int productId);
}
