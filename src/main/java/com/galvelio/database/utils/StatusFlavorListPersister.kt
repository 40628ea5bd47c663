/*
 * ORMLite column type that rebuilds a StatusFlavorList from its stored serialized bytes.
 * sqlArgToJava passes the column value to deserialize, which reads it through
 * StatusFlavorListObjectInputStream. That stream redirects the old package names of the list and
 * its StatusFlavor elements to the current classes, so older rows still load. Any exception during
 * reading is recorded with the crash logger and leaves the result null. The singleton property
 * lazily creates the single instance.
 */
package com.galvelio.database.utils

import app.crashreport.BiltLogger
import app.crashreport.BiltLoggers
import com.galvelio.database.dao.product.models.StatusFlavor
import com.galvelio.database.dao.product.models.StatusFlavorList
import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.SerializableType
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

class StatusFlavorListPersister private constructor()
    : SerializableType(SqlType.SERIALIZABLE, arrayOf<Class<*>>(StatusFlavorList::class.java)) {

    // Maps class names from the old package to the current classes so that previously stored data still loads
    class StatusFlavorListObjectInputStream @Throws(IOException::class)
    constructor(inp: InputStream) : ObjectInputStream(inp) {
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readClassDescriptor(): ObjectStreamClass {

            var resultClassDescriptor = super.readClassDescriptor()
            if (resultClassDescriptor.name == OLD_STATUS_FLAVOR_LIST_NAME) {
                // The returned descriptor replaces the stored one, so the stored field data is
                // read with the current class's layout; the old and current classes must declare
                // matching serialized fields.
                resultClassDescriptor = ObjectStreamClass.lookup(StatusFlavorList::class.java)
            }

            if (resultClassDescriptor.name == OLD_STATUS_FLAVOR_NAME) {
                resultClassDescriptor = ObjectStreamClass.lookup(StatusFlavor::class.java)
            }

            return resultClassDescriptor
        }
    }

    private fun deserialize(bytes: ByteArray?): Any? {
        var obj: Any? = null

        val byteStream = ByteArrayInputStream(bytes)
        try {
            // use closes the stream even when readObject throws, and obj then stays null.
            StatusFlavorListObjectInputStream(byteStream).use { objectStream -> obj = objectStream.readObject() }
        } catch (ex: Exception) {
            (BiltLoggers.getBiltLogger() as BiltLogger).recordThrowable(ex)
        }

        return obj
    }

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? {
        val bytes = if (sqlArg is ByteArray) sqlArg else null
        return deserialize(bytes)
    }

    companion object {

        private var instance: StatusFlavorListPersister? = null

        private const val OLD_STATUS_FLAVOR_LIST_NAME = "com.galvelio.mobile.model.entities.StatusFlavorList"
        private const val OLD_STATUS_FLAVOR_NAME = "com.galvelio.mobile.model.entities.StatusFlavor"

        @JvmStatic
        val singleton: StatusFlavorListPersister
            get() {
                var singleton = instance
                if (singleton == null) {
                    singleton = StatusFlavorListPersister()
                    instance = singleton
                }
                return singleton
            }
    }
}
