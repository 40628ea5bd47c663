/*
 * Returns the captured fragment, which fits the ownerProducer parameter of the view model
 * factories.
 */
package com.galvelio.mobile.screen.player

import androidx.fragment.app.Fragment

class ModelPlayerFragmentOwnerFactory1(owner: Fragment) : () -> Fragment {
    private val owner = owner
    
    override fun invoke(): Fragment {
        return owner
    }
}
