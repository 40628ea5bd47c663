/*
 * Runs parts_list inserts, lookups and deletes through an ORMLite Dao, wrapping each call in
 * runCatching, and keeps one shared instance in its companion object.
 */
package com.galvelio.database.partslist

import com.galvelio.database.product.ProductDBO
import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao

internal class PartsListDaoImpl private constructor(private val ormDao: Dao<PartsListDBO, Int>) :
    PartsListDao {

    override fun create(partsListDBO: PartsListDBO): PartsListDBO {
        runCatching({ ormDao.create(partsListDBO) }) { e -> }
        return partsListDBO
    }

    /**
     * Finds the first row whose part_num equals name and whose product_id equals the given
     * product's id. queryForFirst yields null when no row matches.
     */
    override fun queryByPartNum(name: String, productDBO: ProductDBO): PartsListDBO? {
        var partslist: PartsListDBO? = null
        runCatching({
            partslist = ormDao.queryBuilder().where().eq(PartsListDBO.FIELD_PART_NUM, name).and()
                .eq(PartsListDBO.FIELD_FIELD_FK_PRODUCT, productDBO).queryForFirst()
        }) { e ->
        }
        return partslist
    }

    override fun deleteByProduct(productDBO: ProductDBO) {
        runCatching({
            val builder = ormDao.deleteBuilder()
            builder.where().eq(PartsListDBO.FIELD_FIELD_FK_PRODUCT, productDBO)
            builder.delete()
        }) { e -> }
    }

    companion object {
        private var instance: PartsListDaoImpl? = null

        /**
         * The ormDao from the first call is kept. Later calls return that same instance and ignore
         * their argument.
         */
        internal fun getInstance(ormDao: Dao<PartsListDBO, Int>): PartsListDaoImpl {
            if (instance == null)
                instance =
                        PartsListDaoImpl(ormDao)
            return instance as PartsListDaoImpl
        }
    }

}
