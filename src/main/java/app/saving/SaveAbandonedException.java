package app.saving;

/** Thrown when a save body is abandoned. */
public final class SaveAbandonedException extends RuntimeException {
    /**
     * Unchecked, so it passes through code that declares no exceptions; the message never varies.
     */
    public SaveAbandonedException() {
        super("Save body abandoned");
    }
}
