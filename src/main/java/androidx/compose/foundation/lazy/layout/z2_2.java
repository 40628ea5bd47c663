/*
 * Declares no members, so implementing it adds only the type.
 */
package androidx.compose.foundation.lazy.layout;

public interface z2_2 {
}
