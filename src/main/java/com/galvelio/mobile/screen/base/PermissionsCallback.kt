/*
 * Callbacks for cancelling the permission explanation dialog or opening the camera.
 */
package com.galvelio.mobile.screen.base

interface PermissionsCallback {
    fun onCancelExplainDialog()
    fun onOpenCamera()
}
