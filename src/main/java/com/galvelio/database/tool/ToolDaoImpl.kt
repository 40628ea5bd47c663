/*
 * Wraps the tool DAO that OrmLiteBiltDatabase exposes with create, query, update and delete
 * operations keyed by product, procedure or tool id. Each method runs its work through the shared
 * runCatching helper with an empty onExceptionReceived handler, then returns a preset value: the
 * passed object for create, -1 for updates unless the update finishes, and an empty list for
 * queries unless the query finishes. A single instance is cached in the companion and shared by
 * all callers.
 */
package com.galvelio.database.tool


import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.utils.runCatching

internal class ToolDaoImpl private constructor(private val database: OrmLiteBiltDatabase) : ToolDao {

    companion object {
        private var instance: ToolDaoImpl? = null

        /**
         * The first call builds and stores the instance; every later call returns that instance
         * and ignores its database argument.
         */
        internal fun getInstance(database: OrmLiteBiltDatabase): ToolDaoImpl = instance
                ?: ToolDaoImpl(database)
                        .also(::instance::set)
    }

    override fun create(toolDBO: ToolDBO): ToolDBO {
        runCatching(
                block = {
                    database.toolDao.create(toolDBO)
                },
                onExceptionReceived = {}
        )
        // Returns the same object that was passed in, whether or not the insert finished.
        return toolDBO
    }

    override fun update(
            productDBO: ProductDBO,
            field: String,
            value: Any
    ): Int {
        // Stays -1 when the block stops before update() returns; otherwise holds the count that
        // update() returns.
        var result = -1
        runCatching(
                block = {
                    val updateBuilder = database.toolDao.updateBuilder()
                    updateBuilder.where().eq("product_id", productDBO.id)
                    updateBuilder.updateColumnValue(field, value)
                    result = updateBuilder.update()
                },
                onExceptionReceived = {}
        )
        return result
    }

    override fun queryByProduct(productDBO: ProductDBO): List<ToolDBO> {
        var result: List<ToolDBO> = emptyList()
        runCatching(
                block = { result = database.toolDao.queryForEq("product_id", productDBO) },
                onExceptionReceived = {}
        )
        return result
    }

    override fun queryByProductIdProcedureId(
            productId: Int,
            procedureId: Int
    ): List<ToolDBO> {
        var result = emptyList<ToolDBO>()
        runCatching(
                block = {
                    database.toolDao
                            .queryBuilder()
                            .where()
                            .eq("FIELD_PRODUCT_ID", productId)
                            .and()
                            .eq("FIELD_PROCEDURE_ID", procedureId)
                            .query()
                            ?.takeUnless(List<ToolDBO>::isEmpty)
                            ?.let { result = it }
                },
                onExceptionReceived = {}
        )
        return result
    }

    override fun deleteByProduct(productDBO: ProductDBO) {
        runCatching(
                block = {
                    val deleteBuilder = database.toolDao.deleteBuilder()
                    deleteBuilder.where().eq("product_id", productDBO)
                    deleteBuilder.delete()
                },
                onExceptionReceived = {}
        )
    }

    override fun deleteByProductId(productId: Int) {
        runCatching(
                block = {
                    val deleteBuilder = database.toolDao.deleteBuilder()
                    deleteBuilder.where().eq("FIELD_PRODUCT_ID", productId)
                    deleteBuilder.delete()
                },
                onExceptionReceived = {}
        )
    }

    override fun updateImageUrlByToolId(
            toolId: Int,
            imageUrl: String
    ): Int {
        // Same -1 default as update; otherwise holds the count of rows whose tool_id matched and
        // got the new image_url.
        var result = -1
        runCatching(
                block = {
                    val updateBuilder = database.toolDao.updateBuilder()
                    updateBuilder.where().eq("tool_id", toolId)
                    updateBuilder.updateColumnValue("image_url", imageUrl)
                    result = updateBuilder.update()
                },
                onExceptionReceived = {}
        )
        return result
    }

    override fun queryAll(): List<ToolDBO> {
        var result: List<ToolDBO> = emptyList()
        runCatching(
                block = { result = database.toolDao.queryForAll() },
                onExceptionReceived = {}
        )
        return result
    }

    override fun queryByProcedure(
            productId: Int,
            procedureId: Int
    ): List<ToolDBO> {
        var result: List<ToolDBO> = emptyList()
        runCatching(
                block = {
                    val productQuery = database.productDao.queryBuilder()
                    productQuery.where().eq("product_actual_id", productId)
                    val procedureQuery = database.procedureDao.queryBuilder()
                    procedureQuery.where().eq("procedure_id", procedureId)
                    result = database.toolDao
                            .queryBuilder().apply {
                                // The two joins restrict tools to those whose joined product has
                                // product_actual_id equal to productId and whose joined procedure
                                // has procedure_id equal to procedureId.
                                join(productQuery)
                                join(procedureQuery)
                            }.query()
                },
                onExceptionReceived = {}
        )
        return result
    }
}
