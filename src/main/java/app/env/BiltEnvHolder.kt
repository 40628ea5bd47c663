/*
 * Holds one process-wide BiltEnv; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package app.env

import app.entity.BiltEnv

object BiltEnvHolder {

    lateinit var biltEnv: BiltEnv
}
