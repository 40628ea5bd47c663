/*
 * Builds a CancellationException2 from the registry, the device info and the listener, and returns
 * it typed as AnalyticsDatabase.
 */
package app.request;

import app.device.f0_2;
import app.device.z_2;

public abstract class RequestServices
{
	/**
	 * Creates the default request service.
	 */
	public static final AnalyticsDatabase RequestService(final z7.r_2 serviceRegistry, final f0_2 deviceInfo, final z_2 fdWarningListener)
	{
		return new CancellationException2(serviceRegistry, deviceInfo, fdWarningListener);
	}
}
