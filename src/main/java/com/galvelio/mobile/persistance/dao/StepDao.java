/*
 * Declares the operations for Step records: inserting, deleting all steps of a product, and
 * looking steps up by product, procedure and index.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Product;
import com.galvelio.mobile.model.entities.Step;

import java.util.List;

public interface StepDao {
    Step create(Step step);

    void deleteByProduct(Product product);

    List<Step> queryByProductIdProcedureId(int productId, int procedureId);

    Step queryByIndexAndProduct(int index, Product product);

    Step queryByIndexAndProduct(int index, int productId, int procedureId);

    List<Step> queryAll(int productId);
}
