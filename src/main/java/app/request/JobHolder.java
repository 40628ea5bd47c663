/*
 * Gives access to the single z0_2 job held by the implementing object.
 */
package app.request;

import x40.z0_2;

public interface JobHolder
{
	z0_2 getJob();
}
