/*
 * Builds an entity from ten positional arguments and picks the entity type by the variant fixed at
 * construction. Variant 0 yields a StepAccessoryEntity, and variant 1 and every other value yield
 * an AnalyticsEventEntity built from the same argument layout. Each argument is cast to the type
 * its position requires, so a wrong type at any position throws ClassCastException, and a null
 * where a Boolean or Long is expected throws NullPointerException on unboxing.
 */
package app.database.queries;

import analytics.data.EventState;
import app.analytics.db.AnalyticsEventEntity;
import z10.b_2;

public final class EntityFactory10 implements b_2 {
    public final int variant;

    public EntityFactory10(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10) {
        switch (variant) {
            case 0:
                // Positions 8 and 9 hold stepId and procedureId, between isMarked and order, which
                // is the column order of the step accessory join SELECT: isMarked, stepId,
                // procedureId, order.
                String accessoryIntegrationId = (String) p1;
                String productIntegrationId = (String) p2;
                String name = (String) p3;
                String note = (String) p4;
                String thumbnail = (String) p5;
                String link = (String) p6;
                boolean isMarked = ((Boolean) p7).booleanValue();
                long stepId = ((Long) p8).longValue();
                String procedureId = (String) p9;
                long order = ((Long) p10).longValue();
                return new StepAccessoryEntity(accessoryIntegrationId, productIntegrationId, name, note, thumbnail,
                        link, isMarked, stepId, procedureId, order);

            case 1:
                String deviceId = (String) p1;
                String key = (String) p2;
                String sessionId = (String) p3;
                String eventId = (String) p4;
                // The numeric id arrives at position 5 as a Long, between eventId and eventName;
                // every other position except 9 and 10 is a String.
                long id = ((Long) p5).longValue();
                String eventName = (String) p6;
                String payload = (String) p7;
                String source = (String) p8;
                EventState eventState = (EventState) p9;
                boolean isSynced = ((Boolean) p10).booleanValue();
                return new AnalyticsEventEntity(deviceId, key, sessionId, eventId, id, eventName, payload, source,
                        eventState, isSynced);

            default:
                // These assignments reuse the local names declared in case 1, because a switch
                // shares one scope, but they are assigned afresh here; any variant other than 0
                // and 1 produces the same AnalyticsEventEntity as case 1.
                deviceId = (String) p1;
                key = (String) p2;
                sessionId = (String) p3;
                eventId = (String) p4;
                id = ((Long) p5).longValue();
                eventName = (String) p6;
                payload = (String) p7;
                source = (String) p8;
                eventState = (EventState) p9;
                isSynced = ((Boolean) p10).booleanValue();
                return new AnalyticsEventEntity(deviceId, key, sessionId, eventId, id, eventName, payload, source,
                        eventState, isSynced);
        }
    }
}
