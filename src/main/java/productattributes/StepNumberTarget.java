package productattributes;

/**
 * Marker type accepted by StepNumbers.stepNumber.
 */
public interface StepNumberTarget extends MetricsHolder {
	/** Instance form of StepNumbers.stepNumber; classes may override it. */
	default StepNumberTarget stepNumber(int stepNumber) {
		return StepNumbers.stepNumber(this, stepNumber);
	}
}
