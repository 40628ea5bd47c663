/*
 * Gives Compose StringResource handles that are built lazily. The static block wraps numbered
 * factory objects in Kotlin Lazy instances. Each getter returns the value of its one Lazy, and the
 * factory runs on the first call. The factory class and number fixed in the static block decide
 * which resource a getter returns. The Res.string argument is only null-checked.
 */
package app.resources.strings;

import app.resources.generated.Res;
import org.jetbrains.compose.resources.StringResource;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class StringResources2 {
   /**
    * Each of these 19 fields is assigned once in the static block and is read only by its matching
    * getter.
    */
   public static final Lazy screenTabsDocsSubTitle$delegate;
   public static final Lazy screenTabsDocsTitle$delegate;
   public static final Lazy screenTabsGuidesSubTitle$delegate;
   public static final Lazy screenTabsGuidesTitle$delegate;
   public static final Lazy screenTabsRegistrationSubTitle$delegate;
   public static final Lazy screenTabsRegistrationTitle$delegate;
   public static final Lazy screenViewerAdditionalInfoCustomerService$delegate;
   public static final Lazy screenViewerAdditionalInfoPartsList$delegate;
   public static final Lazy screenViewerAdditionalInfoShareProject$delegate;
   public static final Lazy screenViewerAdditionalInfoToolsList$delegate;
   public static final Lazy screenViewerAdditionalInfoTutorial$delegate;
   public static final Lazy screenViewerAdditionalInfoVoiceCommandsList$delegate;
   public static final Lazy viewAccessoriesButton$delegate;
   public static final Lazy viewAccessoriesDialogMessage$delegate;
   public static final Lazy viewAccessoriesDialogTitle$delegate;
   public static final Lazy viewAccessoriesLaterButton$delegate;
   public static final Lazy viewRalraBexDialogMessage$delegate;
   public static final Lazy viewRalraBexDialogTitle$delegate;
   public static final Lazy viewRalraBexSecondaryButtonText$delegate;

   // Lazies without an accessor in this class are created and discarded.
   static {
      // A Lazy that is never read never runs its factory, so each of these lines only allocates
      // the wrapper and factory object.
      LazyKt.lazy(new StringResourceFactory4(24));
      LazyKt.lazy(new StringResourceFactory4(26));
      LazyKt.lazy(new StringResourceFactory5(8));
      LazyKt.lazy(new StringResourceFactory5(20));
      LazyKt.lazy(new StringResourceSupplier2(2));
      // The same number under different factory classes gives a distinct Lazy, e.g.
      // StringResourceSupplier2(14) here and StringResourceFactory5(14) further down.
      screenTabsDocsSubTitle$delegate = LazyKt.lazy(new StringResourceSupplier2(14));
      // The factory class and number together pick the resource: StringResourceSupplier2(26) backs
      // getScreen_tabs_docs_title. Changing the number here changes what that getter returns.
      screenTabsDocsTitle$delegate = LazyKt.lazy(new StringResourceSupplier2(26));
      screenTabsGuidesSubTitle$delegate = LazyKt.lazy(new StringResourceSupplier2(28));
      screenTabsGuidesTitle$delegate = LazyKt.lazy(new StringResourceSupplier2(29));
      // Five discarded lazies of screen_tokens_* / screen_tabs_guides_title_short stood here; their class is
      // app/resources/strings/ProviderFactory.kt (cases 0-4), which stays out of the build (merged library code).
      screenTabsRegistrationSubTitle$delegate = LazyKt.lazy(new StringResourceFactory5(5));
      // StringResourceFactory5(5) and (16) back the two registration getters. The numbers between
      // them belong to other resources.
      screenTabsRegistrationTitle$delegate = LazyKt.lazy(new StringResourceFactory5(16));
      LazyKt.lazy(new StringResourceFactory5(27));
      LazyKt.lazy(new StringResourceSupplier2(8));
      LazyKt.lazy(new StringResourceSupplier2(19));
      LazyKt.lazy(new StringResourceFactory4(25));
      LazyKt.lazy(new StringResourceFactory4(27));
      LazyKt.lazy(new StringResourceFactory4(28));
      LazyKt.lazy(new StringResourceFactory4(29));
      LazyKt.lazy(new StringResourceFactory5(0));
      LazyKt.lazy(new StringResourceFactory5(1));
      LazyKt.lazy(new StringResourceFactory5(2));
      LazyKt.lazy(new StringResourceFactory5(3));
      LazyKt.lazy(new StringResourceFactory5(4));
      LazyKt.lazy(new StringResourceFactory5(6));
      LazyKt.lazy(new StringResourceFactory5(7));
      LazyKt.lazy(new StringResourceFactory5(9));
      LazyKt.lazy(new StringResourceFactory5(10));
      // StringResourceFactory5 numbers 11 to 15 and 17 back the six screen_viewer_additional_info
      // getters. Number 16 is already taken by the registration title above.
      screenViewerAdditionalInfoCustomerService$delegate = LazyKt.lazy(new StringResourceFactory5(11));
      screenViewerAdditionalInfoPartsList$delegate = LazyKt.lazy(new StringResourceFactory5(12));
      screenViewerAdditionalInfoShareProject$delegate = LazyKt.lazy(new StringResourceFactory5(13));
      screenViewerAdditionalInfoToolsList$delegate = LazyKt.lazy(new StringResourceFactory5(14));
      screenViewerAdditionalInfoTutorial$delegate = LazyKt.lazy(new StringResourceFactory5(15));
      screenViewerAdditionalInfoVoiceCommandsList$delegate = LazyKt.lazy(new StringResourceFactory5(17));
      LazyKt.lazy(new StringResourceFactory5(18));
      LazyKt.lazy(new StringResourceFactory5(19));
      LazyKt.lazy(new StringResourceFactory5(21));
      LazyKt.lazy(new StringResourceFactory5(22));
      LazyKt.lazy(new StringResourceFactory5(23));
      LazyKt.lazy(new StringResourceFactory5(24));
      LazyKt.lazy(new StringResourceFactory5(25));
      LazyKt.lazy(new StringResourceFactory5(26));
      LazyKt.lazy(new StringResourceFactory5(28));
      LazyKt.lazy(new StringResourceFactory5(29));
      LazyKt.lazy(new StringResourceSupplier2(0));
      LazyKt.lazy(new StringResourceSupplier2(1));
      LazyKt.lazy(new StringResourceSupplier2(3));
      LazyKt.lazy(new StringResourceSupplier2(4));
      LazyKt.lazy(new StringResourceSupplier2(5));
      LazyKt.lazy(new StringResourceSupplier2(6));
      LazyKt.lazy(new StringResourceSupplier2(7));
      LazyKt.lazy(new StringResourceSupplier2(9));
      LazyKt.lazy(new StringResourceSupplier2(10));
      LazyKt.lazy(new StringResourceSupplier2(11));
      LazyKt.lazy(new StringResourceSupplier2(12));
      LazyKt.lazy(new StringResourceSupplier2(13));
      // StringResourceSupplier2 numbers 15 to 18 back the four accessories getters. Numbers 20 to
      // 22 back the three view_returning_accessories getters.
      viewAccessoriesButton$delegate = LazyKt.lazy(new StringResourceSupplier2(15));
      viewAccessoriesDialogMessage$delegate = LazyKt.lazy(new StringResourceSupplier2(16));
      viewAccessoriesDialogTitle$delegate = LazyKt.lazy(new StringResourceSupplier2(17));
      viewAccessoriesLaterButton$delegate = LazyKt.lazy(new StringResourceSupplier2(18));
      viewRalraBexDialogMessage$delegate = LazyKt.lazy(new StringResourceSupplier2(20));
      viewRalraBexDialogTitle$delegate = LazyKt.lazy(new StringResourceSupplier2(21));
      viewRalraBexSecondaryButtonText$delegate = LazyKt.lazy(new StringResourceSupplier2(22));
      LazyKt.lazy(new StringResourceSupplier2(23));
      LazyKt.lazy(new StringResourceSupplier2(24));
      LazyKt.lazy(new StringResourceSupplier2(25));
      LazyKt.lazy(new StringResourceSupplier2(27));
   }

   /**
    * getClass() throws NullPointerException for a null context, and the context has no other use.
    * LazyKt.lazy with only an initializer uses synchronized mode, so concurrent first calls run
    * StringResourceSupplier2(14) once. Every later call returns the same instance.
    */
   public static final StringResource getScreen_tabs_docs_sub_title(Res.string context) {
      context.getClass();
      return (StringResource)screenTabsDocsSubTitle$delegate.getValue();
   }

   public static final StringResource getScreen_tabs_docs_title(Res.string context) {
      context.getClass();
      return (StringResource)screenTabsDocsTitle$delegate.getValue();
   }

   public static final StringResource getScreen_tabs_guides_sub_title(Res.string context) {
      context.getClass();
      return (StringResource)screenTabsGuidesSubTitle$delegate.getValue();
   }

   public static final StringResource getScreen_tabs_guides_title(Res.string context) {
      context.getClass();
      return (StringResource)screenTabsGuidesTitle$delegate.getValue();
   }

   /**
    * Follows the same pattern as the getters above: a null-check, then the cached value of
    * StringResourceFactory5(5).
    */
   public static final StringResource getScreen_tabs_registration_sub_title(Res.string context) {
      context.getClass();
      return (StringResource)screenTabsRegistrationSubTitle$delegate.getValue();
   }

   public static final StringResource getScreen_tabs_registration_title(Res.string context) {
      context.getClass();
      return (StringResource)screenTabsRegistrationTitle$delegate.getValue();
   }

   /**
    * The six viewer getters share one factory class and differ only in the number their Lazy was
    * built with.
    */
   public static final StringResource getScreen_viewer_additional_info_customer_service(Res.string context) {
      context.getClass();
      return (StringResource)screenViewerAdditionalInfoCustomerService$delegate.getValue();
   }

   public static final StringResource getScreen_viewer_additional_info_parts_list(Res.string context) {
      context.getClass();
      return (StringResource)screenViewerAdditionalInfoPartsList$delegate.getValue();
   }

   public static final StringResource getScreen_viewer_additional_info_share_project(Res.string context) {
      context.getClass();
      return (StringResource)screenViewerAdditionalInfoShareProject$delegate.getValue();
   }

   public static final StringResource getScreen_viewer_additional_info_tools_list(Res.string context) {
      context.getClass();
      return (StringResource)screenViewerAdditionalInfoToolsList$delegate.getValue();
   }

   public static final StringResource getScreen_viewer_additional_info_tutorial(Res.string context) {
      context.getClass();
      return (StringResource)screenViewerAdditionalInfoTutorial$delegate.getValue();
   }

   public static final StringResource getScreen_viewer_additional_info_voice_commands_list(Res.string context) {
      context.getClass();
      return (StringResource)screenViewerAdditionalInfoVoiceCommandsList$delegate.getValue();
   }

   /**
    * The accessories getters read StringResourceSupplier2 lazies 15 to 18 in order: button, dialog
    * message, dialog title, later button.
    */
   public static final StringResource getView_accessories_button(Res.string context) {
      context.getClass();
      return (StringResource)viewAccessoriesButton$delegate.getValue();
   }

   public static final StringResource getView_accessories_dialog_message(Res.string context) {
      context.getClass();
      return (StringResource)viewAccessoriesDialogMessage$delegate.getValue();
   }

   public static final StringResource getView_accessories_dialog_title(Res.string context) {
      context.getClass();
      return (StringResource)viewAccessoriesDialogTitle$delegate.getValue();
   }

   public static final StringResource getView_accessories_later_button(Res.string context) {
      context.getClass();
      return (StringResource)viewAccessoriesLaterButton$delegate.getValue();
   }

   /**
    * The three view_returning_accessories getters read the viewRalraBex fields; the getter names
    * and field names differ.
    */
   public static final StringResource getView_returning_accessories_dialog_message(Res.string context) {
      context.getClass();
      return (StringResource)viewRalraBexDialogMessage$delegate.getValue();
   }

   public static final StringResource getView_returning_accessories_dialog_title(Res.string context) {
      context.getClass();
      return (StringResource)viewRalraBexDialogTitle$delegate.getValue();
   }

   /**
    * The secondary button text reads the Lazy built from StringResourceSupplier2(22).
    */
   public static final StringResource getView_returning_accessories_secondary_button_text(Res.string context) {
      context.getClass();
      return (StringResource)viewRalraBexSecondaryButtonText$delegate.getValue();
   }
}
