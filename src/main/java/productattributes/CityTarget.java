package productattributes;

/**
 * Holder whose metrics take the "city" key; the instance form returns the target.
 */
public interface CityTarget extends MetricsHolder {
	public CityTarget city(String city);
}
