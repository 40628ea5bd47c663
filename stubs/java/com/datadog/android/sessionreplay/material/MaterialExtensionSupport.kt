package com.datadog.android.sessionreplay.material

import com.datadog.android.sessionreplay.ExtensionSupport

/** Stand-in for Datadog's session replay MaterialExtensionSupport (Datadog is not served by the registry). */
class MaterialExtensionSupport : ExtensionSupport
