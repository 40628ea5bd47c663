package docs

/**
 * The documents tab (productinfo.ProductInfoFragment2) under the name BaseNewFragment looks it up by
 * (updateModelNumbers, updateDocsList).
 */
typealias DocsFragment = productinfo.ProductInfoFragment2
