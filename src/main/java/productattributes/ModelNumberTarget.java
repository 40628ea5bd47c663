package productattributes;

/**
 * Holder whose metrics take the "model_number" key; the instance form returns the target.
 */
public interface ModelNumberTarget extends MetricsHolder {
	default ModelNumberTarget modelNumber(String modelNumber) {
		return ModelNumbers.modelNumber(this, modelNumber);
	}
}
