/*
 * Implements AttributeDao over an ORMLite Dao, running each database call inside catching.
 */
package com.galvelio.database.dao.attribute

import com.j256.ormlite.dao.Dao
import com.galvelio.database.utils.catching

class AttributeDaoImpl(private val ormDao: Dao<AttributeDBO, Int>) : AttributeDao {

    override fun create(attributeDBO: AttributeDBO): AttributeDBO {
        // The argument itself is returned, not a re-read row.
        catching { ormDao.create(attributeDBO) }
        return attributeDBO
    }

    override fun delete(attributeDBO: AttributeDBO) {
        catching { ormDao.delete(attributeDBO) }
    }

    override fun update(attributeDBO: AttributeDBO, field: String, value: Any): AttributeDBO? {
        // Stays null when the update or the re-read fails
        var result: AttributeDBO? = null
        catching {
            val updateBuilder = ormDao.updateBuilder()
            // This filter limits the change to this object's row; without it every row would get
            // the value.
            updateBuilder.where().eq("id", attributeDBO.id)
            updateBuilder.updateColumnValue(field, value)
            updateBuilder.update()
            // The row is re-read, because the passed object is not changed and keeps its old field
            // values.
            result = ormDao.queryForId(attributeDBO.id)
        }
        return result
    }

}
