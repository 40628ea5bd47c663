/*
 * A Function0 that runs one operation on a group product model through the DAO: selector 0 inserts
 * the model, and any other value deletes it. The DAO and model are fixed at construction, and each
 * invoke returns the DAO call's result.
 */
package app.groupproduct;

import com.galvelio.database.dao.group_product_model.GroupProductModelDBO;
import com.galvelio.database.dao.group_product_model.GroupProductModelDaoImpl;

import kotlin.jvm.functions.Function0;

public final class GroupProductModelCallable implements Function0 {
    // Picks which DAO operation invoke() runs.
    public final int selector;
    public final GroupProductModelDaoImpl dao;
    public final GroupProductModelDBO model;

    public GroupProductModelCallable(GroupProductModelDaoImpl dao, GroupProductModelDBO model, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return GroupProductModelDaoImpl.insertModel(dao, model);
            default:
                return GroupProductModelDaoImpl.deleteModel(dao, model);
        }
    }
}
