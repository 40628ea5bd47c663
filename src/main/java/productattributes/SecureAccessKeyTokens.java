/*
 * Writes a list of key ids as a JSON array under secure_access_key_token_ids, after merging the
 * holder's existing metrics into an empty builder. A null list throws NullPointerException before
 * anything is built, and an empty list yields an empty array.
 */
package productattributes;

import app.result.MetricsMerger;
import java.util.List;
import java.util.Objects;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public abstract class SecureAccessKeyTokens {
	public static SecureAccessKeyTarget secureAccessKeyIds(final SecureAccessKeyTarget holder,
	                                                       final List<String> secureAccessKeyIds) {
		Objects.requireNonNull(secureAccessKeyIds);

		final JsonObjectBuilder metricsBuilder = new JsonObjectBuilder();
		MetricsMerger.merge(metricsBuilder, holder.getMetrics());
		final JsonArrayBuilder jsonArrayBuilder = new JsonArrayBuilder();
		// Ids keep their list order and duplicates are kept; a null id becomes a JSON null.
		for (final String secureAccessKeyId : secureAccessKeyIds) {
			jsonArrayBuilder.add(JsonElementKt.JsonPrimitive(secureAccessKeyId));
		}
		// The builder's own put is used, so the array replaces any earlier value under that key in
		// the builder.
		metricsBuilder.put("secure_access_key_token_ids", jsonArrayBuilder.build());
		holder.setMetrics(metricsBuilder.build());
		return holder;
	}
}
