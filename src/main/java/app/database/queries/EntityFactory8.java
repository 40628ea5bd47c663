/*
 * Builds one of three entity types from eight positional arguments and picks the type by the
 * variant fixed at construction. Variant 0 gives an AccessoryEntity, variant 2 gives a Geo, and
 * variant 1, variant 3 and any other value give a PlayStepLifecycleEvent. The
 * PlayStepLifecycleEvent branches differ only in their local names, and each passes its arguments
 * in position order. Casts follow the position, so a mismatched type throws ClassCastException and
 * a null Boolean or Long throws NullPointerException when unboxed.
 */
package app.database.queries;

import app.analytics.db.Geo;
import app.analytics.db.PlayStepLifecycleEvent;
import analytics.data.EventPriority;
import v2.BooleanHashUtils;
import z10.u_2;

public final class EntityFactory8 implements u_2 {
    public final int variant;

    public EntityFactory8(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {
        switch (variant) {
            case 0:
                // This order (six strings, then isMarked, then order) matches the
                // accessory-by-product SELECT columns and the positions RowMapperAdapter variant 0
                // fills.
                String accessoryIntegrationId = (String) p1;
                String productIntegrationId = (String) p2;
                String name = (String) p3;
                String note = (String) p4;
                String thumbnail = (String) p5;
                String link = (String) p6;
                boolean isMarked = ((Boolean) p7).booleanValue();
                long order = ((Long) p8).longValue();
                return new AccessoryEntity(accessoryIntegrationId, productIntegrationId, name, note, thumbnail,
                        link, isMarked, order);

            case 1:
                // Position 5 is an EventPriority and position 6 a Boolean; positions 3, 4, 7 and 8
                // must be Longs.
                String productIntegrationId1 = (String) p1;
                String procedureId = (String) p2;
                long someId = ((Long) p3).longValue();
                long createdAt = ((Long) p4).longValue();
                EventPriority priority = (EventPriority) p5;
                boolean isCompleted = ((Boolean) p6).booleanValue();
                long duration = ((Long) p7).longValue();
                long lastUpdated = ((Long) p8).longValue();
                return new PlayStepLifecycleEvent(productIntegrationId1, procedureId, someId, createdAt, priority,
                        isCompleted, duration, lastUpdated);

            case 2:
                String deviceId = (String) p1;
                String key = (String) p2;
                String sessionId = (String) p3;
                String eventId = (String) p4;
                // Here all eight positions are Strings, id included, which fits the all-string row
                // that RowMapperAdapter produces for any variant other than 0.
                String id = (String) p5;
                String eventName = (String) p6;
                String payload = (String) p7;
                String source = (String) p8;
                // Only the first five values go through BooleanHashUtils.validate before the Geo
                // is built; eventName, payload and source are passed on without it.
                BooleanHashUtils.validate(deviceId, key, sessionId, eventId, id);
                return new Geo(deviceId, key, sessionId, eventId, id, eventName, payload, source);

            case 3:
                String productIntegrationId2 = (String) p1;
                String procedureId2 = (String) p2;
                long stepId = ((Long) p3).longValue();
                long timestamp = ((Long) p4).longValue();
                EventPriority priority2 = (EventPriority) p5;
                boolean isActive = ((Boolean) p6).booleanValue();
                long startTime = ((Long) p7).longValue();
                long endTime = ((Long) p8).longValue();
                return new PlayStepLifecycleEvent(productIntegrationId2, procedureId2, stepId, timestamp, priority2,
                        isActive, startTime, endTime);

            default:
                // productIntegrationId1, procedureId, priority, isCompleted, duration and
                // lastUpdated reuse names declared in case 1 of the same switch scope, and step
                // and endedAt are new locals.
                productIntegrationId1 = (String) p1;
                procedureId = (String) p2;
                long step = ((Long) p3).longValue();
                long endedAt = ((Long) p4).longValue();
                priority = (EventPriority) p5;
                isCompleted = ((Boolean) p6).booleanValue();
                duration = ((Long) p7).longValue();
                lastUpdated = ((Long) p8).longValue();
                return new PlayStepLifecycleEvent(productIntegrationId1, procedureId, step, endedAt, priority,
                        isCompleted, duration, lastUpdated);
        }
    }
}
