/*
 * Default no-op lifecycle: awaitStarted returns Unit.INSTANCE at once, and the other methods do
 * nothing.
 */
package app.request;

public interface StartableJob
{
	default void assertActive()
	{
	}

	default Object awaitStarted(final n10.Continuation<? super i10.Unit> continuation)
	{
		return i10.Unit.INSTANCE;
	}

	default void complete()
	{
	}

	default void start()
	{
	}
}
