/*
 * Implements ProcedurePurchaseDao over an ORMLite Dao by building a delete statement filtered on
 * the attribute foreign key column, run inside catching.
 */
package com.galvelio.database.dao.procedure_purchase

import com.galvelio.database.dao.attribute.AttributeDBO
import com.j256.ormlite.dao.Dao
import com.galvelio.database.utils.catching

class ProcedurePurchaseDaoImpl(
    private val ormDao: Dao<ProcedurePurchaseDBO, Int>
) : ProcedurePurchaseDao {

    override fun deleteByAttribute(attributeDBO: AttributeDBO) {
        catching({
            // ORMLite compares a foreign column against an entity by that entity's id, so the
            // attribute must already have been saved.
            ormDao.deleteBuilder().apply {
                where().eq(ProcedurePurchaseDBO.FIELD_FK_ATTRIBUTE, attributeDBO)
            }.delete()
            // Makes the lambda yield Unit instead of the deleted row count returned by delete().
            Unit
        })
    }

}
