/*
 * Declares storage of steps per product: lookup of one step by index, given either a ProductDBO or
 * product and procedure ids, plus listing, creation and deletion.
 */
package com.galvelio.database.step;

import com.galvelio.database.product.ProductDBO;

import java.util.List;

public interface StepDao {

    StepDBO queryByIndexAndProduct(int index, ProductDBO productDBO);

    StepDBO queryByIndexAndProduct(int index, int productId, int procedureId);

    List<StepDBO> queryAll(int productId);

    void deleteByProduct(ProductDBO productDBO);

    StepDBO create(StepDBO stepDBO);

    List<StepDBO> queryByProductIdProcedureId(int productId, int procedureId);
}
