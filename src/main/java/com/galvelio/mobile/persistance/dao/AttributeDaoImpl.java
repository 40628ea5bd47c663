/*
 * Stores Attribute rows through ORMLite via a single shared INSTANCE. Delete removes linked videos
 * and PDFs before the attribute itself. Update writes one column by id and then re-reads the row,
 * and create inserts the row and hands back its argument. Every SQLException goes to showException
 * instead of propagating.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Attribute;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;

/**
 * Data Access Object for {@link Attribute} entity
 */
public final class AttributeDaoImpl extends GenericDao<Attribute, Integer> implements AttributeDao {

    public static final AttributeDaoImpl INSTANCE = new AttributeDaoImpl();

    private AttributeDaoImpl() {
    }

    @Override
    public void delete(Attribute attribute) {
        if (attribute == null) {
            return;
        }
        try {
            // Linked video and PDF records are removed first, so the attribute row is deleted
            // last; a null attribute returns before any of this.
            VideoDao.deleteByAttribute(attribute);
            PdfDao.Companion.deleteByAttribute(attribute);

            getAttributeDao().delete(attribute);
        } catch (SQLException e) {
            showException(e);
        }

    }

    @Override
    public Attribute update(Attribute attribute, String field, Object value) {
        Attribute freshAttribute = null;
        try {
            Dao<Attribute, Integer> dao = getAttributeDao();
            UpdateBuilder<Attribute, Integer> updateBuilder = dao.updateBuilder();
            updateBuilder.where().eq("id", attribute.getId());
            updateBuilder.updateColumnValue(field, value);
            updateBuilder.update();
            // Re-reads the row so the caller gets the stored state; the result stays null if the
            // update or the read throws.
            freshAttribute = dao.queryForId(attribute.getId());
        } catch (SQLException e) {
            showException(e);
        }

        return freshAttribute;
    }

    @Override
    public Attribute create(Attribute attribute) {
        try {
            getAttributeDao().create(attribute);
        } catch (SQLException e) {
            showException(e);
        }
        // The same object is returned even when the insert failed.
        return attribute;
    }

}
