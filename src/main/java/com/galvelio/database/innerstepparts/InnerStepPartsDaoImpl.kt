/*
 * Inserts inner step part rows through one lazily created wrapper around an ORMLite DAO, handed
 * out by getInstance.
 */
package com.galvelio.database.innerstepparts

import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao

internal class InnerStepPartsDaoImpl private constructor(
    private val ormDao: Dao<InnerStepPartsDBO, Int>
) : InnerStepPartsDao {

    override fun create(innerStepPartsDBO: InnerStepPartsDBO): InnerStepPartsDBO {
        // Failures are ignored; the given object is returned either way.
        runCatching({
            ormDao.create(innerStepPartsDBO)
        }, {})
        return innerStepPartsDBO
    }

    companion object {

        private var instance: InnerStepPartsDaoImpl? = null

        /**
         * The first call fixes the wrapped DAO, and later calls return that same instance and
         * ignore their argument.
         */
        internal fun getInstance(
            ormDao: Dao<InnerStepPartsDBO, Int>
        ): InnerStepPartsDaoImpl = instance ?: InnerStepPartsDaoImpl(ormDao).also { instance = it }
    }

}
