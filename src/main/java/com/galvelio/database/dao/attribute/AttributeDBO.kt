/*
 * ORMLite entity for the "attribute" table, built on BaseDBO, holding contact, assembly, warranty
 * and media fields as plain columns. Column names live in the companion object, so the annotations
 * and any caller that updates a column by name use the same strings. The four child collections
 * are filled by ORMLite and kept private. Callers read them through accessor methods that copy
 * each one into an ordinary List, or return an empty list when it is null or empty.
 */
package com.galvelio.database.dao.attribute

import com.galvelio.database.BaseDBO
import com.galvelio.database.dao.pdf.PdfDBO
import com.galvelio.database.dao.procedure_purchase.ProcedurePurchaseDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.video.VideoDBO
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "attribute")
class AttributeDBO : BaseDBO() {
    @DatabaseField(columnName = FIELD_EMAIL, dataType = DataType.STRING)
    var email: String? = null

    @DatabaseField(columnName = FIELD_PHONE, dataType = DataType.STRING)
    var phone: String? = null

    @DatabaseField(columnName = FIELD_DISCLAIMER, dataType = DataType.STRING)
    var disclaimer: String? = null

    @DatabaseField(columnName = FIELD_ASSEMBLE_AVG_TIME, dataType = DataType.STRING)
    var assembleAvgTime: String? = null

    /**
     * Non-null Int columns start at 0 on a new object, unlike the String columns, which start as
     * null.
     */
    @DatabaseField(columnName = FIELD_ASSEMBLE_PEOPLE_REQUIRED, dataType = DataType.INTEGER)
    var assemblePeopleRequired: Int = 0

    @DatabaseField(columnName = FIELD_ASSEMBLE_STEPS_NUMBER, dataType = DataType.INTEGER)
    var assembleStepsNumber: Int = 0

    @DatabaseField(columnName = FIELD_WARRANTY_URL, dataType = DataType.STRING)
    var warrantyUrl: String? = null

    @DatabaseField(columnName = FIELD_NOTE, dataType = DataType.STRING)
    var note: String? = null

    /**
     * The flag is kept as an INTEGER column rather than a Boolean.
     */
    @DatabaseField(columnName = FIELD_IS_SHOW_MFR_LOGO, dataType = DataType.INTEGER)
    var isShowMrfLogo: Int = 0

    @DatabaseField(columnName = FIELD_SNAP_FILE_URL, dataType = DataType.STRING)
    var snapFileUrl: String? = null

    @DatabaseField(columnName = FIELD_SNAP_FILE_LENGTH, dataType = DataType.INTEGER)
    var snapFileLength: Int = 0

    @DatabaseField(columnName = FIELD_THUMBNAIL_URL, dataType = DataType.STRING)
    var thumbnailImageUrl: String? = null

    /**
     * ORMLite fills these from child tables whose rows hold a foreign field pointing at this
     * entity; they stay private so reads go through the list accessors below.
     */
    @ForeignCollectionField
    private var products: ForeignCollection<ProductDBO>? = null

    @ForeignCollectionField
    private var pdfList: ForeignCollection<PdfDBO>? = null

    @ForeignCollectionField
    private var videos: ForeignCollection<VideoDBO>? = null

    @ForeignCollectionField
    private var procedurePurchases: ForeignCollection<ProcedurePurchaseDBO>? = null

    /**
     * A null collection or an empty one gives emptyList(), and otherwise toList() copies the rows
     * into a plain list, so callers never handle a ForeignCollection directly.
     */
    fun videos(): List<VideoDBO> = videos?.takeIf { !it.isEmpty() }?.toList() ?: emptyList()

    fun products(): List<ProductDBO> = products?.takeIf { !it.isEmpty() }?.toList() ?: emptyList()

    fun pdfList(): List<PdfDBO> = pdfList?.takeIf { !it.isEmpty() }?.toList() ?: emptyList()

    fun procedurePurchases(): List<ProcedurePurchaseDBO> = procedurePurchases?.takeIf { !it.isEmpty() }?.toList()
            ?: emptyList()

    /**
     * The field argument of AttributeDao.update expects one of these column names, such as
     * FIELD_NOTE, and not a Kotlin property name.
     */
    companion object {
        const val FIELD_EMAIL = "email"
        const val FIELD_PHONE = "phone"
        const val FIELD_DISCLAIMER = "disclaimer"
        const val FIELD_ASSEMBLE_AVG_TIME = "assemble_avg_time"
        const val FIELD_ASSEMBLE_PEOPLE_REQUIRED = "assemble_people_required"
        const val FIELD_ASSEMBLE_STEPS_NUMBER = "assemble_steps_number"
        const val FIELD_WARRANTY_URL = "warranty_url"
        const val FIELD_NOTE = "note"

        const val FIELD_IS_SHOW_MFR_LOGO = "is_show_mfr_logo"
        const val FIELD_SNAP_FILE_URL = "snap_file_url"
        const val FIELD_SNAP_FILE_LENGTH = "snap_file_length"
        const val FIELD_THUMBNAIL_URL = "thumbnail_image_url"
    }
}
