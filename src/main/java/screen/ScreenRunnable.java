/*
 * Runnable for AccessKeysScreen that performs one of six small UI actions chosen by $r8$classId.
 * The actions are expanding the first token group, showing a token-exists, invalid-token or
 * no-connection dialog, and hiding the soft keyboard for the token field. ScreenCallback posts
 * these through runOnUiThread.
 */
package screen;

import app.guides.adapter.ProductGroupAdapter;

import android.view.inputmethod.InputMethodManager;

import com.galvelio.mobile.R;
import com.galvelio.mobile.utils.DialogUtils;

import app.ui.binding.TokensFragmentBinding;

public final class ScreenRunnable implements Runnable {
    public final int $r8$classId;
    public final AccessKeysScreen this$0;

    public ScreenRunnable(AccessKeysScreen accessKeysScreen, int i) {
        this.$r8$classId = i;
        this.this$0 = accessKeysScreen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProductGroupAdapter productGroupAdapter;
        switch (this.$r8$classId) {
            case 0:
                // When no adapter exists, the expand is skipped.
                productGroupAdapter = this.this$0.tokenListAdapter;
                if (productGroupAdapter != null) {
                    productGroupAdapter.expandFirstGroup();
                    return;
                }
                return;
            case 1:
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                // The two message dialogs share the common oops title and differ only in the
                // message string resource.
                Integer valueOf = Integer.valueOf((int) R.string.common_oops_title);
                AccessKeysScreen accessKeysScreen = this.this$0;
                dialogUtils.createOKMessage(valueOf, accessKeysScreen.activity.getString(R.string.screen_tokens_token_exists_message)).show(null, accessKeysScreen.activity);
                return;
            case 2:
                DialogUtils dialogUtils2 = DialogUtils.INSTANCE;
                Integer valueOf2 = Integer.valueOf((int) R.string.common_oops_title);
                AccessKeysScreen accessKeysScreen2 = this.this$0;
                dialogUtils2.createOKMessage(valueOf2, accessKeysScreen2.activity.getString(R.string.screen_tokens_token_is_invalid_message)).show(null, accessKeysScreen2.activity);
                return;
            case 3:
                DialogUtils.INSTANCE.createNoConnectionDialog().show(null, this.this$0.activity);
                return;
            case 4:
                TokensFragmentBinding tokensFragmentBinding = this.this$0.binding;
                // Gets the input method service from the root view's context, then hides the
                // keyboard for the token field's window token with flags 0.
                Object systemService = tokensFragmentBinding.getRoot().getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).hideSoftInputFromWindow(tokensFragmentBinding.tokenIdField.getWindowToken(), 0);
                return;
            default:
                // Any id outside 0 to 4 shows the same no-connection dialog as mode 3.
                DialogUtils.INSTANCE.createNoConnectionDialog().show(null, this.this$0.activity);
                return;
        }
    }
}
