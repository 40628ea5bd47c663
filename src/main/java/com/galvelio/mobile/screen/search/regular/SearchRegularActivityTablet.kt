/*
 * Subclasses SearchRegularActivity with an empty body, inheriting its behaviour unchanged.
 */
package com.galvelio.mobile.screen.search.regular

class SearchRegularActivityTablet : SearchRegularActivity() {
}
