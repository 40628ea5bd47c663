/*
 * Contract for storing and removing attribute records and for changing one of their columns.
 */
package com.galvelio.database.dao.attribute

interface AttributeDao {

    fun create(attributeDBO: AttributeDBO): AttributeDBO

    fun delete(attributeDBO: AttributeDBO)

    fun update(attributeDBO: AttributeDBO, field: String, value: Any): AttributeDBO?
}
