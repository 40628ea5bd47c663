/*
 * An event type with no fields of its own: it only passes its EventType to NpsEventBuilder and
 * exposes a factory as Companion.
 */
package app.analytics.events;

import app.entity.EventType;

import org.jetbrains.annotations.NotNull;

public final class NpsExperimentEvent extends NpsEventBuilder {
   @NotNull
   public static final NpsExperimentEventFactory Companion = new NpsExperimentEventFactory();

   public NpsExperimentEvent() {
      super(EventType.BILT_NPS_EXPERIMENT_EVENT);
   }
}
