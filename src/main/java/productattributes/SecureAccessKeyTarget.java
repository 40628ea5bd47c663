/*
 * Lets a holder add its list of secure access key ids through SecureAccessKeyTokens.
 */
package productattributes;

import java.util.List;

public interface SecureAccessKeyTarget extends MetricsHolder {
	default SecureAccessKeyTarget secureAccessKeyIds(List<String> secureAccessKeyIds) {
		return SecureAccessKeyTokens.secureAccessKeyIds(this, secureAccessKeyIds);
	}
}
