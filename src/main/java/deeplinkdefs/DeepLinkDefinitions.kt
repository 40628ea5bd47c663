package deeplinkdefs

import com.galvelio.selteza.api.dub_deep_links.DubDeepLinksApi
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/** The deep-link definitions DependencyModule registers: 29 is the DubDeepLinksApi on the "DubRetrofit". */
class DeepLinkDefinitions(@JvmField val index: Int) : (Any, Any) -> Any {

    override fun invoke(scopeArg: Any, paramsArg: Any): Any =
        (scopeArg as Scope).get<Retrofit>(named("DubRetrofit")).create(DubDeepLinksApi::class.java)
}
