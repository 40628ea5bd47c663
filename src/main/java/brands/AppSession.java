package brands;

/**
 * Resources as the screens need them (strings, tablet or phone); AndroidResourceProvider serves it from a Context.
 */
public interface AppSession {
    boolean isTablet();

    String getString(int textId);

    String getQuantityString(int textId, int count, Object... formatArgs);
}
