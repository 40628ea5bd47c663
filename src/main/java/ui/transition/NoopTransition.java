package ui.transition;

/**
 * A {@link Transition} that does not animate.
 *
 * @param <R> The type being transitioned.
 */

public final class NoopTransition<R> implements Transition<R> {
  /**
   * Shared instances; the unchecked casts hold because no method reads a value of type R.
   */
  public static final NoopTransition<?> NO_ANIMATION = new NoopTransition<Object>();
  public static final NoopTransitionFactory<?> FACTORY = new NoopTransitionFactory<Object>();

  @SuppressWarnings({"unchecked"})
  public static <R> TransitionFactory<R> getFactory() {
    return (TransitionFactory<R>) FACTORY;
  }

  @Override
  public boolean transition(R current, Attribute view) {
    return false;
  }
}
