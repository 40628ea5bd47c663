/*
 * Gives each ConsentStatus ordinal a case number from 1 to 3. Any ordinal left unset stays 0.
 */
package data.writer;

import consent.ConsentStatus;

/** Maps {@link ConsentStatus} ordinals to switch case numbers. */
public abstract class ConsentStatusSwitchMap {
  public static final int[] $SwitchMap$consent$ConsentStatus;

  static {
    int[] cases = new int[ConsentStatus.values().length];
    try {
      // Catching NoSuchFieldError lets the table still build if a constant is missing at runtime.
      cases[ConsentStatus.PENDING.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      cases[ConsentStatus.GRANTED.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      cases[ConsentStatus.NOT_GRANTED.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$consent$ConsentStatus = cases;
  }
}
