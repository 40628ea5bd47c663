/*
 * Sections of the home screen; SPHomeListener.updateMarkers receives one of these values.
 */
package com.galvelio.mobile.screen.home

enum class HomeState {
    HOME,
    MY_STUFF,
    NOTIFICATION,
    SETTINGS,
    BILT_SUPPORT
}
