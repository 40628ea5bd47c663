/*
 * Turns twelve positional arguments into a PlayStepLifecycleEvent. Variant 0, variant 1 and any
 * other value all run identical casts and the same constructor call. The variant therefore never
 * changes the result; it only selects one of the duplicate branches.
 */
package app.analytics.db;

import app.functions.AssemblySessionFunction;

public final class RecordFactory implements AssemblySessionFunction {
   public final int variant;

   public RecordFactory(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12) {
      switch (this.variant) {
         case 0: {
            String id = (String)p1;
            String assemblyProcessId = (String)p2;
            long timestampMillis = (Long)p3;
            String stepKey = (String)p4;
            long startMillis = (Long)p5;
            long endMillis = (Long)p6;
            String stepType = (String)p7;
            boolean completed = (Boolean)p8;
            String note = (String)p9;
            String message = (String)p10;
            Long durationMillis = (Long)p11;
            long attempt = (Long)p12;
            // A new event is built on every call; nothing is kept between calls.
            PlayStepLifecycleEvent event = new PlayStepLifecycleEvent(id, assemblyProcessId, timestampMillis, stepKey, startMillis, endMillis, stepType, completed, note, message, durationMillis, attempt);
            return event;
         }
         case 1: {
            String id = (String)p1;
            String assemblyProcessId = (String)p2;
            long timestampMillis = (Long)p3;
            String stepKey = (String)p4;
            long startMillis = (Long)p5;
            long endMillis = (Long)p6;
            String stepType = (String)p7;
            boolean completed = (Boolean)p8;
            String note = (String)p9;
            String message = (String)p10;
            Long durationMillis = (Long)p11;
            long attempt = (Long)p12;
            PlayStepLifecycleEvent event = new PlayStepLifecycleEvent(id, assemblyProcessId, timestampMillis, stepKey, startMillis, endMillis, stepType, completed, note, message, durationMillis, attempt);
            return event;
         }
         default: {
            String id = (String)p1;
            String assemblyProcessId = (String)p2;
            long timestampMillis = (Long)p3;
            String stepKey = (String)p4;
            long startMillis = (Long)p5;
            long endMillis = (Long)p6;
            String stepType = (String)p7;
            boolean completed = (Boolean)p8;
            String note = (String)p9;
            String message = (String)p10;
            Long durationMillis = (Long)p11;
            long attempt = (Long)p12;
            PlayStepLifecycleEvent event = new PlayStepLifecycleEvent(id, assemblyProcessId, timestampMillis, stepKey, startMillis, endMillis, stepType, completed, note, message, durationMillis, attempt);
            return event;
         }
      }
   }
}
