/*
 * Declares storage of step duration records. They are read by product id, with or without a
 * procedure id, and deleted by product, by product and procedure, by assembly process id or by
 * session id.
 */
package com.galvelio.database.stepduration;

import io.reactivex.Single;
import java.util.List;

public interface StepDurationDao {

    StepDurationDBO save(StepDurationDBO stepDurationDBO);

    List<StepDurationDBO> getByProductIdProcedureId(int productId, int procedureId);

    void deleteByProductIdProcedureId(int productId, int procedureId);

    /**
     * The assembly process id is a String, unlike the int ids taken by the other deletes.
     */
    void deleteByAssemblyProcessId(String assemblyProcessId);

    List<StepDurationDBO> getByProductId(int productId);

    void deleteBySessionId(int sessionId);

    void deleteByProductId(int productId);

    /**
     * These Rx variants take the same ids as the blocking getters but return Single.
     */
    Single<List<StepDurationDBO>> getByProductIdProcedureIdRx(int productId, int procedureId);

    Single<List<StepDurationDBO>> getByProductIdRx(int productId);
}
