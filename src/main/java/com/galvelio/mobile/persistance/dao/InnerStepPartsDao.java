/*
 * Inserts an InnerStepParts row through a static create helper, which reports any SQLException
 * through showException.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.InnerStepParts;
import com.galvelio.mobile.persistance.dao.base.GenericDao;

import java.sql.SQLException;

public class InnerStepPartsDao extends GenericDao<InnerStepParts, Integer> {
    public static InnerStepParts create(InnerStepParts parts) {
        try {
            getInnerStepPartsDao().create(parts);
        } catch (SQLException e) {
            showException(e);
        }
        // The argument is returned whether or not the insert succeeded.
        return parts;
    }
}
