/*
 * Wraps a string as a Koin qualifier whose equality, hash and printed form all come from that
 * string alone, so equal texts compare equal.
 */
package app.model2

import org.koin.core.qualifier.Qualifier as KoinQualifier

class StringValue(override val value: String) : KoinQualifier {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StringValue) return false

    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String {
    return value
  }
}
