/*
 * Maps one related product to a row of the ORMLite table "related_project", linking it to a parent
 * through parentIntegrationId and to its own product through productId. Every constructor
 * parameter has a default, so ORMLite can build an empty instance and fill the annotated fields
 * from a row. The companion constants give the column names to both the annotations and the DAO's
 * queries. statusFlavors is stored through a custom persister rather than a built-in data type.
 */
package com.galvelio.database.dao.related_product

import com.galvelio.database.BaseDBO
import com.galvelio.database.dao.product.models.StatusFlavorList
import com.galvelio.database.utils.StatusFlavorListPersister
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Rows are looked up and deleted by the parent_integration_id column, and zipFileLength is read by
 * product_id.
 */
@DatabaseTable(tableName = "related_project")
data class RelatedProductDBO(
  @DatabaseField(columnName = FIELD_PRODUCT_ID, dataType = DataType.LONG)
  val productId: Long = 0,
  @DatabaseField(columnName = FIELD_INTEGRATION_ID, dataType = DataType.STRING)
  val integrationId: String = "",
  @DatabaseField(columnName = FIELD_PARENT_INTEGRATION_ID, dataType = DataType.STRING)
  val parentIntegrationId: String = "",
  @DatabaseField(columnName = FIELD_IMAGE, dataType = DataType.STRING, canBeNull = true)
  val image: String? = "",
  @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
  val name: String = "",
  @DatabaseField(columnName = FIELD_MODEL_NUMBER, dataType = DataType.STRING, canBeNull = true)
  val modelNumber: String? = "",
  @DatabaseField(columnName = FIELD_STATUS_FLAVORS, persisterClass = StatusFlavorListPersister::class)
  val statusFlavors: StatusFlavorList? = null,
  @DatabaseField(columnName = FIELD_PRODUCT_INTEGRATION_ID, dataType = DataType.STRING)
  val productIntegrationId: String? = "",
  @DatabaseField(columnName = ZIP_FILE_LENGTH, dataType = DataType.INTEGER)
  val zipFileLength: Int = 0,
):BaseDBO() {

  /**
   * The DAO filters on these same strings, so changing a value changes both the mapped column and
   * the column its queries match.
   */
  companion object {
    const val FIELD_PRODUCT_ID = "product_id"
    const val FIELD_INTEGRATION_ID = "integration_id"
    const val FIELD_PARENT_INTEGRATION_ID = "parent_integration_id"
    const val FIELD_IMAGE = "image"
    const val FIELD_NAME = "name"
    const val FIELD_MODEL_NUMBER = "model_number"
    const val FIELD_STATUS_FLAVORS = "status_flavors"
    const val FIELD_PRODUCT_INTEGRATION_ID = "product_integration_id"
    const val ZIP_FILE_LENGTH = "zip_file_length"
  }
}
