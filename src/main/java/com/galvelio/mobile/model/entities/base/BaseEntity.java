package com.galvelio.mobile.model.entities.base;

import com.j256.ormlite.field.DatabaseField;

/**
 * Base of the older ORMLite entities: an integer primary key the database generates on insert
 * (0 until the row is created).
 */
public abstract class BaseEntity {
    public static final String FIELD_ID = "id";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    protected int id;

    public int getId() {
        return id;
    }
}
