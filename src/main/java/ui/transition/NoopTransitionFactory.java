package ui.transition;

/**
 * A {@link TransitionFactory} that always builds the {@link NoopTransition}.
 */
public final class NoopTransitionFactory<R> implements TransitionFactory<R> {
  @SuppressWarnings("unchecked")
  @Override
  public Transition<R> build(
      nj.a_2 dataSource, boolean isFirstResource) {
    // One shared instance serves every R, since NoopTransition never reads its arguments.
    return (Transition<R>) NoopTransition.NO_ANIMATION;
  }
}
