/*
 * Declares the single operation callers have on procedure purchase rows: deleting every row linked
 * to a given attribute.
 */
package com.galvelio.database.dao.procedure_purchase

import com.galvelio.database.dao.attribute.AttributeDBO

interface ProcedurePurchaseDao {

    fun deleteByAttribute(attributeDBO: AttributeDBO)
}
