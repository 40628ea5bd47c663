/*
 * Declares creation of video rows and their deletion by attribute.
 */
package com.galvelio.database.video;

import com.galvelio.database.attribute.AttributeDBO;

public interface VideoDao {

    VideoDBO create(VideoDBO videoDBO);

    void deleteByAttribute(AttributeDBO attributeDBO);
}
