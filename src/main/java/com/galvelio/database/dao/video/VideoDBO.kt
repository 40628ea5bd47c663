/*
 * Maps a "video" row whose title, description, duration, URL and type are constructor properties,
 * while the link to an attribute is declared in the body.
 */
package com.galvelio.database.dao.video

import com.galvelio.database.BaseDBO
import com.galvelio.database.dao.attribute.AttributeDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "video")
data class VideoDBO(

    @DatabaseField(columnName = FIELD_VIDEO_TITLE, dataType = DataType.STRING)
    var videoTitle: String? = null,

    @DatabaseField(columnName = FIELD_VIDEO_DESCRIPTION, dataType = DataType.STRING)
    var videoDescription: String? = null,

    @DatabaseField(columnName = FIELD_VIDEO_DURATION, dataType = DataType.STRING)
    var videoDuration: String? = null,

    @DatabaseField(columnName = FIELD_VIDEO_URL, dataType = DataType.STRING)
    var videoUrl: String? = null,

    @DatabaseField(columnName = FIELD_VIDEO_TYPE, dataType = DataType.STRING)
    var videoType: String? = null

) : BaseDBO() {

    /**
     * foreignAutoCreate is false, so the attribute must already be stored; creating a video only
     * writes the attribute's id into attribute_id.
     */
    @DatabaseField(columnName = FIELD_FIELD_FK_ATTRIBUTE, foreign = true, foreignAutoCreate = false, foreignAutoRefresh = true)
    var attribute: AttributeDBO? = null

    companion object {

        const val FIELD_FIELD_FK_ATTRIBUTE = "attribute_id"

        const val FIELD_VIDEO_TITLE = "video_title"

        const val FIELD_VIDEO_DESCRIPTION = "video_description"

        const val FIELD_VIDEO_DURATION = "video_duration"

        const val FIELD_VIDEO_URL = "video_url"

        const val FIELD_VIDEO_TYPE = "video_type"
    }
}
