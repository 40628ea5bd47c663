package app.di6

// The pager page states commonModule shares as singles. Nothing in this build resolves them yet.

/** The page the library pager shows. */
class LibraryPagerPageState

/** The page the carousel pager shows. */
class CarouselPagerPageState
