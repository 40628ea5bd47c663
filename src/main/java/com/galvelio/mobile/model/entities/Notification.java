/*
 * Persists a notification in the "notifications" table with ORMLite and implements Serializable
 * for Java serialization. The eight-argument constructor sets every stored field except name and
 * richText, which only their setters fill. The no-argument constructor lets ORMLite build an empty
 * instance and then write each annotated column into it. Type and priority are kept as free
 * strings, and the nested enums name the values the code defines.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "notifications")
public class Notification extends BaseEntity implements Serializable {

    /**
     * These column names are camelCase strings, unlike the snake_case names used by the other
     * tables here.
     */
    public static final String FIELD_CREATED_AT = "createdAt";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_IS_ACTIVE = "isActive";
    public static final String FIELD_IS_REMOVED = "isRemoved";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_PRIORITY = "priority";
    public static final String FIELD_RELATED_PRODUCT_ID = "relatedProductId";
    public static final String FIELD_RELATED_PRODUCT_VERSION = "relatedProductVersion";
    public static final String FIELD_RICH_TEXT = "richText";
    public static final String FIELD_TYPE = "type";


    @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
    private String name;

    @DatabaseField(columnName = FIELD_RICH_TEXT, dataType = DataType.STRING)
    private String richText;

    @DatabaseField(columnName = FIELD_DESCRIPTION, dataType = DataType.STRING)
    private String description;

    /**
     * A long stored as it is given; the code attaches no unit to it and does no conversion.
     */
    @DatabaseField(columnName = FIELD_CREATED_AT, dataType = DataType.LONG)
    private long createdAt;

    /**
     * type and priority hold any string, and nothing in this class checks them against the Type
     * and Priority enums. A caller who needs the enum has to convert, e.g.
     * Type.valueOf(getType()), which throws IllegalArgumentException for a string matching no
     * constant and NullPointerException for null.
     */
    @DatabaseField(columnName = FIELD_TYPE, dataType = DataType.STRING)
    private String type;

    @DatabaseField(columnName = FIELD_PRIORITY, dataType = DataType.STRING)
    private String priority;

    @DatabaseField(columnName = FIELD_RELATED_PRODUCT_ID, dataType = DataType.INTEGER)
    private int relatedProductId;

    @DatabaseField(columnName = FIELD_RELATED_PRODUCT_VERSION, dataType = DataType.INTEGER)
    private int relatedProductVersion;

    /**
     * Primitive booleans read false until set, so an instance built with the no-argument
     * constructor is inactive and not removed.
     */
    @DatabaseField(columnName = FIELD_IS_ACTIVE, dataType = DataType.BOOLEAN)
    private boolean isActive;

    @DatabaseField(columnName = FIELD_IS_REMOVED, dataType = DataType.BOOLEAN)
    private boolean isRemoved;

    public Notification() {
    }

    public Notification(String description, long createdAt, String type, String priority, int relatedProductId,
                        int relatedProductVersion, boolean isActive, boolean isRemoved) {
        this.description = description;
        this.createdAt = createdAt;
        this.type = type;
        this.priority = priority;
        this.relatedProductId = relatedProductId;
        this.relatedProductVersion = relatedProductVersion;
        this.isActive = isActive;
        this.isRemoved = isRemoved;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getPriority() {
        return priority;
    }

    public int getRelatedProductId() {
        return relatedProductId;
    }

    public int getRelatedProductVersion() {
        return relatedProductVersion;
    }

    public String getType() {
        return type;
    }

    /**
     * The getter and setter drop the is prefix of the field, giving isActive() and
     * setActive(boolean) as the accessor pair.
     */
    public boolean isActive() {
        return isActive;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setRelatedProductId(int relatedProductId) {
        this.relatedProductId = relatedProductId;
    }

    public void setRelatedProductVersion(int relatedProductVersion) {
        this.relatedProductVersion = relatedProductVersion;
    }

    public void setRemoved(boolean removed) {
        isRemoved = removed;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Lists every field, including name and richText, which have no getters and are read in this
     * class only here. A null string prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "Notification{" +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", createdAt=" + createdAt +
                ", type='" + type + '\'' +
                ", priority='" + priority + '\'' +
                ", relatedProductId=" + relatedProductId +
                ", relatedProductVersion=" + relatedProductVersion +
                ", isActive=" + isActive +
                ", isRemoved=" + isRemoved +
                ", richText='" + richText + '\'' +
                '}';
    }

    /**
     * A stored priority string matches a constant only when it equals the constant's name exactly,
     * e.g. "HIGH".
     */
    public enum Priority {
        NORMAL,
        HIGH
    }

    public enum Type {
        DEFAULT,
        UPDATE
    }
}
