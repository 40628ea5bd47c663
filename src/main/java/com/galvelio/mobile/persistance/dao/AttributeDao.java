/*
 * Declares attribute persistence: create, delete, and updating one named column to a given value.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Attribute;

public interface AttributeDao {
    void delete(Attribute attribute);

    Attribute update(Attribute attribute, String key, Object value);

    Attribute create(Attribute attribute);
}
