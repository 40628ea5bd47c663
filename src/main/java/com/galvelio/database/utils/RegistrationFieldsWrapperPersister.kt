/*
 * ORMLite column type that rebuilds a RegistrationFieldsWrapper from its stored serialized bytes.
 * sqlArgToJava passes the column value to deserialize, which reads it through
 * RegistrationFieldsWrapperObjectInputStream. That stream maps the old package names of the
 * wrapper and its field class onto RegistrationFieldsWrapper and RegistrationFieldDTO, so older
 * rows still load. A failure while reading is recorded with the crash logger and gives null. The
 * singleton property lazily creates the single instance.
 */
package com.galvelio.database.utils

import app.crashreport.BiltLogger
import app.crashreport.BiltLoggers
import app.registration2.RegistrationFieldDTO
import com.galvelio.database.dao.registration.RegistrationFieldsWrapper
import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.SerializableType
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

class RegistrationFieldsWrapperPersister private constructor()
    : SerializableType(SqlType.SERIALIZABLE, arrayOf<Class<*>>(RegistrationFieldsWrapper::class.java)) {

    private fun deserialize(bytes: ByteArray?): Any? {
        val byteStream = ByteArrayInputStream(bytes)
        try {
            // The return inside use exits deserialize with the object read, and use closes the
            // stream before that happens.
            RegistrationFieldsWrapperObjectInputStream(byteStream).use { objectStream -> return objectStream.readObject() }
        } catch (ex: Exception) {
            (BiltLoggers.getBiltLogger() as BiltLogger).recordThrowable(ex)
            return null
        }
    }

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? {
        // Any argument that is not a ByteArray becomes null here.
        val bytes = if (sqlArg is ByteArray) sqlArg else null
        return deserialize(bytes)
    }

    // Maps class names from the old package to the current classes so that previously stored data still loads
    class RegistrationFieldsWrapperObjectInputStream @Throws(IOException::class)
    constructor(inp: InputStream) : ObjectInputStream(inp) {

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readClassDescriptor(): ObjectStreamClass {
            var resultClassDescriptor = super.readClassDescriptor()
            if (resultClassDescriptor.name == OLD_REGISTRATION_FIELDS_WRAPPER_NAME) {
                // The returned descriptor replaces the stored one, so the stored field data is
                // read with the current class's layout; the old and current classes must declare
                // matching serialized fields.
                resultClassDescriptor = ObjectStreamClass.lookup(RegistrationFieldsWrapper::class.java)
            }
            if (resultClassDescriptor.name == OLD_REGISTRATION_FIELD_NAME) {
                resultClassDescriptor = ObjectStreamClass.lookup(RegistrationFieldDTO::class.java)
            }
            return resultClassDescriptor
        }
    }

    companion object {

        private var instance: RegistrationFieldsWrapperPersister? = null

        private const val OLD_REGISTRATION_FIELDS_WRAPPER_NAME = "com.galvelio.mobile.model.dto.net.RegistrationFieldsWrapper"
        private const val OLD_REGISTRATION_FIELD_NAME = "com.galvelio.mobile.model.dto.net.RegistrationField"

        @JvmStatic
        val singleton: RegistrationFieldsWrapperPersister
            get() {
                var singleton = instance
                if (singleton == null) {
                    singleton = RegistrationFieldsWrapperPersister()
                    instance = singleton
                }
                return singleton
            }
    }
}
