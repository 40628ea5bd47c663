/*
 * Maps one procedure_purchase row through ORMLite. It holds a procedure id, one foreign attribute
 * row and the PurchaseListDBO rows that point back to it, and ORMLite fills these fields when the
 * row is queried.
 */
package com.galvelio.database.procedurepurchase

import com.galvelio.database.BaseDBO
import com.galvelio.database.attribute.AttributeDBO
import com.galvelio.database.purchaselist.PurchaseListDBO
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "procedure_purchase")
class ProcedurePurchaseDBO: BaseDBO() {

    @DatabaseField(columnName = FIELD_PROCEDURE_ID, dataType = DataType.INTEGER)
    var procedureId: Int = 0

    /**
     * ORMLite fills this from PurchaseListDBO rows whose foreign field references this row.
     */
    @ForeignCollectionField
    private var purchaseLists: ForeignCollection<PurchaseListDBO>? = null
    fun purchaseLists(): List<PurchaseListDBO> {
        // A collection that was never assigned yields an empty list rather than null.
        return purchaseLists?.toList() ?: emptyList()
    }

    /**
     * Querying this row loads the attribute's columns too, and creating this row first inserts an
     * attribute that has no id yet.
     */
    @DatabaseField(columnName = FIELD_FK_ATTRIBUTE, foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
    var attribute: AttributeDBO? = null

    companion object {

        const val FIELD_PROCEDURE_ID = "procedure_id"
        const val FIELD_FK_ATTRIBUTE: String = "attribute_id"
    }

}
