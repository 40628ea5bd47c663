/*
 * Creates inner step part rows through an ORMLite Dao inside DatabaseUtils.catching.
 */
package com.galvelio.database.dao.inner_step_parts

import com.j256.ormlite.dao.Dao
import com.galvelio.database.utils.DatabaseUtils

class InnerStepPartsDaoImpl constructor(private val ormDao: Dao<InnerStepPartsDBO, Int>) : InnerStepPartsDao {

    override fun create(innerStepPartsDBO: InnerStepPartsDBO) : InnerStepPartsDBO {
        DatabaseUtils.catching {
            ormDao.create(innerStepPartsDBO)
        }
        // The same object passed in is returned, whatever the outcome of the insert.
        return innerStepPartsDBO
    }
}
