package analytics5

/** Screen names of the support pages that have no fixed name. */
object AnalyticsConstants {
    /** A support question's page by its position in the list. */
    fun getBiltSupportFaqWithId(id: Int): String = "Acme Support : FAQ : $id"
}
