/*
 * Supplies StringUtil from the given KoinComponent's Koin container, with the stored qualifier and
 * parameters, on every invocation.
 */
package app.guides.relatedproducts

import com.galvelio.mobile.utils.StringUtil
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class StringUtilProvider(
  val k: KoinComponent,
  val q: Qualifier?,
  val p: ParametersDefinition?,
) : () -> StringUtil {
  override fun invoke(): StringUtil = k.getKoin().get(StringUtil::class, q, p)
}
