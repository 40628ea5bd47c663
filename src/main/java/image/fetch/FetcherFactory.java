/*
 * Maps untyped request data, options and loader to a Fetcher, or to null when an implementation
 * declines.
 */
package image.fetch;

import app.request.Options;

import imaging.ImageLoader;

public interface FetcherFactory {

   Fetcher create(Object data, Options options, ImageLoader imageLoader);
}
