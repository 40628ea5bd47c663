/*
 * Immutable pair of flags, marked and enabled, with value equality and hashing over both fields.
 */
package docs;

public final class CameraState implements DocItem {
  public final boolean marked;
  public final boolean enabled;

  public CameraState(boolean marked, boolean enabled) {
    this.marked = marked;
    this.enabled = enabled;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof CameraState)) {
        return false;
      } else {
        CameraState that = (CameraState) other;
        if (this.marked != that.marked) {
          return false;
        } else {
          return this.enabled == that.enabled;
        }
      }
    } else {
      return true;
    }
  }

  public final boolean getEnabled() {
    return this.enabled;
  }

  public final boolean getMarked() {
    return this.marked;
  }

  @Override
  public int hashCode() {
    // For marked=true and enabled=false, Boolean.hashCode gives 1231 and 1237, so the result is
    // 1231*31+1237 = 39398.
    int result = Boolean.hashCode(this.marked);
    return result * 31 + Boolean.hashCode(this.enabled);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The text starts with "Camera(" rather than the class name, for example "Camera(marked=true,
    // enabled=false)".
    builder.append("Camera(marked=");
    builder.append(this.marked);
    builder.append(", enabled=");
    builder.append(this.enabled);
    builder.append(')');
    return builder.toString();
  }
}
