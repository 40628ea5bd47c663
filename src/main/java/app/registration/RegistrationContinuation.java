/*
 * Resumes RegistrationViewModel's form-handling suspend function: on resumption it keeps the
 * delivered result and calls that function again with itself as the continuation.
 */
package app.registration;

import registration.form.RegistrationFormState;

public final class RegistrationContinuation extends p10.d_2 {
  public Object result;
  public RegistrationFormState form;
  public Object input;
  public int label;
  public final RegistrationViewModel owner;

  public RegistrationContinuation(RegistrationViewModel owner, n10.f_2<?> continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.input = result;
    // Flag the continuation as resumed before re-entering the suspend function.
    this.label |= Integer.MIN_VALUE;
    // Passes null as the form argument; input carries the resumed value.
    return RegistrationViewModel._access$handleRegistrationForm(owner, null, this);
  }
}
