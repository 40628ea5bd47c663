/*
 * Queue item holding a recorded resource's bytes with its identifier and application id; it is
 * always ready, and valid only when the bytes are non-empty.
 */
package com.datadog.android.sessionreplay.internal.async

import en.g_2
import jn.s_2

internal class ResourceRecordedDataQueueItem(
    recordedQueuedItemContext: s_2,
    val identifier: String,
    val applicationId: String,
    val resourceData: ByteArray
) :
    g_2(recordedQueuedItemContext) {
    internal override fun isReady(): Boolean = true

    internal override fun isValid(): Boolean {
        return resourceData.isNotEmpty()
    }
}
