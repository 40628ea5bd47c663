/*
 * Screen operations the labs presenter drives. The init methods set starting values from flags or
 * the fetched country code, and the rest close the screen, hide the keyboard or show a dialog.
 */
package app.settings;

public interface LabsModeView {
   void closeScreen();

   void hideKeyboard();

   void initAnalyticsCheckbox(boolean isChecked);

   void initCountryCodeValue(String countryCode);

   void initDisplayNpsCheckBox(boolean isChecked);

   void initDisplayRatingPopupCheckbox(boolean isChecked);

   void initDontPreFillCheckbox(boolean isChecked);

   void initHideStatusCheckbox(boolean isChecked);

   void initShowModelIntegrationIdInSearchCheckbox(boolean isChecked);

   void showDisableLabsModeDialog();
}
