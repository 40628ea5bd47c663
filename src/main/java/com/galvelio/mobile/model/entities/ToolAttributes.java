/*
 * Maps one tool_attributes row through OrmLite: a stored count and a sizes string that lists sizes
 * separated by a comma and a space.
 */
package com.galvelio.mobile.model.entities;

import android.text.TextUtils;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ToolAttributes Entity.
 * This class is used by OrmLite to create data table.
 */
@DatabaseTable(tableName = "tool_attributes")
public class ToolAttributes extends BaseEntity {

    public static final String FIELD_COUNT = "count";
    public static final String FIELD_SIZES = "sizes";
    public static final String SIZE_DELIMITER = ", ";

    @DatabaseField(columnName = FIELD_COUNT, dataType = DataType.INTEGER)
    private int count;

    @DatabaseField(columnName = FIELD_SIZES, dataType = DataType.STRING)
    private String sizes;

    public int getCount() {
        return count;
    }

    public String getSizes() {
        return sizes;
    }

    /**
     * Counts the entries in sizes instead of reading count, and leaves count unchanged. Null or
     * empty gives 0, "S, M, L" gives 3, and "S, M, " gives 2 because split drops trailing empty
     * parts.
     */
    public int migrateSizeCount() {
        return TextUtils.isEmpty(sizes) ? 0 : sizes.split(SIZE_DELIMITER).length;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }
}
