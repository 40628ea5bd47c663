/*
 * Sealed result type, subclassed here by Success and Error.
 */
package result

sealed class ResultBase
