/*
 * Maps one row of the ORMLite table "attribute" to a mutable object. Its scalar fields become
 * columns named by the companion constants, and four foreign collections hold the child products,
 * PDFs, procedure purchases and videos. Those collections are private and are reached only through
 * the list functions below, which turn a missing collection into an empty list. The column-name
 * constants are the strings that AttributeDaoImpl.update expects as its field argument when it
 * changes a single column.
 */
package com.galvelio.database.attribute

import com.galvelio.database.BaseDBO
import com.galvelio.database.pdf.PdfDBO
import com.galvelio.database.procedurepurchase.ProcedurePurchaseDBO
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.video.VideoDBO
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

/**
 * The "id" column that AttributeDaoImpl filters on is not declared here and comes from BaseDBO.
 */
@DatabaseTable(tableName = "attribute")
class AttributeDBO : BaseDBO() {

    @DatabaseField(columnName = FIELD_PHONE, dataType = DataType.STRING)
    var phone: String? = null

    @DatabaseField(columnName = FIELD_EMAIL, dataType = DataType.STRING)
    var email: String? = null

    @DatabaseField(columnName = FIELD_WARRANTY_URL, dataType = DataType.STRING)
    var warrantyUrl: String? = null

    @DatabaseField(columnName = FIELD_ASSEMBLE_AVG_TIME, dataType = DataType.STRING)
    var assembleAvgTime: String? = null

    /**
     * Integer columns default to 0, so a stored 0 cannot be told apart from a count that was never
     * set.
     */
    @DatabaseField(columnName = FIELD_ASSEMBLE_PEOPLE_REQUIRED, dataType = DataType.INTEGER)
    var assemblePeopleRequired: Int = 0

    @DatabaseField(columnName = FIELD_ASSEMBLE_STEPS_NUMBER, dataType = DataType.INTEGER)
    var assembleStepsNumber: Int = 0

    @DatabaseField(columnName = FIELD_THUMBNAIL_URL, dataType = DataType.STRING)
    var thumbnailImageUrl: String? = null

    /**
     * ORMLite assigns this collection when the entity is read through a DAO, so on an object built
     * with the constructor it stays null.
     */
    @ForeignCollectionField
    private var products: ForeignCollection<ProductDBO>? = null

    @ForeignCollectionField
    private var pdfList: ForeignCollection<PdfDBO>? = null

    @ForeignCollectionField
    private var procedurePurchases: ForeignCollection<ProcedurePurchaseDBO>? = null

    @ForeignCollectionField
    private var videos: ForeignCollection<VideoDBO>? = null

    @DatabaseField(columnName = FIELD_SNAP_FILE_URL, dataType = DataType.STRING)
    var snapFileUrl: String? = null

    @DatabaseField(columnName = FIELD_SNAP_FILE_LENGTH, dataType = DataType.INTEGER)
    var snapFileLength: Int = 0

    @DatabaseField(columnName = FIELD_DISCLAIMER, dataType = DataType.STRING)
    var disclaimer: String? = null

    @DatabaseField(columnName = FIELD_NOTE, dataType = DataType.STRING)
    var note: String? = null

    /**
     * This flag is stored as an integer column rather than a Boolean, so callers compare it
     * against numbers.
     */
    @DatabaseField(columnName = FIELD_IS_SHOW_MFR_LOGO, dataType = DataType.INTEGER)
    var isShowMrfLogo: Int = 0

    /**
     * Each call copies the collection into a new List, and a null collection yields an empty list,
     * so callers never handle null.
     */
    fun products() = products?.toList() ?: emptyList()

    fun pdfList() = pdfList?.toList() ?: emptyList()

    fun procedurePurchases() = procedurePurchases?.toList() ?: emptyList()

    fun videos() = videos?.toList() ?: emptyList()

    /**
     * These strings are the real column names, so renaming one changes the schema and every update
     * call that passes it.
     */
    companion object {
        const val FIELD_PHONE = "phone"
        const val FIELD_EMAIL = "email"
        const val FIELD_WARRANTY_URL = "warranty_url"
        const val FIELD_ASSEMBLE_AVG_TIME = "assemble_avg_time"
        const val FIELD_ASSEMBLE_PEOPLE_REQUIRED = "assemble_people_required"
        const val FIELD_ASSEMBLE_STEPS_NUMBER = "assemble_steps_number"
        const val FIELD_THUMBNAIL_URL = "thumbnail_image_url"
        const val FIELD_SNAP_FILE_URL = "snap_file_url"
        const val FIELD_SNAP_FILE_LENGTH = "snap_file_length"
        const val FIELD_DISCLAIMER = "disclaimer"
        const val FIELD_NOTE = "note"
        const val FIELD_IS_SHOW_MFR_LOGO = "is_show_mfr_logo"
    }
}
