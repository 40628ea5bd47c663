package app.setup

import request.RequestBuilder
import transform.PluginContext
import transform.RequestTransformScope
import types.TypeDescriptor

/**
 * Request body transformation; the type descriptor is not used for the conversion.
 */
suspend fun invokeConvertRequest(
    receiver: RequestTransformScope,
    request: RequestBuilder,
    body: Any,
    typeInfo: TypeDescriptor,
    registrations: List<*>,
    ignoredTypes: Set<*>,
    context: PluginContext,
) : Any? {
    // The receiver and typeInfo are not passed on. Registrations come first and the body comes
    // last.
    return convertRequest(
        registrations,
        ignoredTypes,
        context,
        request,
        body
    )
}
