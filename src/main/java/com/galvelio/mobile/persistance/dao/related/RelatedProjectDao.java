/*
 * Declares the storage operations for related projects keyed by a parent integration id: lookup,
 * saving a list, deleting, and clearing the held instance.
 */
package com.galvelio.mobile.persistance.dao.related;

import com.galvelio.mobile.model.entities.related.RelatedProject;

import h.b.b;
import h.b.y;

import java.sql.SQLException;
import java.util.List;

public interface RelatedProjectDao {
    void clearInstance();

    void deleteByParentIntegrationId(String parentIntegrationId) throws SQLException;

    y<List<RelatedProject>> getByParentIntegrationId(String parentIntegrationsId);

    b saveAll(List<RelatedProject> projectList);
}
