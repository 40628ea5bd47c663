/*
 * Exposes one shared ResultTransitionFactory as an implicitly static interface constant.
 */
package transitions;

public interface TransitionFactoryProvider {
    ResultTransitionFactory factory = new ResultTransitionFactory();
}
