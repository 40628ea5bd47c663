/*
 * Runs tool table operations through ORMLite, each inside catching, with query results starting as
 * empty lists. queryByProcedure filters through joined product and procedure tables, while
 * queryByProductIdProcedureId reads the plain integer columns on the tool row itself.
 */
package com.galvelio.database.dao.tool

import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.j256.ormlite.dao.Dao
import com.galvelio.database.utils.catching

class ToolDaoImpl(private val database: OrmLiteBiltDatabase) : ToolDao {

    /**
     * This is a getter, so database.getDao is called again on every access rather than held in a
     * field.
     */
    private val toolDao: Dao<ToolDBO, Int>
        get() = database.getDao(ToolDBO::class.java)


    override fun create(toolDBO: ToolDBO): ToolDBO {
        catching({
            toolDao.create(toolDBO)
        })
        // Returns the same instance that was passed in, whatever the create call did.
        return toolDBO
    }

    override fun deleteByProductId(productId: Int) {
        catching({
            val deleteBuilder = toolDao.deleteBuilder()
            deleteBuilder.where().eq(ToolDBO.FIELD_PRODUCT_ID, productId)
            deleteBuilder.delete()
        })
    }

    /**
     * Returns tools whose joined product has product_actual_id equal to productId and whose joined
     * procedure has procedure_id equal to procedureId; result stays the empty list unless the
     * query finishes.
     */
    override fun queryByProcedure(productId: Int, procedureId: Int): List<ToolDBO> {
        var result = emptyList<ToolDBO>()
        catching({
            val productDao = database.getDao(ProductDBO::class.java)

            val intermediateProductDBOQb = productDao!!.queryBuilder()
            intermediateProductDBOQb.where().eq("product_actual_id", productId)

            val procedureDao = database.getDao(ProcedureDBO::class.java)
            val intermediateProcedureDBOQb = procedureDao!!.queryBuilder()
            intermediateProcedureDBOQb.where().eq("procedure_id", procedureId)

            val toolDBOQb = toolDao.queryBuilder()

            // join the tool query with the product and procedure filters
            toolDBOQb.join(intermediateProductDBOQb)
            toolDBOQb.join(intermediateProcedureDBOQb)

            val toolDBOs = toolDBOQb.query()

            result = toolDBOs
        })
        return result
    }

    override fun queryByProductIdProcedureId(productId: Int, procedureId: Int): List<ToolDBO> {
        var productsProcedures = emptyList<ToolDBO>()

        catching({
            val pp = toolDao.queryBuilder().where()
                .eq(ToolDBO.FIELD_PRODUCT_ID, productId).and()
                .eq(ToolDBO.FIELD_PROCEDURE_ID, procedureId)
                .query()
            // The safe call covers a null result, so both a null and an empty query return the
            // empty default.
            if (pp?.isNotEmpty() == true) {
                productsProcedures = pp
            }
        })

        return productsProcedures
    }
}
