/*
 * Declares storage for mark rows, queried by procedure and step number or by product and
 * procedure, and deleted per product.
 */
package com.galvelio.database.mark;

import java.util.List;

public interface MarkDao {

    void create(MarkDBO mark);

    List<MarkDBO> queryByProcedureIdStepNumber(int procedureID, int procedureIdAga, int stepNumber);

    List<MarkDBO> queryByProductIdByProcedureId(int productId, int procedureId);

    void deleteByProductId(int productId);

}
