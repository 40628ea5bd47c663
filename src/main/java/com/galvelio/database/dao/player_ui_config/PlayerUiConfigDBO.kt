/*
 * Maps the player_ui_config table, whose only column, model_integration_id, is the primary key, so
 * each integration has at most one row.
 */
package com.galvelio.database.dao.player_ui_config

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "player_ui_config")
data class PlayerUiConfigDBO(

    @DatabaseField(columnName = FIELD_MODEL_INTEGRATION_ID, dataType = DataType.STRING, id = true)
    val modelIntegrationId: String = ""
) {
    companion object {
        const val FIELD_MODEL_INTEGRATION_ID = "model_integration_id"
    }
}
