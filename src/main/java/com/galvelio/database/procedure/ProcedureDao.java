/*
 * Declares storage for a product's procedure rows: blocking lookups by product and procedure id,
 * by procedure name or by product, create, update of one named field returning an int, and
 * deletes. Single-based variants cover lookup by both ids and listing by product id.
 */
package com.galvelio.database.procedure;

import io.reactivex.Single;
import com.galvelio.database.product.ProductDBO;
import com.galvelio.database.utils.DBOResponse;

import java.util.List;

public interface ProcedureDao {

    ProcedureDBO queryByProductIdProcedureId(int id, int debugStepNumber);

    ProcedureDBO queryByProductIdProcedureName(int id, String procedureName);

    ProcedureDBO create(ProcedureDBO procedureDBO);

    void delete(ProcedureDBO procedureDBO);

    void deleteByProduct(ProductDBO productDBO);

    /**
     * The same lookup as queryByProductIdProcedureId, but the result is wrapped in DBOResponse
     * inside Single.
     */
    Single<DBOResponse<ProcedureDBO>> getSingleProcedureByProductIdProcedureId(final int productId, final int procedureId);

    ProcedureDBO queryByProduct(ProductDBO productDBO);

    int update(int productIntegrationId, int procedureId, String name, Object value);

    List<ProcedureDBO> queryByProductId(int productIntegrationId);

    Single<List<ProcedureDBO>> queryByProductIdRx(int productId);
}
