package app.geolocation.dao

import com.galvelio.database.dao.geolocation.GeolocationDaoImpl
import kotlin.jvm.internal.q0_2

/**
 * taskId selects which GeolocationDaoImpl block runs against the shared resultRef.
 */
class GeolocationDaoTask(
    private val resultRef: q0_2<*>,
    private val dao: GeolocationDaoImpl,
    private val taskId: Int
) : () -> Any? {

    // taskId 0 runs the read block, any other value the write block
    override fun invoke(): Any? {
        return when (taskId) {
            0 -> GeolocationDaoImpl.readBlock(resultRef, dao)
            else -> GeolocationDaoImpl.writeBlock(resultRef, dao)
        }
    }
}
