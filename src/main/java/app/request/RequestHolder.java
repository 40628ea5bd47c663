/*
 * Gives access to an app.request.Request held by the implementing object.
 */
package app.request;

public interface RequestHolder
{
	app.request.Request getRequest();
}
