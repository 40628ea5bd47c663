/*
 * Implements StepDao on ORMLite DAOs taken from the shared database, each public method running
 * its private run counterpart inside catching. The query joins steps to products so that a product
 * id and a procedure id filter one result together.
 */
package com.galvelio.database.dao.step

import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.product.models.ProductDBO
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.QueryBuilder
import com.galvelio.database.utils.catching

class StepDaoImpl(private val database: OrmLiteBiltDatabase) : StepDao {

    private fun runCreate(item: StepDBO) {
        getStepDao().create(item)
    }

    private fun runDeleteByProduct(item: ProductDBO) {
        val deleteBuilder = getStepDao().deleteBuilder()
        // The whole product object is the value compared against the foreign-key column; ORMLite
        // matches it by the product's id.
        deleteBuilder.where().eq(StepDBO.FIELD_FIELD_FK_PRODUCT, item)
        deleteBuilder.delete()
    }

    private fun getStepDao(): Dao<StepDBO, Int> = database.getDao(StepDBO::class.java)


    private fun runQueryByProductIdProcedureId(productId: Int, procedureId: Int): List<StepDBO> {
        // productId is matched against product_actual_id on the product table, not against the
        // step's own product_id column.
        val productDao = database.getDao<Dao<ProductDBO, Int>, ProductDBO>(ProductDBO::class.java)
        val productQueryBuilder = productDao.queryBuilder()

        productQueryBuilder.where()
            .eq("product_actual_id", productId)

        val queryable: QueryBuilder<StepDBO, Int> = getStepDao().queryBuilder()
        queryable.where()
            .eq(StepDBO.FIELD_FIELD_PROCEDURE_ID, procedureId)

        // The join links each step's product_id to its product row and ANDs both where clauses.
        // Only steps of the given procedure whose product has the given product_actual_id come
        // back.
        queryable.join(productQueryBuilder);

        return queryable.query();
    }

    override fun create(stepDBO: StepDBO): StepDBO {
        catching {
            runCreate(stepDBO)
        }
        // Returns the same instance it was given, whether or not the insert inside catching
        // finished.
        return stepDBO
    }

    override fun deleteByProduct(productDBO: ProductDBO) {
        catching {
            runDeleteByProduct(productDBO)
        }
    }

    override fun queryByProductIdProcedureId(productId: Int, procedureId: Int): List<StepDBO> {
        // Keeps this empty start value unless the assignment inside catching completes.
        var result: List<StepDBO> = mutableListOf()
        catching {
            result = runQueryByProductIdProcedureId(productId, procedureId)
        }
        return result
    }
}
