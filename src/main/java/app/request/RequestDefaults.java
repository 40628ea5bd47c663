/*
 * Declares four m_2 keys, each constructed with a value, plus typed getters that read them from a
 * Request or Parameters through o_2.getExtra and cast the result. Max bitmap size can be read from
 * either a Request or Parameters. Each of the other keys has a getter for only one of the two.
 */
package app.request;

import j10.CollectionsKt;
import app.ui.size.Size;
import app.ui.size.SizeKt;
import z7.m_2;
import z7.o_2;

import java.util.List;

public abstract class RequestDefaults
{
	public static final m_2 transformations = new m_2(CollectionsKt.emptyList());
	public static final m_2 maxBitmapSize = new m_2(SizeKt.Size(4096, 4096));
	public static final m_2 addLastModifiedToFileCacheKey = new m_2(Boolean.FALSE);
	public static final m_2 allowConversionToBitmap = new m_2(Boolean.TRUE);

	public static final boolean getAddLastModifiedToFileCacheKey(final Parameters parameters)
	{
		// This is an unboxing cast, so getExtra must yield a non-null Boolean or the call throws.
		return (boolean)o_2.getExtra(parameters, addLastModifiedToFileCacheKey);
	}

	public static final boolean getAllowConversionToBitmap(final app.request.Request request)
	{
		return (boolean)o_2.getExtra(request, allowConversionToBitmap);
	}

	public static final Size getMaxBitmapSize(final app.request.Request request)
	{
		return (Size)o_2.getExtra(request, maxBitmapSize);
	}

	public static final List<Object> getTransformations(final app.request.Request request)
	{
		return (List<Object>)o_2.getExtra(request, transformations);
	}

	public static final Size getMaxBitmapSize(final Parameters parameters)
	{
		return (Size)o_2.getExtra(parameters, maxBitmapSize);
	}
}
