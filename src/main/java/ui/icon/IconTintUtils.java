package ui.icon;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.datastore.preferences.protobuf.d2_2;
import androidx.datastore.preferences.protobuf.q_2;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import compat.DrawableCompat;

import java.util.Arrays;

public abstract class IconTintUtils {
    /**
     * A stateful list collapses to the single color for the current states, so the tint won't
     * follow later state changes until this is called again.
     */
    public static void applyIconTint(
            TextInputLayout textInputLayout,
            CheckableImageButton iconView,
            ColorStateList iconColorStateList,
            PorterDuff.Mode iconTintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            // Mutating keeps the tint off state shared with other drawables loaded from the same
            // resource.
            icon = DrawableCompat.wrap(icon).mutate();

            if (iconColorStateList != null && iconColorStateList.isStateful()) {
                // If it's stateful, tint with the color the list gives for the combined
                // TextInputLayout and icon drawable states
                int[] tinlState = textInputLayout.getDrawableState();
                int[] compatState = iconView.getDrawableState();
                int length1 = tinlState.length;
                // Layout states come first, then icon states; e.g. 3 and 2 entries give a 5-entry
                // set.
                int[] stateSet = Arrays.copyOf(tinlState, tinlState.length + compatState.length);
                System.arraycopy(compatState, 0, stateSet, length1, compatState.length);

                // The default color is used when no entry matches the combined states.
                int tintColor =
                        iconColorStateList.getColorForState(
                                stateSet, iconColorStateList.getDefaultColor());
                icon.setTintList(ColorStateList.valueOf(tintColor));
            } else {
                // Else the color state list is used as is
                icon.setTintList(iconColorStateList);
            }

            // A null mode leaves the drawable's current tint mode unchanged.
            if (iconTintMode != null) {
                icon.setTintMode(iconTintMode);
            }
        }
        // Reassigns only when wrapping produced a new object; with no drawable both sides are null
        // and nothing is set.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    /**
     * Codes 0 to 3, 5 and 6 map directly; 4 and every other value give CENTER, so an unknown code
     * never throws.
     */
    public static ImageView.ScaleType toScaleType(int scaleType) {
        switch (scaleType) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }

    /**
     * Escapes bytes in the format used in protocol buffer text format, which is the same as the
     * format used for C string literals. All bytes that are not printable 7-bit ASCII characters are
     * escaped, as well as backslash, single-quote, and double-quote characters. Characters for which
     * no defined short-hand escape sequence is defined will be escaped using 3-digit octal
     * sequences.
     */
    public static String escapeBytes(q_2 input) {
        d2_2 bytes = new d2_2(input);
        // Capacity equals the byte count, the shortest possible output; escapes make the builder
        // grow.
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            // Bytes are signed, so values 0x80 to 0xFF arrive negative and fall through to the
            // default branch.
            switch (b) {
                // Java does not recognize \a or \v, apparently.
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                default:
                    // Only printable ASCII 0x20 to 0x7E is copied as is; negative bytes fail this
                    // test.
                    if (b >= 0x20 && b <= 0x7E) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // Three octal digits from bits 7-6, 5-3 and 2-0; the masks drop sign
                        // extension, e.g. 0xC8 gives \310 and 0x1F gives \037.
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Conditionally sets the drawable tint list to the current color
     *
     * @param textInputLayout The text input layout that contains the icon to have its tint changed.
     * @param iconView The icon view to have its tint changed.
     * @param iconColorStateList The current color state list to check if the icon is stateful or not.
     */
    public static void applyStatefulIconTint(
            TextInputLayout textInputLayout,
            CheckableImageButton iconView,
            ColorStateList iconColorStateList) {
        Drawable icon = iconView.getDrawable();
        if (iconView.getDrawable() != null && iconColorStateList != null && iconColorStateList.isStateful()) {
            // Pick the color for the combined TextInputLayout and icon drawable states
            int[] tinlState = textInputLayout.getDrawableState();
            int[] compatState = iconView.getDrawableState();
            int length1 = tinlState.length;
            int[] stateSet = Arrays.copyOf(tinlState, tinlState.length + compatState.length);
            System.arraycopy(compatState, 0, stateSet, length1, compatState.length);
            int tintColor = iconColorStateList.getColorForState(stateSet, iconColorStateList.getDefaultColor());

            // The color is chosen first; the mutated copy then carries a single fixed tint.
            icon = DrawableCompat.wrap(icon).mutate();
            // Set the iconColorStateList colorForState() as a Drawable Tint
            icon.setTintList(ColorStateList.valueOf(tintColor));
            iconView.setImageDrawable(icon);
        }
    }

    /**
     * Sets up click and long click accessibility for a checkable image button. If a long click
     * listener is set, the button will be focusable.
     *
     * @param iconView The icon view to update.
     * @param longClickListener The long click listener.
     */
    public static void setupLongClick(
            CheckableImageButton iconView, View.OnLongClickListener longClickListener) {
        boolean hasOnClickListeners = iconView.hasOnClickListeners();
        boolean longClickable = longClickListener != null;
        boolean hasLongClickOrOnClickListeners = hasOnClickListeners || longClickable;
        iconView.setFocusable(hasLongClickOrOnClickListeners);
        // Click and press follow only the click listener; a long-click listener alone keeps the
        // view focusable but not clickable.
        iconView.setClickable(hasOnClickListeners);
        iconView.setPressable(hasOnClickListeners);
        iconView.setLongClickable(longClickable);
        // Avoid focusing the icon view with TalkBack if there are no clickable actions.
        iconView.setImportantForAccessibility(
                hasLongClickOrOnClickListeners
                        ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    // MurmurHash3 32-bit mixing step
    public static int mixHash(int value) {
        // Multiply, rotate left by 15, multiply; int overflow wraps, which the mix relies on, and
        // 0 maps to 0.
        return Integer.rotateLeft(value * -862048943, 15) * 461845907;
    }

    /**
     * Returns value + 1 for 0 to 5; any other value, negatives included, gives 1. For example, 2
     * gives 3 and 9 gives 1.
     */
    public static int findMatchingValue(int value) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int current : values) {
            if ((current - 1) == value) return current;
        }
        return 1;
    }
}
