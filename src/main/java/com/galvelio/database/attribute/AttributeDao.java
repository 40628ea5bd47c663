/*
 * Declares create, update and delete for attribute rows; update also takes a string and an untyped
 * value.
 */
package com.galvelio.database.attribute;

public interface AttributeDao {

    AttributeDBO create(AttributeDBO attributeDBO);

    AttributeDBO update(AttributeDBO attributeDBO, String transientCompleted, Object o);

    void delete(AttributeDBO attributeDBO);

}
