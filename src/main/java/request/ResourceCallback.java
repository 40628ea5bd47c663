/*
 * Receives the outcome of a load, either a LoadException or a ready resource with its DataSource,
 * each flagged for first-resource delivery.
 */
package request;

import imageloading.TargetRequestHolder;

import data.DataSource;

import load.LoadException;

public interface ResourceCallback {
    boolean onLoadFailed(LoadException e, Object model, TargetRequestHolder targetRequestHolder, boolean isFirstResource);
    boolean onResourceReady(Object resource, Object model, TargetRequestHolder targetRequestHolder, DataSource dataSource, boolean isFirstResource);
}
