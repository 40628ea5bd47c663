/*
 * Concrete activity with no members of its own; all of its behaviour comes from its superclass.
 */
package com.galvelio.mobile.screen.search.bybrand

class SearchByBrandActivity : SPSearchByBrandActivity()
