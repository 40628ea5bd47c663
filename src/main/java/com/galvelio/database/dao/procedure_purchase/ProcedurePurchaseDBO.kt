/*
 * Maps a row of the procedure_purchase table through ORMLite: a procedure id column, a foreign key
 * to an attribute row, and a collection of purchase list rows whose own foreign field points back
 * at this row. Callers reach that collection only through purchaseLists(), which returns it as a
 * plain list.
 */
package com.galvelio.database.dao.procedure_purchase

import com.galvelio.database.BaseDBO
import com.galvelio.database.dao.attribute.AttributeDBO
import com.galvelio.database.dao.purchase_list.PurchaseListDBO
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "procedure_purchase")
class ProcedurePurchaseDBO : BaseDBO() {

    @DatabaseField(columnName = FIELD_PROCEDURE_ID, dataType = DataType.INTEGER)
    var procedureId: Int = 0

    /**
     * With foreignAutoRefresh the attribute is loaded when this row is queried, and with
     * foreignAutoCreate saving this row first inserts an attribute that has no id yet.
     */
    @DatabaseField(
        columnName = FIELD_FK_ATTRIBUTE,
        foreign = true,
        foreignAutoRefresh = true,
        foreignAutoCreate = true,
    )
    var attribute: AttributeDBO? = null

    @ForeignCollectionField
    private var purchaseLists: ForeignCollection<PurchaseListDBO>? = null

    /**
     * Gives an empty list when ORMLite has not filled the collection. Otherwise toList() iterates
     * it, which for a lazy ORMLite collection runs a query each call.
     */
    fun purchaseLists(): List<PurchaseListDBO> = purchaseLists?.toList().orEmpty()

    companion object {
        const val FIELD_PROCEDURE_ID = "procedure_id"
        const val FIELD_FK_ATTRIBUTE = "attribute_id"
    }
}
