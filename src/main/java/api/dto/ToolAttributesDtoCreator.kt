/*
 * Rebuilds ToolAttributesDTO objects from a Parcel and makes empty arrays of them for Android's
 * Parcelable.Creator contract.
 */
package api.dto

import android.os.Parcel
import android.os.Parcelable

import com.galvelio.selteza.api.product.models.ToolAttributesDTO

class ToolAttributesDtoCreator : Parcelable.Creator<ToolAttributesDTO> {
    override fun createFromParcel(parcel: Parcel) = ToolAttributesDTO(parcel)

    override fun newArray(size: Int): Array<ToolAttributesDTO?> = arrayOfNulls(size)
}
