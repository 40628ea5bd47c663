/*
 * Maps one player_ui_config row through ORMLite, with the model integration id string as its
 * primary key.
 */
package com.galvelio.database.playeruiconfig

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "player_ui_config")
data class PlayerUiConfigDBO(
    @DatabaseField(id = true, columnName = FIELD_MODEL_INTEGRATION_ID, dataType = DataType.STRING)
    val modelIntegrationId: String = ""
) {
    companion object {
        /**
         * Column name, shared with the DAO's query filter so both stay in step.
         */
        const val FIELD_MODEL_INTEGRATION_ID = "model_integration_id"
    }
}
