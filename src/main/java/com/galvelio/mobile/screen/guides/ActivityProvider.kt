/*
 * Supplies the fragment's host activity at call time; requireActivity throws if the fragment is
 * not attached then.
 */
package com.galvelio.mobile.screen.guides

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProvider(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
