/*
 * Sharing state in which the header share button is made gone.
 */
package app.product3

object Hidden : SocialSharingState()
