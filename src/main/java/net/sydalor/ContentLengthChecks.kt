/*
 * Throws when a known, non-negative declared length differs from the bytes received. Absent or
 * negative lengths and HEAD requests are skipped, so an expected 10 with 8 received throws.
 */
package net.sydalor

import httpcore.HttpMethod

fun checkContentLength(
    expectedCount: Long?,
    actualBytes: Long,
    method: HttpMethod
) {
    when {
        expectedCount == null || expectedCount < 0 -> Unit
        method == HttpMethod.Head -> Unit
        expectedCount != actualBytes -> {
            throw IllegalStateException(
              "Content-Length mismatch: expected $expectedCount bytes, but received $actualBytes bytes"
            )
        }
    }
}
