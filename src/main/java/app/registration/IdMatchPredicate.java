/*
 * Tests whether a field state has the same id as a stored field, with mode choosing how a null
 * stored field is treated.
 */
package app.registration;

import registration.form.RegistrationFieldState;

public final class IdMatchPredicate implements kotlin.jvm.functions.Function1<Object, Object> {
  public final int mode;
  public final RegistrationFieldState item;

  public IdMatchPredicate(RegistrationFieldState item, int mode) {
    this.mode = mode;
    this.item = item;
  }

  @Override
  public final Object invoke(Object value) {

    int mode = this.mode;
    RegistrationFieldState candidate = (RegistrationFieldState) value;
    switch (mode) {
      case 0: {
        candidate.getClass();

        return candidate.getId() == this.item.getId();
      }
      default: {
        candidate.getClass();

        RegistrationFieldState item = this.item;
        // Any mode other than 0 answers false when no stored field was given, instead of failing.
        return item != null && candidate.getId() == item.getId();
      }
    }
  }
}
