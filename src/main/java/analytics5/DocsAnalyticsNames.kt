package analytics5

/** Screen names of the documents tab's rows that have no fixed name. */
object DocsAnalyticsNames {
    /** A document by its position in the list. */
    fun pReceiptsAndMoreWithId(id: Int): String = "P : Receipts and More : $id"
}
