/*
 * Stores and reads RelatedProject rows filtered on the parent_integration_id column, doing all
 * table work through the DAO returned by GenericDao.getRelatedProjectDao() rather than through
 * this object. Reads and saves place their work in create callbacks that report through an
 * emitter, while deleteByParentIntegrationId runs at once and throws SQLException to its caller. A
 * static field set through the nested Companion holds one shared instance that getInstance builds
 * on first use and that clearInstance or setInstance replace.
 */
package com.galvelio.mobile.persistance.dao.related;

import com.galvelio.mobile.model.entities.related.RelatedProject;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.j256.ormlite.stmt.DeleteBuilder;

import h.b.b;
import h.b.b0;
import h.b.c;
import h.b.e_2;
import h.b.y;
import h.b.z;

import j.a0.d.h_2;
import j.a0.d.m;
import j.v.o;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

public final class RelatedProjectDaoImpl extends GenericDao<RelatedProject, Integer> implements RelatedProjectDao {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared instance; it is null until getInstance first runs or after clearInstance, and
     * setInstance may put any RelatedProjectDao here.
     */
    private static RelatedProjectDao instance;

    @Override
    public void clearInstance() {
        Companion.setInstance(null);
    }

    @Override
    public void deleteByParentIntegrationId(String parentIntegrationId) throws SQLException {
        m.checkNotNullParameter(parentIntegrationId, "parentIntegrationId");
        // Removes every row whose parent_integration_id equals the argument; when no row matches,
        // nothing is deleted and no error is raised.
        DeleteBuilder db = GenericDao.getRelatedProjectDao().deleteBuilder();
        db.where().eq("parent_integration_id", parentIntegrationId);
        db.delete();
    }

    @Override
    public y<List<RelatedProject>> getByParentIntegrationId(final String parentIntegrationId) {
        m.checkNotNullParameter(parentIntegrationId, "parentIntegrationId");
        // The query sits in the subscribe callback, so it runs when that callback is invoked
        // rather than during this call.
        y<List<RelatedProject>> create = y.create(new b0() {
            @Override
            public final void subscribe(z emitter) throws SQLException {
                m.checkNotNullParameter(emitter, "emitter");
                Collection result = GenericDao.getRelatedProjectDao().queryBuilder().where()
                        .eq("parent_integration_id", parentIntegrationId).query();
                m.checkNotNullExpressionValue(result, "result");
                // An empty result is reported as an error.
                if (!result.isEmpty()) {
                    emitter.onSuccess(result);
                } else {
                    emitter.onError(new IllegalArgumentException("There are no related projects with parentId:"
                            + parentIntegrationId));
                }
            }
        });
        m.checkNotNullExpressionValue(create, "Single.create<List<Relat\u2026tionId\"))\n        }\n    }");
        return create;
    }

    @Override
    public b saveAll(final List<RelatedProject> projects) {
        m.checkNotNullParameter(projects, "projects");
        b create = b.create(new e_2() {
            @Override
            public final void subscribe(final c emitter) throws SQLException {
                m.checkNotNullParameter(emitter, "emitter");
                // An empty list completes without deleting, so it never clears rows already stored
                // for a parent.
                if (projects.isEmpty()) {
                    emitter.onComplete();
                } else {
                    // Replaces all projects of the parent taken from the first item.
                    GenericDao.callInTransaction(new GenericDao.Callback() {
                        @Override
                        public final void run() throws SQLException {
                            // Deleting must come before the inserts, or the freshly created rows
                            // would be removed too; the filter uses a single parent id, so rows of
                            // other parents named in the list are left in place.
                            DeleteBuilder deleteBuilder = GenericDao.getRelatedProjectDao().deleteBuilder();
                            deleteBuilder.where().eq("parent_integration_id",
                                    ((RelatedProject) o.first(projects)).getParentIntegrationId());
                            deleteBuilder.delete();
                            // createIfNotExists skips an item whose id already has a row, so an
                            // item repeated in the list is stored once.
                            for (RelatedProject relatedProject : projects) {
                                GenericDao.getRelatedProjectDao().createIfNotExists(relatedProject);
                            }
                            emitter.onComplete();
                        }
                    });
                }
            }
        });
        m.checkNotNullExpressionValue(create, "Completable.create { emi\u2026        }\n        }\n    }");
        return create;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The argument is unused; this constructor just forwards to the private one so the static
         * field can create the Companion.
         */
        public Companion(h_2 marker) {
            this();
        }

        /**
         * Builds a RelatedProjectDaoImpl on the first call and returns that same object until
         * setInstance or clearInstance changes the field.
         */
        public final RelatedProjectDao getInstance() {
            if (RelatedProjectDaoImpl.instance == null) {
                RelatedProjectDaoImpl.instance = new RelatedProjectDaoImpl();
            }
            return RelatedProjectDaoImpl.instance;
        }

        public final void setInstance(RelatedProjectDao relatedProjectDao) {
            RelatedProjectDaoImpl.instance = relatedProjectDao;
        }
    }
}
