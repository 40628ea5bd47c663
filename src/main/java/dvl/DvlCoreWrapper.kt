package dvl

import com.sap.ve.DVLCore
import com.sap.ve.DVLRenderer

/** Gives the player's presenter the viewer core its screen holds, and the core's renderer once it has one. */
interface DvlCoreWrapper {
    fun getDvlCoreInstance(): DVLCore
    fun getRenderer(): DVLRenderer?
}
