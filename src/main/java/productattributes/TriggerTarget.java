package productattributes;

/**
 * Marker type for Triggers.trigger, which also requires a ModelUpdatedEvent.
 */
public interface TriggerTarget extends MetricsHolder {
}
