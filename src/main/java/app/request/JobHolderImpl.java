/*
 * Stores the z0_2 passed to the constructor and returns that same reference from getJob.
 */
package app.request;

import x40.z0_2;

public final class JobHolderImpl implements JobHolder
{
	public final z0_2 job;

	public JobHolderImpl(final z0_2 job)
	{
		this.job = job;
	}

	@Override
	public final z0_2 getJob()
	{
		return this.job;
	}
}
