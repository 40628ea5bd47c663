/*
 * Declares creation of inner step part rows, returning a row.
 */
package com.galvelio.database.innerstepparts;

public interface InnerStepPartsDao {

    InnerStepPartsDBO create(InnerStepPartsDBO innerStepPartsDBO);
}
