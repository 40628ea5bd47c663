package gesture;

/**
 * Extra gesture callbacks a GestureHandler may hold; the scale listener reads it at the end of a
 * pinch.
 */
public interface GestureExtendedListener {
}
