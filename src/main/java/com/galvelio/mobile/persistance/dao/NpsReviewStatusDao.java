/*
 * Keeps NpsReviewStatus rows keyed by product id. Create clears any rows for the product and
 * writes the new one in one transaction, a lookup returns the first row for a product, and an
 * update sets is_reviewed on all of that product's rows. Write paths wrap every Throwable in a
 * RuntimeException, while the lookup returns null on failure. A shared instance lives in a static
 * field reached through the nested Companion, and clearInstance or setInstance replace it.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.NpsReviewStatus;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.util.concurrent.Callable;

/**
 * Роль: Data Access Object for NpsReviewStatus object.
 * Ответственность: хранит запросы к NpsReviewStatus модели в базе данных.
 */
public final class NpsReviewStatusDao extends GenericDao<NpsReviewStatus, Integer> implements INpsReviewStatusDao {

    /**
     * Shared instance. It stays null until Companion.getInstance first runs or after
     * clearInstance, and it may be swapped through setInstance.
     */
    private static NpsReviewStatusDao instance;
    public static final Companion Companion = new Companion();

    /**
     * After this the next Companion.getInstance call builds a fresh instance.
     */
    @Override
    public void clearInstance() {
        instance = null;
    }

    /**
     * Создание новой модели NpsReviewStatus. Если уже существует запись для данного product_id
     * - сначала удаляем её
     *
     * @param npsReviewStatus - объект базы.
     */
    @Override
    public void create(final NpsReviewStatus npsReviewStatus) {
        try {
            final Dao npsReviewStatusModelDao = getNpsReviewStatusModelDao();

            // Delete and insert share one transaction, so if createOrUpdate fails the earlier rows
            // for the product are rolled back instead of being lost.
            TransactionManager.callInTransaction(npsReviewStatusModelDao.getConnectionSource(),
                    new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            deleteByProductId(npsReviewStatus.getProductId());
                            // By now no row for this product id remains; createOrUpdate inserts
                            // unless a row with the entity's own id still exists, in which case it
                            // updates that row.
                            npsReviewStatusModelDao.createOrUpdate(npsReviewStatus);
                            return null;
                        }
                    });
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Every failure is thrown as a RuntimeException.
     */
    @Override
    public void deleteByProductId(int productId) {
        try {
            DeleteBuilder<NpsReviewStatus, Integer> deleteBuilder =
                    getNpsReviewStatusModelDao().deleteBuilder();

            // Removes every matching row, so all duplicates left by earlier writes go; zero
            // matches is not an error.
            deleteBuilder.where()
                    .eq("product_id", productId);
            deleteBuilder.delete();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public NpsReviewStatus getNpsReviewStatusByProductId(int productId) {
        try {
            // With several rows for one product, whichever the database returns first wins; no
            // match gives null.
            return (NpsReviewStatus) getNpsReviewStatusModelDao().queryBuilder()
                    .where().eq("product_id", productId)
                    .queryForFirst();
        } catch (Throwable e) {
            // failures yield no result
        }

        return null;
    }

    @Override
    public void updateIsReviewedByProductId(int productId, boolean isReviewed) {
        try {
            UpdateBuilder<NpsReviewStatus, Integer> updateBuilder =
                    getNpsReviewStatusModelDao().updateBuilder();

            // Changes every row for the product; a product with no row updates nothing and raises
            // nothing.
            updateBuilder.where().eq("product_id", productId);
            updateBuilder.updateColumnValue("is_reviewed", isReviewed);
            updateBuilder.update();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds the instance lazily on the first call and hands back the same object until it is
         * cleared or replaced.
         */
        public final NpsReviewStatusDao getInstance() {
            if (NpsReviewStatusDao.instance == null) {
                NpsReviewStatusDao.instance = new NpsReviewStatusDao();
            }

            return NpsReviewStatusDao.instance;
        }

        /**
         * Replaces the shared instance; passing null has the same effect as clearInstance.
         */
        public final void setInstance(NpsReviewStatusDao dao) {
            NpsReviewStatusDao.instance = dao;
        }
    }
}
