/*
 * Pairs each card count from zero to fifteen with a duration and a delayMillis. Zero and one card
 * get 0 for both, and from three cards on the delay stays 750 while the duration grows.
 */
package com.galvelio.mobile.screen.guides

enum class AutoScrollConfig(val duration: Int, val delayMillis: Int) {
    ZERO_CARDS(0, 0),
    ONE_CARD(0, 0),
    TWO_CARDS(1000, 500),
    THREE_CARDS(1300, 750),
    FOUR_CARDS(1500, 750),
    FIVE_CARDS(2000, 750),
    SIX_CARDS(2500, 750),
    SEVEN_CARDS(3000, 750),
    EIGHT_CARDS(3250, 750),
    NINE_CARDS(3500, 750),
    TEN_CARDS(3750, 750),
    ELEVEN_CARDS(4000, 750),
    TWELVE_CARDS(4250, 750),
    THIRTEEN_CARDS(4500, 750),
    FOURTEEN_CARDS(4750, 750),
    FIFTEEN_CARDS(5000, 750)
}
