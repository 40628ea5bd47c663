package app.model

import app.procedure.model.ProcedureTool

/**
 * A product's procedure as the cards and the player read it, whatever model carries it.
 */
interface Identifiable {
    val id: Int
    val procedureName: String
    val stepsCount: Int
    val avgTime: String?
    val peopleRequired: Int
    val tools: List<ProcedureTool>
}
