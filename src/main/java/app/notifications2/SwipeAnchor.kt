package app.notifications2

/** Where a swiped notification row rests: pulled to the start, centred, or pulled to the end. */
enum class SwipeAnchor {
    Start,
    Center,
    End
}
