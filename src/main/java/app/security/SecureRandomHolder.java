/*
 * Holds one process-wide SecureRandom, created when the class initializes. getInstance hands back
 * that same object on every call instead of creating a new generator.
 */
package app.security;

import java.security.SecureRandom;

public final class SecureRandomHolder {
    public static final SecureRandomHolder instance;

    static {
        SecureRandomHolder safeRandomHolder = new SecureRandomHolder();
        instance = safeRandomHolder;
        random = new SecureRandom();
    }

    public static final SecureRandom random;

    public final SecureRandom getInstance() {
        return random;
    }
}
