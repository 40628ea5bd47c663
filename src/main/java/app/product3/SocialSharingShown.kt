/*
 * Sharing state in which the header share button is made visible.
 */
package app.product3

object Visible : SocialSharingState()
