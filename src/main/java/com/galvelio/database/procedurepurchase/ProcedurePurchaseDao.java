/*
 * Declares removal of procedure purchase rows tied to an attribute.
 */
package com.galvelio.database.procedurepurchase;

import com.galvelio.database.attribute.AttributeDBO;

public interface ProcedurePurchaseDao {

    void deleteByAttribute(AttributeDBO attribute);
}
