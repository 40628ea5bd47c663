/*
 * Implements the parts-list DAO on top of an ORMLite Dao, and runs each call inside catching.
 * Products are matched through the foreign product_id column.
 */
package com.galvelio.database.dao.parts_list

import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.utils.catching
import com.j256.ormlite.dao.Dao

class PartsListDaoImpl(private val ormDao: Dao<PartsListDBO, Int>) : PartsListDao {

    /**
     * The name parameter holds the part number. Matching on both part number and product means the
     * same part number under another product is not returned.
     */
    override fun queryByPartNum(name: String, productDBO: ProductDBO): PartsListDBO? {
        var result: PartsListDBO? = null
        catching {
            result = ormDao.run {
                queryBuilder().run {
                    where().eq(PartsListDBO.FIELD_PART_NUM, name).and()
                            .eq(PartsListDBO.FIELD_FIELD_FK_PRODUCT, productDBO)
                            .queryForFirst()
                }
            }
        }
        return result
    }

    override fun create(partsListDBO: PartsListDBO): PartsListDBO {
        catching {
            ormDao.create(partsListDBO)
        }
        // Returns the same object that was passed in, not a row read back from the table.
        return partsListDBO
    }

    override fun deleteByProduct(productDBO: ProductDBO) {
        catching {
            ormDao.run {
                deleteBuilder().run {
                    where().eq(PartsListDBO.FIELD_FIELD_FK_PRODUCT, productDBO)
                    delete()
                }
            }
        }
    }
}
