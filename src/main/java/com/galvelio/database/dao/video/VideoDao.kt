package com.galvelio.database.dao.video

import com.galvelio.database.dao.attribute.AttributeDBO

/**
 * Declares inserting a video and deleting every video linked to one attribute.
 */
interface VideoDao {
    fun create(videoDBO: VideoDBO): VideoDBO
    fun deleteByAttribute(attributeDBO: AttributeDBO)
}
