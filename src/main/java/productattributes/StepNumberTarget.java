package productattributes;

/**
 * Marker type accepted by StepNumbers.stepNumber. It declares no members.
 */
public interface StepNumberTarget extends MetricsHolder {
}
