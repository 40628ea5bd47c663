/*
 * Gives location holders null-checked setters. Each setter throws NullPointerException for a null
 * value before any metrics change, then delegates to Countries, RegionNames or Cities.
 */
package productattributes;

import java.util.Objects;

public abstract class Locations {
	public static CountryTarget country(final LocationTarget holder, final String country) {
		Objects.requireNonNull(country);

		return Countries.country(holder, country);
	}

	public static RegionTarget regionName(final LocationTarget holder, final String regionName) {
		Objects.requireNonNull(regionName);

		return RegionNames.regionName(holder, regionName);
	}

	public static CityTarget city(final LocationTarget holder, final String city) {
		Objects.requireNonNull(city);

		return Cities.city(holder, city);
	}
}
