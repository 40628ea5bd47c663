package app.cache

import app.util.createFile
import okio.Path
import java.io.IOException

/**
 * Edits the values for an entry.
 *
 * @param entry the Entry to edit.
 */
class Editor(
  private val cache: DiskLruCache2,
  val entry: Entry
) {
  /**
   * One flag per value index, set once that index's file has been handed out.
   */
  val written: BooleanArray = BooleanArray(cache.valueCount)

  private var closed: Boolean = false

  /**
   * Returns the file at `index` where incoming bytes are placed
   * for this entry.
   */
  @Throws(IOException::class)
  fun file(index: Int): Path {
    synchronized(cache.lock) {
      if (closed) {
        throw IllegalStateException("editor is closed")
      }
      // The flag is set before the file is created, so it stays set even if createFile throws.
      written[index] = true
      return entry.dirtyFiles[index].also {
        cache.fileSystem.createFile(it)
      }
    }
  }

  /**
   * Aborts this edit.
   */
  @Throws(IOException::class)
  fun abort() {
    complete(false)
  }

  @Throws(IOException::class)
  fun commit() {
    complete(true)
  }

  /**
   * Commit this [Editor] and return a [Snapshot] of its entry.
   */
  @Throws(IOException::class)
  fun commitAndGet(): Snapshot? {
    synchronized(cache.lock) {
      // Holding the lock across the commit and the read means no other edit can change the entry
      // in between.
      commit()
      return cache[entry.key]
    }
  }

  /** Completes the edit if this editor is still current, then closes this editor. */
  @Throws(IOException::class)
  fun complete(success: Boolean) {
    synchronized(cache.lock) {
      if (closed) {
        throw IllegalStateException("editor is closed")
      }
      // A stale editor only closes itself and leaves the entry untouched.
      if (entry.currentEditor == this) {
        cache.completeEdit(this /* editor */, success /* success */)
      }
      // A second call on a closed editor throws instead of completing again.
      closed = true
    }
  }

  /**
   * Prevents this editor from completing normally by marking its entry as a zombie,
   * if this editor is still the entry's current editor.
   */
  fun detach() {
    if (entry.currentEditor != this) {
      return
    }
    // A detached editor that is no longer current leaves the entry as it is.
    entry.zombie = true
  }
}
