/*
 * Contract for Procedure persistence: create and delete, lookups by product, by product and
 * procedure id or by procedure name, single-field updates, and RxJava Single forms of two lookups.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Procedure;
import com.galvelio.mobile.model.entities.Product;

import io.reactivex.Single;

import java.util.List;

public interface ProcedureDao {
    Procedure create(Procedure procedure);

    void delete(Procedure procedure);

    void deleteByProduct(Product product);

    Procedure queryByProduct(Product product);

    List<Procedure> queryByProductId(int productId);

    Procedure queryByProductIdProcedureId(int productId, int procedureId);

    Procedure queryByProductIdProcedureName(int productId, String procedureName);

    Single<List<Procedure>> queryByProductIdRx(int productId);

    /**
     * In ProcedureDaoImpl, productId is the product's actual id, and -1 means no update ran.
     */
    int update(int productId, int procedureSid, String field, Object value);

    Single<Procedure> getSingleProcedureByProductIdProcedureId(int productId, int procedureSId);

}
