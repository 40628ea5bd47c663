/*
 * Scans text for its first strong directional character to decide whether it reads right-to-left.
 */
package text.bidi;

public final class FirstStrongHeuristic implements RtlChecker {
    public static final FirstStrongHeuristic INSTANCE = new FirstStrongHeuristic();

    // Returns 0 for right-to-left, 1 for left-to-right and 2 if no strong character decides it.
    @Override
    public int checkRtl(CharSequence charSequence, int start, int count) {
        // `end` is exclusive, and the loop stops as soon as the result leaves 2. For "12 abc",
        // digits and the space keep it at 2, then 'a' (LEFT_TO_RIGHT) sets 1.
        int end = count + start;
        int result = 2;

        for (; start < end && result == 2; start++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(start));
            StaticDirectionHeuristic staticDirectionHeuristic = TextDirectionHeuristics.LTR;
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    result = 0;
                    continue;
                }
                // 14 and 15 are the LTR embedding and override codes, which fall through to 1. 16
                // and 17 are the RTL embedding and override codes, which give 0. Weak or neutral
                // types keep scanning.
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        result = 0;
                        continue;
                    default:
                        result = 2;
                        continue;
                }
            }
            result = 1;
        }
        return result;
    }
}
