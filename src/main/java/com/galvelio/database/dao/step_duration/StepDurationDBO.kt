/*
 * Holds one timed step of an assembly session: the product, procedure, process, version and step
 * number it belongs to, a timestamp, and two durations, one of them named for off-screen time.
 * Player-enter, player-exit and screen-off rows reference it through their step_duration column.
 * ORMLite gathers those rows into the three foreign collections here. Unlike StepDBO, product and
 * procedure are plain integer columns rather than foreign links.
 */
package com.galvelio.database.dao.step_duration

import com.galvelio.database.BaseDBO
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "step_duration")
class StepDurationDBO() : BaseDBO() {

    @DatabaseField(columnName = FIELD_ASSEMBLY_SESSION, dataType = DataType.INTEGER)
    var assemblySession: Int = 0

    @DatabaseField(columnName = FIELD_PRODUCT_ID, dataType = DataType.INTEGER)
    var productId: Int = 0

    @DatabaseField(columnName = FIELD_PROCEDURE_ID, dataType = DataType.INTEGER)
    var procedureId: Int = 0

    @DatabaseField(columnName = FIELD_ASSEMBLY_PROCESS_ID, dataType = DataType.STRING)
    var assemblyProcessId: String? = null

    @DatabaseField(columnName = FIELD_STEP_NUMBER, dataType = DataType.INTEGER)
    var stepNumber: Int = 0

    @DatabaseField(columnName = FIELD_ASSEMBLY_VERSION, dataType = DataType.INTEGER)
    var assemblyVersion: Int = 0

    @DatabaseField(columnName = FIELD_DURATION, dataType = DataType.LONG)
    var duration: Long = 0L

    @DatabaseField(columnName = FIELD_STEP_TIMESTAMP, dataType = DataType.LONG)
    var stepTimestamp: Long = 0L

    @DatabaseField(columnName = FIELD_DURATION_WITH_OFF_SCREEN, dataType = DataType.LONG)
    var durationWithOffScreen: Long = 0L


    /**
     * Each collection stays null on instances built in code, and this class exposes no accessor
     * for any of them.
     */
    @ForeignCollectionField
    private var listPlayerEnter: ForeignCollection<PlayerEnterDBO>? = null

    @ForeignCollectionField
    private var listPlayerExit: ForeignCollection<PlayerExitDBO>? = null

    @ForeignCollectionField
    private var listScreenOff: ForeignCollection<ScreenOffDBO>? = null


    companion object {
        const val FIELD_ASSEMBLY_SESSION = "assembly_session"
        const val FIELD_PRODUCT_ID = "product_id"
        const val FIELD_PROCEDURE_ID = "procedure_id"
        const val FIELD_ASSEMBLY_PROCESS_ID = "assembly_process_id"
        const val FIELD_ASSEMBLY_VERSION = "assembly_version"
        /**
         * step_number and duration are private names, so code outside this class cannot reference
         * those two columns through these constants.
         */
        private const val FIELD_STEP_NUMBER = "step_number"
        private const val FIELD_DURATION = "duration"
        const val FIELD_STEP_TIMESTAMP = "step_timestamp"
        const val FIELD_DURATION_WITH_OFF_SCREEN = "duration_with_off_screen"
    }
}
