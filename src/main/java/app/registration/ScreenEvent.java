/*
 * Two shared instances told apart only by reference, as the class has no fields or equals.
 */
package app.registration;

public final class ScreenEvent implements RegistrationScreenEvent {
    public static final ScreenEvent PRIMARY = new ScreenEvent();
    public static final ScreenEvent SECONDARY = new ScreenEvent();
}
