/*
 * Returns the one Fragment given at construction on every invocation.
 */
package com.galvelio.mobile.screen.guides

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
