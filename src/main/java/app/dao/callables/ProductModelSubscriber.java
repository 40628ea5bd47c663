/*
 * Supplies the body of an Rx Single: on each subscription it runs one of two ProductModelDAOImpl
 * actions, passing the stored DAO, the integer key and that subscriber's emitter.
 */
package app.dao.callables;

import com.galvelio.database.dao.product_model.ProductModelDAOImpl;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
public final class ProductModelSubscriber implements SingleOnSubscribe {
    public final int caseIndex;
    public final ProductModelDAOImpl dao;
    public final int key;

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // Only caseIndex 0 picks getProductModelByProductIdRxAction, and every other value, such
        // as 1 or -1, runs findModelNumberByProductIdAction. Case 0 needs no break because it is
        // the last label.
        switch (caseIndex) {
            default: {
                ProductModelDAOImpl.findModelNumberByProductIdAction(dao, key, emitter);
                break;
            }
            case 0: {
                ProductModelDAOImpl.getProductModelByProductIdRxAction(dao, key, emitter);
            }
        }
    }

    public ProductModelSubscriber(ProductModelDAOImpl productModelDAOImpl, int key, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dao = productModelDAOImpl;
        this.key = key;
    }
}
