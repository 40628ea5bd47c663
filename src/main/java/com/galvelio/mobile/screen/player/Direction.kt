/*
 * Treats two directions as the signs of an integer delta. START negates a delta and matches
 * negative values, while END keeps it and matches positive ones.
 */
package com.galvelio.mobile.screen.player

enum class Direction {
    START {
        override fun applyTo(delta: Int): Int {
            return -delta
        }

        override fun sameAs(direction: Int): Boolean {
            return direction < 0
        }
    },

    END {
        override fun applyTo(delta: Int): Int {
            return delta
        }

        override fun sameAs(direction: Int): Boolean {
            return direction > 0
        }

    };

    abstract fun applyTo(delta: Int): Int

    abstract fun sameAs(direction: Int): Boolean

    companion object {
        @JvmStatic
        fun fromDelta(delta: Int): Direction {
            // A zero delta maps to START, even though START.sameAs(0) is false.
            return if (delta > 0) END else START
        }
    }
}
