/*
 * Fetches related project entities for an integration id; two flags choose cache use and pro-user
 * results, and the list arrives once through Single.
 */
package com.galvelio.mobile.newarchitecture.domain.repository;

import io.reactivex.Single;

import com.galvelio.mobile.newarchitecture.domain.entities.related.RelatedProjectEntity;

import java.util.List;

public interface RelatedProjectsRepository {

    Single<List<RelatedProjectEntity>> getRelatedProjects(String integrationId, boolean useCache, boolean isUserPro);

    void clearInstance();
}
