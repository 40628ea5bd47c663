/*
 * Maps one timed assembly step to the ORMLite table step_duration. Each column is named by a
 * companion constant. Three child collections are loaded from the player-enter, player-exit and
 * screen-off tables. Callers read those children through the public list functions, which hide the
 * nullable fields behind a plain list. The public constants let query code such as the DAO filter
 * by product, procedure, session and process id.
 */
package com.galvelio.database.stepduration

import com.galvelio.database.BaseDBO
import com.galvelio.database.playerenter.PlayerEnterDBO
import com.galvelio.database.playerexit.PlayerExitDBO
import com.galvelio.database.screenoff.ScreenOffDBO
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "step_duration")
class StepDurationDBO : BaseDBO() {

    @DatabaseField(columnName = FIELD_STEP_NUMBER, dataType = DataType.INTEGER)
    var stepNumber: Int = 0

    @DatabaseField(columnName = FIELD_DURATION, dataType = DataType.LONG)
    var duration: Long = 0

    @DatabaseField(columnName = FIELD_DURATION_WITH_OFF_SCREEN, dataType = DataType.LONG)
    var durationWithOffScreen: Long = 0

    @DatabaseField(columnName = FIELD_ASSEMBLY_SESSION, dataType = DataType.INTEGER)
    var assemblySession: Int = 0

    @DatabaseField(columnName = FIELD_PROCEDURE_ID, dataType = DataType.INTEGER)
    var procedureId: Int = 0

    @DatabaseField(columnName = FIELD_PRODUCT_ID, dataType = DataType.INTEGER)
    var productId: Int = 0

    @DatabaseField(columnName = FIELD_STEP_TIMESTAMP, dataType = DataType.LONG)
    var stepTimestamp: Long = 0

    @DatabaseField(columnName = FIELD_ASSEMBLY_VERSION, dataType = DataType.INTEGER)
    var assemblyVersion: Int = 0

    @DatabaseField(columnName = FIELD_ASSEMBLY_PROCESS_ID, dataType = DataType.STRING)
    var assemblyProcessId: String? = null

    /**
     * Stays null until ORMLite fills it. ORMLite finds child rows through their foreign field that
     * points at this record, so the child DBO must declare one.
     */
    @ForeignCollectionField
    private var listPlayerEnter: ForeignCollection<PlayerEnterDBO>? = null

    @ForeignCollectionField
    private var listPlayerExit: ForeignCollection<PlayerExitDBO>? = null

    @ForeignCollectionField
    private var listScreenOff: ForeignCollection<ScreenOffDBO>? = null

    /**
     * Iterates the collection into a new List on each call. A null collection, as on an object
     * built in code rather than loaded, gives an empty list.
     */
    fun listPlayerEnter(): List<PlayerEnterDBO> = listPlayerEnter?.toList() ?: emptyList()

    fun listPlayerExit(): List<PlayerExitDBO> = listPlayerExit?.toList() ?: emptyList()

    fun listScreenOff(): List<ScreenOffDBO> = listScreenOff?.toList() ?: emptyList()

    companion object {

        const val FIELD_PROCEDURE_ID = "procedure_id"
        const val FIELD_PRODUCT_ID = "product_id"
        const val FIELD_ASSEMBLY_SESSION = "assembly_session"
        const val FIELD_ASSEMBLY_PROCESS_ID = "assembly_process_id"
        const val FIELD_ASSEMBLY_VERSION = "assembly_version"
        const val FIELD_STEP_TIMESTAMP = "step_timestamp"

        // These two constants are private, unlike the ones above, so only this class can name the
        // duration and step-number columns.
        private const val FIELD_DURATION = "duration"
        const val FIELD_DURATION_WITH_OFF_SCREEN = "duration_with_off_screen"
        private const val FIELD_STEP_NUMBER = "step_number"
    }
}
