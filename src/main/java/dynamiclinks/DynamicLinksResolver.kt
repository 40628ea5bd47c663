/*
 * Immutable value holder wrapping a single resolver string.
 */
package dynamiclinks

data class DynamicLinksResolver(val resolver: String)
