/*
 * Declares m_2 keys for transition factory, bitmap config, color space, premultiplied alpha,
 * lifecycle, hardware use and RGB565 use. Typed getters read each key from a Request or Parameters
 * via o_2.getExtra and cast the result to the expected type. The overloads that take an l_2 return
 * the key itself instead of a value. Two builder helpers turn an int into an AccessKeyFilter for
 * error and placeholder.
 */
package app.request;

import androidx.lifecycle.Lifecycle;

import app.accesskey.AccessKeyFilter;
import app.device.l0_2;
import z7.l_2;
import z7.m_2;
import z7.o_2;

public abstract class RequestExtras
{
	public static final m_2 transitionFactory = new m_2(q8.c_2.a);
	public static final m_2 bitmapConfig = new m_2(l0_2.getDEFAULT_BITMAP_CONFIG());
	public static final m_2 colorSpace = new m_2(l0_2.getNULL_COLOR_SPACE());
	public static final m_2 premultipliedAlpha = new m_2(Boolean.TRUE);
	/**
	 * This key is constructed with null. Reference-type casts such as the one in getLifecycle pass
	 * a null result through, whereas the boolean getters would throw on one.
	 */
	public static final m_2 lifecycle = new m_2(null);
	public static final m_2 allowHardware = new m_2(Boolean.TRUE);
	public static final m_2 allowRgb565 = new m_2(Boolean.FALSE);

	public static final boolean getAllowHardware(final app.request.Request request)
	{
		return (boolean)o_2.getExtra(request, allowHardware);
	}

	public static final boolean getAllowRgb565(final app.request.Request request)
	{
		return (boolean)o_2.getExtra(request, allowRgb565);
	}

	public static final android.graphics.Bitmap.Config getBitmapConfig(final app.request.Request request)
	{
		return (android.graphics.Bitmap.Config)o_2.getExtra(request, bitmapConfig);
	}

	public static final android.graphics.ColorSpace getColorSpace(final Parameters parameters)
	{
		return (android.graphics.ColorSpace)o_2.getExtra(parameters, colorSpace);
	}

	public static final Lifecycle getLifecycle(final app.request.Request request)
	{
		return (Lifecycle)o_2.getExtra(request, lifecycle);
	}

	public static final boolean getPremultipliedAlpha(final Parameters parameters)
	{
		return (boolean)o_2.getExtra(parameters, premultipliedAlpha);
	}

	public static final q8.c_2 getTransitionFactory(final app.request.Request request)
	{
		return (q8.c_2)o_2.getExtra(request, transitionFactory);
	}

	public static final android.graphics.Bitmap.Config getBitmapConfig(final Parameters parameters)
	{
		return (android.graphics.Bitmap.Config)o_2.getExtra(parameters, bitmapConfig);
	}

	public static final m_2 getBitmapConfig(final l_2 keyScope)
	{
		// keyScope is unused, so the same static key is returned for any scope.
		return bitmapConfig;
	}

	public static final boolean getAllowRgb565(final Parameters parameters)
	{
		return (boolean)o_2.getExtra(parameters, allowRgb565);
	}

	public static final m_2 getAllowRgb565(final l_2 keyScope)
	{
		return allowRgb565;
	}

	public static final RequestBuilder error(final RequestBuilder requestBuilder, final int n)
	{
		// Wraps n in an AccessKeyFilter with second argument 5; placeholder below is identical
		// except that it passes 6.
		return requestBuilder.error(new AccessKeyFilter(n, 5));
	}

	public static final RequestBuilder placeholder(final RequestBuilder requestBuilder, final int n)
	{
		return requestBuilder.placeholder(new AccessKeyFilter(n, 6));
	}
}
