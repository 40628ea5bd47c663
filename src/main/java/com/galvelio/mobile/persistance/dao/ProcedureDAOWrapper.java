/*
 * Singleton that forwards procedure lookups and single-field updates to the ProcedureDao returned
 * by Services, adding no logic of its own.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.Services;
import com.galvelio.mobile.model.entities.Procedure;

public class ProcedureDAOWrapper {

    private static ProcedureDAOWrapper instance = null;

    private ProcedureDAOWrapper() {

    }

    public static ProcedureDAOWrapper getInstance() {
        if (instance == null ) {
            instance = new ProcedureDAOWrapper();
        }
        return instance;
    }

    /*
        NOTE: returns procedure for product. please specify actual product_id parameter
     */
    public Procedure queryByProduct(int productId, int procedureId) {
        // productId here is matched against the product's actual id, not its row id.
        return Services.getProcedureDao().queryByProductIdProcedureId(productId, procedureId);
    }

    /*
        NOTE: please specify actual product_id parameter
     */
    public int update(int productId, int procedureSid, String field, Object value) {
        // Returns whatever count the DAO reports, without checking it.
        return Services.getProcedureDao().update(productId, procedureSid, field, value);
    }

}
