/*
 * Wraps an ORMLite video Dao passed in from outside and runs each call inside catching.
 */
package com.galvelio.database.dao.video

import com.galvelio.database.dao.attribute.AttributeDBO
import com.j256.ormlite.dao.Dao
import com.galvelio.database.utils.catching

class VideoDaoImpl(private val ormDao: Dao<VideoDBO, Int>) : VideoDao {

    override fun create(videoDBO: VideoDBO): VideoDBO {
        catching({
            ormDao.create(videoDBO)
        })
        // Returns the argument itself, whatever the create call did.
        return videoDBO
    }

    override fun deleteByAttribute(attributeDBO: AttributeDBO) {
        catching({
            val deleteBuilder = ormDao.deleteBuilder()
            // ORMLite compares the attribute_id column with the id of attributeDBO, so every video
            // of that attribute is deleted.
            deleteBuilder.where().eq(VideoDBO.FIELD_FIELD_FK_ATTRIBUTE, attributeDBO)
            deleteBuilder.delete()
        })
    }
}
