/*
 * Data-free local event; one shared object serves every enqueue.
 */
package analytics.dispatch

data object AppStarted : LocalEvent()
