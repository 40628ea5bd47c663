/*
 * Implements PdfDao on an ORMLite Dao, running each statement inside DatabaseUtils.catching.
 */
package com.galvelio.database.dao.pdf

import com.galvelio.database.dao.attribute.AttributeDBO
import com.galvelio.database.utils.DatabaseUtils
import com.j256.ormlite.dao.Dao

class PdfDaoImpl(private val ormDao: Dao<PdfDBO, Int>) : PdfDao {

    override fun create(pdfDBO: PdfDBO): PdfDBO {
        DatabaseUtils.catching {
            ormDao.create(pdfDBO)
        }
        // Returns the same instance it was given, not a reloaded row.
        return pdfDBO
    }

    override fun deleteByAttribute(attributeDBO: AttributeDBO) {
        DatabaseUtils.catching {
            val builder = ormDao.deleteBuilder()
            // ORMLite compares the foreign column with the attribute's id, deleting all its pdf
            // rows at once.
            builder.where().eq(PdfDBO.FIELD_FK_ATTRIBUTE, attributeDBO)
            builder.delete()
        }
    }
}
