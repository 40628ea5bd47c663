package app.screen

/** Runs click events through a filter (the debouncer of clickableSingle). */
interface Attribute {
   fun processEvent(action: () -> Unit)
}

/** The key under which clickableSingle asks ClickProcessorFactoryKt for its processor. */
object ProcessorKey
