/*
 * Persists Receipt rows through the ORMLite Dao returned by getReceiptDao() and exposes a single
 * shared instance. Most methods use the saved-time column as the lookup key for reading, renaming,
 * assigning a receipt id and deleting; updateOldReceiptInfo and changeSavedTime instead match rows
 * on product plus receipt name. The blocking methods catch SQLException, pass it to showException
 * and return a default value or nothing. The Rx methods wrap the same work in Single or
 * Completable, so nothing runs until subscription, and failures also reach the subscriber through
 * onError.
 */
package com.galvelio.mobile.persistance.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvelio.mobile.model.entities.Product;
import com.galvelio.mobile.model.entities.Receipt;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.galvelio.mobile.utils.ErrorLogger;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class ReceiptDaoImpl extends GenericDao<Receipt, Integer> implements ReceiptDao {

    /**
     * Eager singleton created at class load; with the private constructor below, it is the only
     * instance.
     */
    public static final ReceiptDaoImpl INSTANCE = new ReceiptDaoImpl();

    private ReceiptDaoImpl() {
    }

    /**
     * Sets the receipt-id column to null on every row, because the update builder has no where
     * clause; the rows themselves are kept.
     */
    @Override
    public void clearLocalReceiptsIds() {
        try {
            final UpdateBuilder<Receipt, Integer> updateBuilder = getReceiptDao().updateBuilder();
            updateBuilder.updateColumnValue("FIELD_RECEIPT_ID", null);
            updateBuilder.update();
        } catch (SQLException e) {
            showException(e);
        }
    }

    /**
     * Deletes only the rows whose roaming flag is true; a SQL error is logged and swallowed, so
     * callers get no signal.
     */
    @Override
    public void clearRoamingReceipts() {
        try {
            final DeleteBuilder<Receipt, Integer> deleteBuilder = getReceiptDao().deleteBuilder();
            deleteBuilder.where().eq("FIELD_IS_ROAMING", true);
            deleteBuilder.delete();
        } catch (SQLException e) {
            showException(e);
        }
    }

    /**
     * Inserts the receipt when subscribed and emits the same object it was given.
     */
    @NonNull @Override
    public Single<Receipt> createRx(@NonNull final Receipt receipt) {
        return Single.create((SingleEmitter<Receipt> emitter) -> {
            try {
                getReceiptDao().create(receipt);
                emitter.onSuccess(receipt);
            } catch (SQLException e) {
                showException(e);
                emitter.onError(e);
            }
        });
    }

    /**
     * Returns the first receipt whose saved-time column equals the given millis, passed as its
     * decimal string, or null when nothing matches or the query fails.
     */
    @Nullable @Override
    public Receipt queryByTimeInMillis(final long timeInMillis) {
        Receipt dbReceipt = null;
        try {
            final Where<Receipt, Integer> where = getReceiptDao().queryBuilder().where();
            where.eq("FIELD_SAVED_TIME_MILLIS", String.valueOf(timeInMillis));
            dbReceipt = where.queryForFirst();
        } catch (SQLException e) {
            showException(e);
        }
        return dbReceipt;
    }

    /**
     * Rx form of the time lookup. A missing row becomes a NoSuchElementException naming the
     * timestamp, so subscribers get an error instead of a null, which a Single cannot emit.
     */
    @NonNull @Override
    public Single<Receipt> queryByTimeInMillisRx(final long timeMillis) {
        return Single.create((SingleEmitter<Receipt> emitter) -> {
            try {
                final QueryBuilder<Receipt, Integer> queryBuilder = getReceiptDao().queryBuilder();
                final Where<Receipt, Integer> where = queryBuilder.where();
                where.eq("FIELD_SAVED_TIME_MILLIS", String.valueOf(timeMillis));
                final Receipt dbReceipt = where.queryForFirst();
                if (dbReceipt == null) {
                    emitter.onError(new NoSuchElementException("No receipt saved at " + timeMillis));
                } else {
                    emitter.onSuccess(dbReceipt);
                }
            } catch (SQLException ex) {
                showException(ex);
                emitter.onError(ex);
            }
        });
    }

    /**
     * Looks receipts up by the PRODUCT_ID column first. Only when that returns no rows does it
     * load the whole table and keep receipts whose linked Product has the same id. Example:
     * productId 7 with no PRODUCT_ID matches scans every receipt and keeps those whose
     * getProduct().getProductId() is 7, skipping receipts that have no product.
     */
    @NonNull @Override
    public Single<List<Receipt>> queryListReceiptByProductIdSingle(final int productId) {
        return Single.create((SingleEmitter<List<Receipt>> emitter) -> {
            try {
                final List<Receipt> receiptList = getReceiptDao().queryForEq("PRODUCT_ID", productId);
                if (receiptList.isEmpty()) {
                    // Fall back to matching all receipts by the id of their product
                    final Iterable<Receipt> receiptIterable = getReceiptDao().queryForAll();
                    final List<Receipt> filteredList = new ArrayList<>();
                    // The cost of this scan grows with the number of stored receipts, which is why
                    // it runs only after the column query comes back empty.
                    for (Receipt r : receiptIterable) {
                        final Product product = r.getProduct();
                        if (product != null && product.getProductId() == productId) {
                            filteredList.add(r);
                        }
                    }
                    emitter.onSuccess(filteredList);
                }
                emitter.onSuccess(receiptList);
            } catch (Exception e) {
                // The catch covers any Exception, not just SQLException, so a failure during the
                // fallback scan is also logged and forwarded to the subscriber.
                ErrorLogger.e(e, false);
                emitter.onError(e);
            }
        });
    }

    @NonNull @Override
    public List<Receipt> queryListReceiptByProductProduct(@NonNull final Product product) {
        List<Receipt> receiptList = new ArrayList<>();
        try {
            receiptList = getReceiptDao().queryForEq("FIELD_FK_PRODUCT", product);
        } catch (SQLException e) {
            showException(e);
        }
        return receiptList;
    }

    /**
     * Runs the same foreign-key query as the blocking version, but any error goes to ErrorLogger
     * and onError instead of producing an empty list.
     */
    @NonNull @Override
    public Single<List<Receipt>> queryListReceiptByProductSingle(@NonNull final Product queryProduct) {
        return Single.create((SingleEmitter<List<Receipt>> emitter) -> {
            try {
                final List<Receipt> receiptList = getReceiptDao().queryForEq("FIELD_FK_PRODUCT", queryProduct);
                emitter.onSuccess(receiptList);
            } catch (Exception e) {
                ErrorLogger.e(e, false);
                emitter.onError(e);
            }
        });
    }

    /**
     * Sets the receipt id on every row whose saved time equals timeInMillis. If no row matches,
     * the update changes nothing and the Completable still completes.
     */
    @NonNull @Override
    public Completable updateReceiptIdByTimeMillis(final long timeInMillis, @NonNull final String receiptId) {
        return Completable.create((CompletableEmitter s) -> {
            try {
                final UpdateBuilder<Receipt, Integer> updateBuilder = getReceiptDao().updateBuilder();
                final Where<Receipt, Integer> where = updateBuilder.where();
                where.eq("FIELD_SAVED_TIME_MILLIS", timeInMillis);
                updateBuilder.updateColumnValue("FIELD_RECEIPT_ID", receiptId);
                updateBuilder.update();
                s.onComplete();
            } catch (SQLException e) {
                showException(e);
                s.onError(e);
            }
        });
    }

    /**
     * Writes the name and the receipt id to the rows matched by saved time in a single UPDATE
     * statement.
     */
    @NonNull @Override
    public Completable updateInfoByTimeMillis(final long timeInMillis, @NonNull final String receiptId,
                                    @NonNull final String receiptName) {
        return Completable.create((CompletableEmitter s) -> {
            try {
                final UpdateBuilder<Receipt, Integer> updateBuilder = getReceiptDao().updateBuilder();
                final Where<Receipt, Integer> where = updateBuilder.where();
                where.eq("FIELD_SAVED_TIME_MILLIS", timeInMillis);
                updateBuilder.updateColumnValue("FIELD_NAME_RECEIPT", receiptName);
                updateBuilder.updateColumnValue("FIELD_RECEIPT_ID", receiptId);
                updateBuilder.update();
                s.onComplete();
            } catch (SQLException e) {
                showException(e);
                s.onError(e);
            }
        });
    }

    /**
     * Renames the receipts matched by saved time and leaves the receipt-id column untouched,
     * unlike updateInfoByTimeMillis.
     */
    @NonNull @Override
    public Completable updateReceiptNameByTimeMillisRx(final long timeMillis, @NonNull final String name) {
        return Completable.create((CompletableEmitter s) -> {
            try {
                final UpdateBuilder<Receipt, Integer> updateBuilder = getReceiptDao().updateBuilder();
                final Where<Receipt, Integer> where = updateBuilder.where();
                where.eq("FIELD_SAVED_TIME_MILLIS", timeMillis);
                updateBuilder.updateColumnValue("FIELD_NAME_RECEIPT", name);
                updateBuilder.update();
                s.onComplete();
            } catch (SQLException ex) {
                showException(ex);
                s.onError(ex);
            }
        });
    }

    /**
     * Matches rows by product and receipt name rather than by saved time. It then sets the image
     * path, copies the product id into PRODUCT_ID and clears the roaming flag, which keeps these
     * rows out of clearRoamingReceipts.
     */
    @NonNull @Override
    public Completable updateOldReceiptInfo(@NonNull final Receipt receipt, @NonNull final String imagePath) {
        return Completable.create((CompletableEmitter s) -> {
            try {
                final UpdateBuilder<Receipt, Integer> updateBuilder = getReceiptDao().updateBuilder();
                final Where<Receipt, Integer> where = updateBuilder.where();
                where.eq("FIELD_FK_PRODUCT", receipt.getProduct()).and()
                        .eq("FIELD_NAME_RECEIPT", receipt.getReceiptName());
                updateBuilder.updateColumnValue("FIELD_IMAGE_LOCATION", imagePath);
                // The conditional avoids dereferencing a receipt without a product; in that case
                // the column receives null.
                updateBuilder.updateColumnValue("PRODUCT_ID", receipt.getProduct() != null ? receipt.getProduct().getProductId() : null);
                updateBuilder.updateColumnValue("FIELD_IS_ROAMING", false);
                updateBuilder.update();
                s.onComplete();
            } catch (SQLException e) {
                showException(e);
                s.onError(e);
            }
        });
    }

    /**
     * Removes every row with the given saved time, so if several receipts share that timestamp,
     * all of them are deleted.
     */
    @NonNull @Override
    public Completable deleteReceiptByTimeMillisRx(final long deleteTimeMillis) {
        return Completable.create((CompletableEmitter s) -> {
            try {
                final DeleteBuilder<Receipt, Integer> deleteBuilder = getReceiptDao().deleteBuilder();
                deleteBuilder.where().eq("FIELD_SAVED_TIME_MILLIS", deleteTimeMillis);
                deleteBuilder.delete();
                s.onComplete();
            } catch (SQLException ex) {
                showException(ex);
                s.onError(ex);
            }
        });
    }

    /**
     * Moves the saved-time key of the rows matched by product and name to changedTime; afterwards
     * the time-based methods find those rows only under the new value.
     */
    @NonNull @Override
    public Completable changeSavedTime(@NonNull final Receipt receipt, final long changedTime) {
        return Completable.create((CompletableEmitter s) -> {
            try {
                final UpdateBuilder<Receipt, Integer> updateBuilder = getReceiptDao().updateBuilder();
                final Where<Receipt, Integer> where = updateBuilder.where();
                where.eq("FIELD_FK_PRODUCT", receipt.getProduct()).and()
                        .eq("FIELD_NAME_RECEIPT", receipt.getReceiptName());
                updateBuilder.updateColumnValue("FIELD_SAVED_TIME_MILLIS", changedTime);
                updateBuilder.update();
                s.onComplete();
            } catch (SQLException ex) {
                showException(ex);
                s.onError(ex);
            }
        });
    }
}
