/*
 * ORMLite column type that turns stored serialized bytes back into an AccessKeyProducts object.
 * When a row is read, sqlArgToJava hands the column value to deserialize, which reads it through
 * AccessKeyProductsObjectInputStream. That stream swaps descriptors carrying the old package names
 * for those of the current AccessKeyProducts and SecuredProduct classes, so older rows still
 * resolve. Any exception while reading is recorded with the crash logger, and the column value
 * comes back as null. One shared instance is created lazily by getSingleton.
 */
package com.galvelio.database.utils

import app.crashreport.BiltLogger
import app.crashreport.BiltLoggers
import com.galvelio.database.dao.access_key.AccessKeyProducts
import com.galvelio.database.dao.access_key.SecuredProduct
import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.SerializableType
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

class AccessKeyProductsPersister private constructor() : SerializableType(SqlType.SERIALIZABLE, arrayOf<Class<*>>(AccessKeyProducts::class.java)) {
    private fun deserialize(bytes: ByteArray?): Any? {
        var obj: Any? = null

        val byteStream = ByteArrayInputStream(bytes)
        try {
            // use closes the stream whether or not readObject throws; on failure obj keeps its
            // initial null.
            AccessKeyProductsObjectInputStream(byteStream).use { objectStream -> obj = objectStream.readObject() }
        } catch (ex: Exception) {
            (BiltLoggers.getBiltLogger() as BiltLogger).recordThrowable(ex)
        }

        return obj
    }

    override fun sqlArgToJava(fieldType: FieldType?, sqlArg: Any?, columnPos: Int): Any? {
        // An argument that is not a ByteArray becomes null here instead of raising a
        // ClassCastException.
        val bytes = sqlArg as? ByteArray
        return deserialize(bytes)
    }

    // Maps class names from the old package to the current classes so that previously stored data still loads
    class AccessKeyProductsObjectInputStream @Throws(IOException::class)
    constructor(inp: InputStream) : ObjectInputStream(inp) {
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readClassDescriptor(): ObjectStreamClass {
            var resultClassDescriptor = super.readClassDescriptor()

            if (resultClassDescriptor.name == OLD_ACCESS_KEY_PRODUCTS_NAME) {
                // The returned descriptor takes the place of the stored one, so the stored field
                // data is read with the current class's field layout; the old and current classes
                // must declare matching serialized fields.
                resultClassDescriptor = ObjectStreamClass.lookup(AccessKeyProducts::class.java)
            }

            if (resultClassDescriptor.name == OLD_SECURED_PRODUCT_NAME) {
                resultClassDescriptor = ObjectStreamClass.lookup(SecuredProduct::class.java)
            }

            return resultClassDescriptor
        }
    }

    companion object {

        private var instance: AccessKeyProductsPersister? = null

        private const val OLD_ACCESS_KEY_PRODUCTS_NAME =
            "com.galvelio.mobile.newarchitecture.data.dao.accesskey.model.AccessKeyProducts"

        private const val OLD_SECURED_PRODUCT_NAME =
            "com.galvelio.mobile.newarchitecture.data.dao.accesskey.model.SecuredProduct"

        @JvmStatic
        fun getSingleton(): AccessKeyProductsPersister {
            var singleton = instance
            if (singleton == null) {
                singleton = AccessKeyProductsPersister()
                instance = singleton
            }
            return singleton
        }
    }
}
