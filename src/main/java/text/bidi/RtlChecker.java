/*
 * Contract for deciding a text range's direction and returning a three-way result code.
 */
package text.bidi;

public interface RtlChecker {
    int checkRtl(CharSequence text, int start, int count);
}
