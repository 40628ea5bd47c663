package ixveno;

// Returns a ColumnSize built with its default values.
public final class AccessorySizes {
  public static final AccessorySizes INSTANCE = new AccessorySizes();

  public final ColumnSize sizes() {
    // Builds a new ColumnSize on every call, so two results are never the same object.
    return new ColumnSize(0.0f, 1, null);
  }
}
