/*
 * Screen callbacks: close with a result bundle, toggle the close button, set subtitle text.
 */
package account;

import android.os.Bundle;

public interface CloseableScreenView {
    void closeScreenWithResult(Bundle bundle);

    void hideCloseButton();

    void updateSubTitleText(String text);

    void showCloseButton();
}
