/*
 * Maps one row of the video table through OrmLite, holding a video's title, description, duration,
 * URL and type as strings, plus a link to its Attribute row. The main constructor fills only the
 * string fields, so the attribute stays null until setAttribute is called. OrmLite uses the
 * no-argument constructor to create instances when reading.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Video Entity.
 * This class is used by OrmLite to create data table.
 */
@DatabaseTable(tableName = "video")
public class Video extends BaseEntity {
    public static final String FIELD_VIDEO_TITLE = "video_title";
    public static final String FIELD_VIDEO_DESCRIPTION = "video_description";
    public static final String FIELD_VIDEO_DURATION = "video_duration";
    public static final String FIELD_VIDEO_URL = "video_url";
    public static final String FIELD_VIDEO_TYPE = "video_type";
    public static final String FIELD_FIELD_FK_ATTRIBUTE = "attribute_id";

    @DatabaseField(columnName = FIELD_VIDEO_TITLE, dataType = DataType.STRING)
    private String videoTitle;

    @DatabaseField(columnName = FIELD_VIDEO_DESCRIPTION, dataType = DataType.STRING)
    private String videoDescription;

    /**
     * Duration is kept as text, so it is stored and returned exactly as given, with no parsing or
     * unit check.
     */
    @DatabaseField(columnName = FIELD_VIDEO_DURATION, dataType = DataType.STRING)
    private String videoDuration;
    
    @DatabaseField(columnName = FIELD_VIDEO_URL, dataType = DataType.STRING)
    private String videoUrl;

    @DatabaseField(columnName = FIELD_VIDEO_TYPE, dataType = DataType.STRING)
    private String videoType;

    /**
     * The attribute_id column holds the Attribute row's id. Reading a video also loads that
     * Attribute, and saving a video whose Attribute has no id yet inserts the Attribute first. A
     * null attribute stores null in the column.
     */
    @DatabaseField(columnName = FIELD_FIELD_FK_ATTRIBUTE, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private Attribute attribute;

    /**
     * constructor is required by ormLite
     */
    public Video() {
    }

    /**
     * Main constructor.
     */
    public Video(String videoTitle, String videoDescription, String videoDuration, String videoUrl, String videoType) {
        this.videoTitle = videoTitle;
        this.videoDescription = videoDescription;
        this.videoDuration = videoDuration;
        this.videoUrl = videoUrl;
        this.videoType = videoType;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Set this before saving when the video should link to an Attribute; changing it later updates
     * the stored link only when the video row is saved again.
     */
    public void setAttribute(Attribute attribute) {
        this.attribute = attribute;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
