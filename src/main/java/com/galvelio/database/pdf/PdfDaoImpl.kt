/*
 * Inserts PDF rows and deletes the rows tied to an attribute through an ORMLite Dao, wrapping each
 * call in runCatching and keeping one shared instance in the companion object.
 */
package com.galvelio.database.pdf

import com.galvelio.database.dao.pdf.PdfDao

import com.galvelio.database.dao.pdf.PdfDBO

import com.galvelio.database.dao.attribute.AttributeDBO
import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao

internal class PdfDaoImpl private constructor(private val ormDao: Dao<PdfDBO, Int>) : PdfDao {

    override fun create(pdfDBO: PdfDBO): PdfDBO {
        runCatching({ ormDao.create(pdfDBO) }) {}
        return pdfDBO
    }

    /**
     * Removes every row whose attribute_id column refers to the given attribute, compared by that
     * attribute's id.
     */
    override fun deleteByAttribute(attributeDBO: AttributeDBO) {
        runCatching({
            val builder = ormDao.deleteBuilder()
            builder.where().eq("attribute_id", attributeDBO)
            builder.delete()
        }) { e -> }
    }

    companion object {
        private var instance: PdfDaoImpl? = null

        /**
         * Only the ormDao passed on the first call is used.
         */
        internal fun getInstance(ormDao: Dao<PdfDBO, Int>): PdfDaoImpl {
            if (instance == null)
                instance =
                        PdfDaoImpl(
                            ormDao
                        )
            return instance as PdfDaoImpl
        }
    }
}
