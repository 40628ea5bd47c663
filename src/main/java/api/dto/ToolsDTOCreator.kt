/*
 * Android Parcelable.Creator for ToolsDTO that reads instances through ToolsDTO's Parcel
 * constructor, makes null-filled arrays and returns the ToolsDTOSerializer singleton.
 */
package api.dto

import android.os.Parcel
import android.os.Parcelable
import com.galvelio.selteza.api.product.models.ToolsDTO
import kotlinx.serialization.KSerializer

class ToolsDTOCreator : Parcelable.Creator<ToolsDTO> {
    override fun createFromParcel(parcel: Parcel): ToolsDTO = ToolsDTO(parcel)

    fun serializer(): KSerializer<ToolsDTO> = ToolsDTOSerializer.INSTANCE

    override fun newArray(size: Int): Array<ToolsDTO?> = arrayOfNulls(size)
}
