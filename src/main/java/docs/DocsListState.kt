/*
 * Immutable list state; loading defaults to false, docs to empty.
 */
package docs

data class DocsListState(
    val loading: Boolean = false,
    val docs: List<DocItem> = emptyList()
)
