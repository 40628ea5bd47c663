/*
 * Passes the new checked state of a compound button to the setting chosen by the action code given
 * at construction. Codes 0 to 5 forward isChecked to the matching handler on the activity's
 * presenter. Any other code updates logging directly, with no presenter involved.
 */
package app.settings;

import android.widget.CompoundButton;

import app.accessories4.BiltPreferences;

import app.crashreport.AppLogger;
import app.crashreport.Loggers;

import app.di4.KoinModuleLoader;

import com.galvelio.mobile.activities.smart.SPAdvancedSettingsActivity;

public final class AdvancedSettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
   // Selects which setting this listener updates.
   public final int action;
   public final SPAdvancedSettingsActivity activity;

   public AdvancedSettingsCheckedListener(SPAdvancedSettingsActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      int action = this.action;
      SPAdvancedSettingsActivity activity = this.activity;
      // Examples: action 4 reaches onAnalyticsChecked, action 5 reaches
      // onShowModelIntegrationIdChecked, and 6 or -1 fall to default.
      switch(action) {
      case 0:
         action = SPAdvancedSettingsActivity.DEFAULT_FLAG;
         // getClass() only null-checks the button: a null button throws NullPointerException
         // before the presenter is called.
         button.getClass();
         activity.getPresenter().onDisplayNpsChecked(isChecked);
         break;
      case 1:
         action = SPAdvancedSettingsActivity.DEFAULT_FLAG;
         button.getClass();
         activity.getPresenter().onDisplayRatingPopupChecked(isChecked);
         break;
      case 2:
         action = SPAdvancedSettingsActivity.DEFAULT_FLAG;
         button.getClass();
         activity.getPresenter().onDontPreFillChecked(isChecked);
         break;
      case 3:
         action = SPAdvancedSettingsActivity.DEFAULT_FLAG;
         button.getClass();
         activity.getPresenter().onHideStatusChecked(isChecked);
         break;
      case 4:
         action = SPAdvancedSettingsActivity.DEFAULT_FLAG;
         button.getClass();
         activity.getPresenter().onAnalyticsChecked(isChecked);
         break;
      case 5:
         action = SPAdvancedSettingsActivity.DEFAULT_FLAG;
         button.getClass();
         activity.getPresenter().onShowModelIntegrationIdChecked(isChecked);
         break;
      // Runs for every code outside 0 to 5. It writes LOGGING_ENABLED_KEY and then the logger flag
      // before reloadModules, so the reload happens only after both are updated.
      default:
         action = SPAdvancedSettingsActivity.DEFAULT_FLAG;
         button.getClass();
         ((BiltPreferences)activity.urlPreferences$delegate.getValue()).putBoolean("LOGGING_ENABLED_KEY", isChecked);
         ((AppLogger)Loggers.getBiltLogger()).setLoggingEnabled(isChecked);
         KoinModuleLoader.reloadModules();
      }

   }
}
