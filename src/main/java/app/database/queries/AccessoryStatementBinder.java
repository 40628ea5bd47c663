/*
 * Holds one accessory's eight values, taken at construction, and writes them onto a statement when
 * invoke is called, then returns v0_2.a.
 */
package app.database.queries;

import i10.v0_2;
import app.sqlitedriver.j_2;
import z10.l_2;

public final class AccessoryStatementBinder implements l_2 {
    public final String accessoryIntegrationId;
    public final String productIntegrationId;
    public final String name;
    public final String note;
    public final String thumbnail;
    public final String link;
    public final boolean isMarked;
    public final long order;

    public AccessoryStatementBinder(String accessoryIntegrationId, String productIntegrationId, String name,
                                    String note, String thumbnail, String link, boolean isMarked, long order) {
        this.accessoryIntegrationId = accessoryIntegrationId;
        this.productIntegrationId = productIntegrationId;
        this.name = name;
        this.note = note;
        this.thumbnail = thumbnail;
        this.link = link;
        this.isMarked = isMarked;
        this.order = order;
    }

    @Override
    public final Object invoke(Object statement) {
        // The argument is cast to j_2, so any other type throws ClassCastException before anything
        // is bound.
        j_2 stmt = (j_2) statement;

        // Values are bound by zero-based index in field order, from accessoryIntegrationId to
        // order; changing the order of these calls puts values into the wrong placeholders.
        stmt.bindString(0, accessoryIntegrationId);
        stmt.bindString(1, productIntegrationId);
        stmt.bindString(2, name);
        stmt.bindString(3, note);
        stmt.bindString(4, thumbnail);
        stmt.bindString(5, link);
        // isMarked and order go through the boolean and long binders, not bindString.
        stmt.bindBoolean(6, isMarked);
        stmt.bindLong(7, order);

        return v0_2.a;
    }
}
