package productinfo

/**
 * The documents tab under the name its factory, permission callbacks and screen lambdas use
 * (DocsFragmentFactory creates it; the fragment class stands in ProductInfoFragment2.kt).
 */
typealias DocsFragment = ProductInfoFragment2
