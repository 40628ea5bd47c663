package productattributes;

/**
 * Holder whose metrics take the "country" key; the instance form returns the target.
 */
public interface CountryTarget extends MetricsHolder {
	public CountryTarget country(String country);
}
