package com.galvelio.database

import com.j256.ormlite.field.DatabaseField

/**
 * Base of the stored rows: the generated "id" primary key. The DAOs query and update rows by it
 * (`where().eq("id", dbo.id)`, `queryForId(dbo.id)`) and foreign fields point at it.
 */
abstract class BaseDBO {
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    var id: Int = 0

    companion object {
        const val FIELD_ID = "id"
    }
}
