/*
 * Builds the serializable Accessory model from a database AccessoryEntity row, copying every
 * column across through toModel.
 */
package app.accessory

import app.database.queries.AccessoryEntity
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Accessory(
  val accessoryIntegrationId: String,
  val productIntegrationId: String,
  val name: String,
  val note: String?,
  val thumbnail: String?,
  val link: String?,
  val isMarked: Boolean,

  @Transient
  val order: Int = -1
) {
  companion object {
    fun toModel(entity: AccessoryEntity) = with(entity) {
      Accessory(
        productIntegrationId = productIntegrationId,
        accessoryIntegrationId = accessoryIntegrationId,
        name = name,
        note = note,
        thumbnail = thumbnail,
        link = link,
        isMarked = isMarked,
        order = order.toInt()
      )
    }
  }
}
