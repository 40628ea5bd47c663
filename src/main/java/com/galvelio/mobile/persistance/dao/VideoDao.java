/*
 * Inserts Video rows and deletes those tied to an attribute through static calls on the shared
 * video DAO, showing any SQLException instead of throwing it.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Attribute;
import com.galvelio.mobile.model.entities.Video;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;

public class VideoDao extends GenericDao<Video, Integer> {

    public static Video create(Video entity) {
        try {
            getVideoDao().create(entity);
        } catch (SQLException exception) {
            showException(exception);
        }
        return entity;
    }

    public static void deleteByAttribute(Attribute attribute) {
        try {
            final DeleteBuilder<Video, Integer> deleteBuilder = getVideoDao().deleteBuilder();
            // Removes every video whose attribute_id matches this attribute; a failure is only
            // shown, and create above returns its argument even when the insert fails.
            deleteBuilder.where().eq("attribute_id", attribute);
            deleteBuilder.delete();
        } catch (SQLException exception) {
            showException(exception);
        }
    }
}
