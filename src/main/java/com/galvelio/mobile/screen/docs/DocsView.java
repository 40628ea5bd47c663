/*
 * View contract for a product's documents screen: list data, opening PDF and receipt screens, the
 * share button, a warning banner, a marketing image, unlisted indicators and progress. It extends
 * InstructionView, and the @Override entries redeclare methods of that interface with the same
 * signatures.
 */
package com.galvelio.mobile.screen.docs;

import com.galvelio.mobile.model.entities.Docs;
import com.galvelio.mobile.screen.base.InstructionView;

import java.util.List;

public interface DocsView extends InstructionView {
    /**
     * Docs<?> is generic, so the list may hold docs of different type arguments.
     */
    void setData(List<Docs<?>> list);

    void updateDocsList(boolean transferDocsToFavorites);

    /**
     * There are two refresh overloads; the other one takes a boolean about moving docs to
     * favorites.
     */
    void updateDocsList();

    void openPdfWebViewScreen(final String docsUrl);

    void openCameraReceiptScreen(int permission);

    void openReceiptInfoFragment(long receiptId, int permission);

    void hideSocialSharingButton();

    void showSocialSharingButton();

    void showWarning();

    void hideWarning();

    void updateWarning(final String reason);

    void loadMarketingImage(final String path);

    /**
     * One implementation satisfies both this interface and InstructionView.
     */
    @Override
    void showTriangleIcon();

    @Override
    void hideTriangleIcon();

    void showUnlistedImage();

    void hideUnlistedImage();

    void showUnlistedText();

    void hideUnlistedText();

    void showProgress();

    void hideProgress();

    @Override
    void showNoConnectionDialog();

    @Override
    void updateManufacturerLogo(boolean isVisible, String logoUrl);

    @Override
    void updateModelNumbers(String modelNumbers);

    @Override
    void updateProductName(String productName);
}
