/*
 * Declares mark storage: create marks, and list the marks for a product and procedure, optionally
 * narrowed to one step number.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Mark;

import java.util.List;

public interface MarkDao {
    void create(Mark mark);
    List<Mark> queryByProductIdByProcedureId(int productId, int procedureId);
    List<Mark> queryByProcedureIdStepNumber(int productId, int procedureId, int stepNumber);
}
