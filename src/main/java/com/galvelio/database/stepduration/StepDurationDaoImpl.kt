/*
 * Wraps an ORMLite Dao for step_duration rows behind StepDurationDao, building every filter from
 * the column constants in StepDurationDBO. Each operation runs inside runCatching with an empty
 * error block. Because of that, the plain queries return their initial empty list when the block
 * does not assign one. The Rx variants wrap those same queries in a Single, and the companion
 * caches one instance.
 */
package com.galvelio.database.stepduration

import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao
import io.reactivex.Single

class StepDurationDaoImpl private constructor(private val ormDao: Dao<StepDurationDBO, Int>) :
	StepDurationDao {

	/**
	 * Returns the same object that was passed in. createOrUpdate inserts a new row or updates the
	 * existing one, matched by the id column.
	 */
	override fun save(stepDurationDBO: StepDurationDBO): StepDurationDBO = stepDurationDBO.also {
		runCatching({
			ormDao.createOrUpdate(it)
		}, {
			// NO OP
		})
	}

	override fun getByProductId(productId: Int): List<StepDurationDBO> {
		var list: List<StepDurationDBO> = emptyList()
		runCatching({
			list = ormDao.queryBuilder().where()
				.eq(StepDurationDBO.FIELD_PRODUCT_ID, productId)
				.query()
		}, {
			// NO OP
		})
		return list
	}

	override fun getByProductIdProcedureId(productId: Int, procedureId: Int): List<StepDurationDBO> {
		var list: List<StepDurationDBO> = emptyList()
		runCatching({
			list = ormDao.queryBuilder().where()
				.eq(StepDurationDBO.FIELD_PRODUCT_ID, productId)
				.and().eq(StepDurationDBO.FIELD_PROCEDURE_ID, procedureId)
				.query()
		}, {
			// NO OP
		})
		return list
	}

	override fun getByProductIdProcedureIdRx(productId: Int, procedureId: Int): Single<List<StepDurationDBO>> {
		// Nothing runs until subscription. The query then runs on whichever scheduler the caller
		// subscribes on, and each subscriber triggers its own query.
		return Single.create { emitter ->
			emitter.onSuccess(getByProductIdProcedureId(productId, procedureId))
		}
	}

	override fun getByProductIdRx(productId: Int): Single<List<StepDurationDBO>> {
		return Single.create { emitter ->
			emitter.onSuccess(getByProductId(productId))
		}
	}

	override fun deleteByProductId(productId: Int) { runCatching({
		// Selects the matching rows first and then deletes that list, so an empty match deletes
		// nothing.
		ormDao.delete(
			ormDao.queryBuilder().where().eq(StepDurationDBO.FIELD_PRODUCT_ID, productId)
				.query()
		)
	}, {
		// NO OP
	}) }


	override fun deleteByProductIdProcedureId(productId: Int, procedureId: Int) { runCatching({
		ormDao.delete(
			ormDao.queryBuilder().where()
				.eq(StepDurationDBO.FIELD_PRODUCT_ID, productId)
				.and()
				.eq(StepDurationDBO.FIELD_PROCEDURE_ID, procedureId)
				.query()
		)
	}, {
		// NO OP
	}) }

	override fun deleteBySessionId(assemblySession: Int) { runCatching({
		ormDao.delete(
			ormDao.queryBuilder().where()
				.eq(StepDurationDBO.FIELD_ASSEMBLY_SESSION, assemblySession)
				.query()
		)
	}, {
		// NO OP
	}) }

	override fun deleteByAssemblyProcessId(assemblyProcessId: String) { runCatching({
		val list = ormDao.queryBuilder().where()
			.eq(StepDurationDBO.FIELD_ASSEMBLY_PROCESS_ID, assemblyProcessId)
			.query()
		ormDao.delete(list)
	}, {
		// NO OP
	}) }

	companion object {
		private var instance: StepDurationDao? = null

		internal fun getInstance(ormDao: Dao<StepDurationDBO, Int>): StepDurationDao {
			// The first call fixes the instance. Later calls return that instance and ignore the
			// ormDao they pass.
			return instance ?: StepDurationDaoImpl(ormDao).also {
				instance = it
			}
		}
	}

}
