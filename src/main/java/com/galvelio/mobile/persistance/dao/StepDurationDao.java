/*
 * Declares storage for StepDuration records: saving, reading and deleting by product, procedure,
 * assembly process or session, plus two read methods that return the product and product-procedure
 * lists wrapped in y.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.StepDuration;

import h.b.y;

import java.util.List;

public interface StepDurationDao {
    StepDuration save(StepDuration stepTime);

    List<StepDuration> getByProductIdProcedureId(int productId, int procedureId);

    List<StepDuration> getByProductId(int productId);

    void deleteByProductIdProcedureId(int productId, int procedureId);

    void deleteByProductId(int productId);

    void deleteByAssemblyProcessId(String assemblyProcessId);

    void deleteBySessionId(int id);

    y<List<StepDuration>> getByProductIdProcedureIdRx(int productId, int procedureId);

    y<List<StepDuration>> getByProductIdRx(int productId);
}
