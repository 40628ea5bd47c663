package productattributes;

/**
 * Holder whose metrics take the "model_number" key; the instance form returns the target.
 */
public interface ModelNumberTarget extends MetricsHolder {
	public ModelNumberTarget modelNumber(String modelNumber);
}
