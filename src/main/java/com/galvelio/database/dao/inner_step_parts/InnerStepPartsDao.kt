/*
 * Declares creation of inner step part rows, returning an InnerStepPartsDBO.
 */
package com.galvelio.database.dao.inner_step_parts

interface InnerStepPartsDao  {
    fun create(innerStepPartsDBO: InnerStepPartsDBO) : InnerStepPartsDBO
}
