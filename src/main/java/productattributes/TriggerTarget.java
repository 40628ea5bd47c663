package productattributes;

/**
 * Marker type for Triggers.trigger, which also requires a ModelUpdatedEvent.
 */
public interface TriggerTarget extends MetricsHolder {
	/** Instance form of Triggers.trigger; classes may override it. */
	default TriggerTarget trigger(String trigger) {
		return Triggers.trigger(this, trigger);
	}
}
