/*
 * Serves strings, plurals and the tablet flag from a replaceable Android Context. Each call reads
 * the resources of whatever context is current at that moment.
 */
package brands;

import android.content.Context;

import com.galvelio.mobile.R;

import java.util.Arrays;

public final class AndroidResourceProvider implements AppSession {
    public Context context;

    public AndroidResourceProvider(Context context) {
        this.context = context;
    }

    public boolean isTablet() {
        // Reads the isTablet boolean resource, so the answer follows the resource qualifiers of
        // the current context.
        return (this.context.getResources().getBoolean(R.bool.isTablet));
    }

    public String getString(int textId) {
        String text = this.context.getResources().getString(textId);
        return (text);
    }

    public String getQuantityString(int textId, int count, Object... formatArgs) {
        // The varargs array is copied before formatting. formatArgs must not be null, because its
        // length is read.
        String text = this.context.getResources().getQuantityString(textId, count, Arrays.copyOf(formatArgs, formatArgs.length));
        return (text);
    }

    public void setContext(Context context) {
        // Later calls resolve against the new context.
        this.context = context;
    }
}
