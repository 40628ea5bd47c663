package productattributes;

/**
 * Holder whose metrics take the "city" key; the instance form returns the target.
 */
public interface CityTarget extends MetricsHolder {
	default CityTarget city(String city) {
		return Cities.city(this, city);
	}
}
