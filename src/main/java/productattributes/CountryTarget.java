package productattributes;

/**
 * Holder whose metrics take the "country" key; the instance form returns the target.
 */
public interface CountryTarget extends MetricsHolder {
	default CountryTarget country(String country) {
		return Countries.country(this, country);
	}
}
