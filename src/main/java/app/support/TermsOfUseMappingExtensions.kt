package app.support

import app.termsofuse.TermsOfUseDTO
import com.galvelio.database.dao.terms_of_use.TermsOfUseDBO
import termsofuse.TermsOfUseEntity

/** The terms-of-use mappings (TermsOfUseMappingsKt) in the extension form Kotlin callers use. */
fun TermsOfUseDTO.toTermsOfUseDBO(tokenId: String): TermsOfUseDBO = TermsOfUseMappingsKt.toTermsOfUseDBO(this, tokenId)

fun TermsOfUseDBO.toTermsOfUseEntity(): TermsOfUseEntity = TermsOfUseMappingsKt.toTermsOfUseEntity(this)
