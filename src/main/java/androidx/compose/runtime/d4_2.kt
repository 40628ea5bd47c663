package androidx.compose.runtime

import kotlin.jvm.internal.DefaultConstructorMarker

class d4_2(p: DefaultConstructorMarker?) {

    companion object {
        // Retries the update until the shared state accepts the new set.
        @JvmStatic
        fun addRunning(registry: d4_2, info: f4_2) {
            // Ends without writing when add returns the same set; otherwise loops until
            // compareAndSet wins.
            do {
                val value = m4_2.A.value
                val updated = value.add(info)
            } while (value !== updated && !m4_2.A.compareAndSet(value, updated))
        }

        // Retries the update until the shared state accepts the new set.
        @JvmStatic
        fun removeRunning(registry: d4_2, info: f4_2) {
            // Ends without writing when remove returns the same set; otherwise loops until
            // compareAndSet wins.
            do {
                val value = m4_2.A.value
                val updated = value.remove(info)
            } while (value !== updated && !m4_2.A.compareAndSet(value, updated))
        }
    }
}
