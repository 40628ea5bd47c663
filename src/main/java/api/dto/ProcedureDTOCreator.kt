/*
 * Android Parcelable.Creator for ProcedureDTO that rebuilds instances through its Parcel
 * constructor and also hands out the shared ProcedureDtoSerializer.
 */
package api.dto

import android.os.Parcel
import android.os.Parcelable
import com.galvelio.selteza.api.product.models.ProcedureDTO
import kotlinx.serialization.KSerializer

class ProcedureDTOCreator : Parcelable.Creator<ProcedureDTO> {
    override fun createFromParcel(parcel: Parcel): ProcedureDTO = ProcedureDTO(parcel)

    fun serializer(): KSerializer<ProcedureDTO> = ProcedureDtoSerializer.INSTANCE

    override fun newArray(size: Int): Array<ProcedureDTO?> = arrayOfNulls(size)
}
