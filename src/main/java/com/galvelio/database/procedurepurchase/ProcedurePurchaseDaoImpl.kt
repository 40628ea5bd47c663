/*
 * Deletes procedure_purchase rows by their attribute, through one cached wrapper around an ORMLite
 * Dao.
 */
package com.galvelio.database.procedurepurchase

import com.galvelio.database.attribute.AttributeDBO
import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao

internal class ProcedurePurchaseDaoImpl private constructor(
        private val ormDao: Dao<ProcedurePurchaseDBO, Int>
    ): ProcedurePurchaseDao {

    override fun deleteByAttribute(attributeDBO: AttributeDBO) {
        runCatching({
            val deleteBuilder = ormDao.deleteBuilder()
            // ORMLite compares the foreign column with the attribute's id, so every row tied to
            // that attribute is removed.
            deleteBuilder.where().eq(ProcedurePurchaseDBO.FIELD_FK_ATTRIBUTE, attributeDBO)
            deleteBuilder.delete()
        }, {

        })
    }

    companion object {
        private var instance: ProcedurePurchaseDaoImpl ?= null

        /**
         * Only the first call's ormDao is used; later calls return the cached instance.
         */
        internal fun getInstance(ormDao: Dao<ProcedurePurchaseDBO, Int>) =
            instance ?: ProcedurePurchaseDaoImpl(ormDao).also { instance = it }
    }
}
