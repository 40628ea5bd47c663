/*
 * Declares inserting a tool, two lookups by product and procedure, and deleting all tools of one
 * product.
 */
package com.galvelio.database.dao.tool

interface ToolDao {

    fun create(toolDBO: ToolDBO): ToolDBO

    fun queryByProcedure(productId: Int, procedureId: Int): List<ToolDBO>?

    fun queryByProductIdProcedureId(productId: Int, procedureId: Int): List<ToolDBO>?

    fun deleteByProductId(productId: Int)
}
