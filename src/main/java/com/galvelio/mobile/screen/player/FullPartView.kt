/*
 * Receives the absolute path of a part image to display.
 */
package com.galvelio.mobile.screen.player

interface FullPartView {
    fun showImage(urlImage: String)
}
