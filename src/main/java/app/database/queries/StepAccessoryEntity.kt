/*
 * Gives StepAccessoryByProcedureAndStep the shorter name StepAccessoryEntity.
 */
package app.database.queries

typealias StepAccessoryEntity = StepAccessoryByProcedureAndStep
