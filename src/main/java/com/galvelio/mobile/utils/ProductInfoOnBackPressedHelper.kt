/*
 * Forwards a back press to every fragment in the given FragmentManager whose exact class is
 * PartsListFragment, ToolListFragment or RelatedProductsFragment.
 */
package com.galvelio.mobile.utils

import androidx.fragment.app.FragmentManager
import app.guides.RelatedProductsFragment
import com.galvelio.mobile.screen.base.BaseNewFragment
import com.galvelio.mobile.screen.tool.ToolListFragment
import partslist.PartsListFragment

object ProductInfoOnBackPressedHelper {

    fun processOnBackPressed(fragmentManager: FragmentManager?) {
        if (fragmentManager == null) return

        val fragments = fragmentManager.fragments ?: return
        for (fragment in fragments) {
            // Matching is by canonical class name, so subclasses of these fragments are not
            // matched. Each matching fragment gets its own call.
            when (fragment.javaClass.canonicalName) {
                PartsListFragment::class.java.canonicalName,
                ToolListFragment::class.java.canonicalName ->
                    (fragment as BaseNewFragment).onBackPressed()

                RelatedProductsFragment::class.java.canonicalName ->
                    (fragment as RelatedProductsFragment).onBackPressed()
            }
        }
    }
}
