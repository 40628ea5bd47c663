package app.ui.listeners;

/**
 * Helper for switching availability of some click action
 */
public final class ClickAvailabilityToggle {
    /**
     * Starts as true, and every doSwitch flips it, so two calls restore the state.
     */
    public boolean clickAvailable = true;

    public final void doSwitch() {
        clickAvailable = !clickAvailable;
    }

    public final boolean isClickAvailable() {
        return clickAvailable;
    }
}
