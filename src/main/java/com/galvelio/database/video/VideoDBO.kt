/*
 * Maps the video table through OrmLite: five nullable text columns are set through the data-class
 * constructor, and a foreign key to an AttributeDBO is kept as a body property. Because every
 * constructor parameter has a default, Kotlin also generates the no-argument constructor that
 * OrmLite uses to build rows. Only constructor values take part in the generated equals, hashCode,
 * toString and copy, so two videos that differ only in attribute compare equal.
 */
package com.galvelio.database.video

import com.galvelio.database.BaseDBO
import com.galvelio.database.attribute.AttributeDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 *      bilt-android
 *
 *      @brief A table to hold attribute video objects.
 *
 *      @extends BaseDBO
 *
 *      @extensions none
 *
 *      @see AttributeDBO
 *
 */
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
         * OrmLite stores only the attribute's id in attribute_id. foreignAutoCreate inserts an
         * attribute that has no id yet when the video is created, and foreignAutoRefresh loads the
         * whole attribute when a video is read.
         */
        @DatabaseField(columnName = FIELD_FIELD_FK_ATTRIBUTE, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
        var attribute: AttributeDBO? = null

        companion object {
                /**
                 * VideoDaoImpl matches on this column name when it deletes videos by attribute.
                 */
                const val FIELD_FIELD_FK_ATTRIBUTE = "attribute_id"
                const val FIELD_VIDEO_TITLE = "video_title"
                const val FIELD_VIDEO_DESCRIPTION = "video_description"
                const val FIELD_VIDEO_DURATION = "video_duration"
                const val FIELD_VIDEO_URL = "video_url"
                const val FIELD_VIDEO_TYPE = "video_type"
        }
}
