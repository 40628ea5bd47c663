/*
 * Marks a Coil image Target that ResultTransition reports load outcomes to.
 */
package transitions;

import coil3.target.Target;

public interface ResultCallback extends Target {}
