/*
 * Supplies the fragment's host activity on demand; requireActivity throws if the fragment is not
 * attached.
 */
package com.galvelio.mobile.screen.registration

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
