/*
 * Sealed root of the sharing states, such as Visible and Hidden, that updateSocialSharing
 * publishes.
 */
package app.product3

sealed class SocialSharingState
