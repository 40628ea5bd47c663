package app.resources.strings;

import app.xml.StringResource;

import i10.Lazy;
import i10.LazyKt;

/**
 * Static holder for string resources. Each field is a Lazy built once in the static block, and
 * each getter returns the value of one field. The class is abstract and is used only through its
 * static members.
 */
public abstract class StringResources2 {
   /**
    * These are static final, so each field must be assigned exactly once in the static block.
    * Dropping or repeating an assignment fails compilation.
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
      // Creating a Lazy does not build its value; the resource is produced on the first getValue
      // call. The default lazy mode is synchronized, so concurrent first calls build the value
      // only once.
      LazyKt.lazy(new StringResourceFactory(24));
      LazyKt.lazy(new StringResourceFactory(26));
      LazyKt.lazy(new StringResourceProvider(8));
      LazyKt.lazy(new StringResourceProvider(20));
      LazyKt.lazy(new StringResourceSupplier(2));
      // The same number under different factory classes gives a distinct Lazy, e.g.
      // StringResourceSupplier(14) here and StringResourceProvider(14) further down.
      screenTabsDocsSubTitle$delegate = LazyKt.lazy(new StringResourceSupplier(14));
      screenTabsDocsTitle$delegate = LazyKt.lazy(new StringResourceSupplier(26));
      screenTabsGuidesSubTitle$delegate = LazyKt.lazy(new StringResourceSupplier(28));
      screenTabsGuidesTitle$delegate = LazyKt.lazy(new StringResourceSupplier(29));
      LazyKt.lazy(new StringResourceInitializer(1));
      screenTabsRegistrationSubTitle$delegate = LazyKt.lazy(new StringResourceProvider(5));
      screenTabsRegistrationTitle$delegate = LazyKt.lazy(new StringResourceProvider(16));
      LazyKt.lazy(new StringResourceProvider(27));
      LazyKt.lazy(new StringResourceSupplier(8));
      LazyKt.lazy(new StringResourceSupplier(19));
      LazyKt.lazy(new StringResourceInitializer(0));
      LazyKt.lazy(new StringResourceInitializer(2));
      LazyKt.lazy(new StringResourceInitializer(3));
      LazyKt.lazy(new StringResourceInitializer(4));
      LazyKt.lazy(new StringResourceFactory(25));
      LazyKt.lazy(new StringResourceFactory(27));
      LazyKt.lazy(new StringResourceFactory(28));
      LazyKt.lazy(new StringResourceFactory(29));
      LazyKt.lazy(new StringResourceProvider(0));
      LazyKt.lazy(new StringResourceProvider(1));
      LazyKt.lazy(new StringResourceProvider(2));
      LazyKt.lazy(new StringResourceProvider(3));
      LazyKt.lazy(new StringResourceProvider(4));
      LazyKt.lazy(new StringResourceProvider(6));
      LazyKt.lazy(new StringResourceProvider(7));
      LazyKt.lazy(new StringResourceProvider(9));
      LazyKt.lazy(new StringResourceProvider(10));
      // These six fields use Provider numbers 11 to 15 and 17. Number 16 is already held by
      // screenTabsRegistrationTitle.
      screenViewerAdditionalInfoCustomerService$delegate = LazyKt.lazy(new StringResourceProvider(11));
      screenViewerAdditionalInfoPartsList$delegate = LazyKt.lazy(new StringResourceProvider(12));
      screenViewerAdditionalInfoShareProject$delegate = LazyKt.lazy(new StringResourceProvider(13));
      screenViewerAdditionalInfoToolsList$delegate = LazyKt.lazy(new StringResourceProvider(14));
      screenViewerAdditionalInfoTutorial$delegate = LazyKt.lazy(new StringResourceProvider(15));
      screenViewerAdditionalInfoVoiceCommandsList$delegate = LazyKt.lazy(new StringResourceProvider(17));
      LazyKt.lazy(new StringResourceProvider(18));
      LazyKt.lazy(new StringResourceProvider(19));
      LazyKt.lazy(new StringResourceProvider(21));
      LazyKt.lazy(new StringResourceProvider(22));
      LazyKt.lazy(new StringResourceProvider(23));
      LazyKt.lazy(new StringResourceProvider(24));
      LazyKt.lazy(new StringResourceProvider(25));
      LazyKt.lazy(new StringResourceProvider(26));
      LazyKt.lazy(new StringResourceProvider(28));
      LazyKt.lazy(new StringResourceProvider(29));
      LazyKt.lazy(new StringResourceSupplier(0));
      LazyKt.lazy(new StringResourceSupplier(1));
      LazyKt.lazy(new StringResourceSupplier(3));
      LazyKt.lazy(new StringResourceSupplier(4));
      LazyKt.lazy(new StringResourceSupplier(5));
      LazyKt.lazy(new StringResourceSupplier(6));
      LazyKt.lazy(new StringResourceSupplier(7));
      LazyKt.lazy(new StringResourceSupplier(9));
      LazyKt.lazy(new StringResourceSupplier(10));
      LazyKt.lazy(new StringResourceSupplier(11));
      LazyKt.lazy(new StringResourceSupplier(12));
      LazyKt.lazy(new StringResourceSupplier(13));
      // These fields use Supplier numbers 15 to 22, except 19, which is created earlier without a
      // field.
      viewAccessoriesButton$delegate = LazyKt.lazy(new StringResourceSupplier(15));
      viewAccessoriesDialogMessage$delegate = LazyKt.lazy(new StringResourceSupplier(16));
      viewAccessoriesDialogTitle$delegate = LazyKt.lazy(new StringResourceSupplier(17));
      viewAccessoriesLaterButton$delegate = LazyKt.lazy(new StringResourceSupplier(18));
      viewRalraBexDialogMessage$delegate = LazyKt.lazy(new StringResourceSupplier(20));
      viewRalraBexDialogTitle$delegate = LazyKt.lazy(new StringResourceSupplier(21));
      viewRalraBexSecondaryButtonText$delegate = LazyKt.lazy(new StringResourceSupplier(22));
      LazyKt.lazy(new StringResourceSupplier(23));
      LazyKt.lazy(new StringResourceSupplier(24));
      LazyKt.lazy(new StringResourceSupplier(25));
      LazyKt.lazy(new StringResourceSupplier(27));
   }

   /**
    * Every getter follows one pattern: null-check the context, then return the value of its field.
    * After the first call the same instance comes back every time.
    */
   public static final StringResource getScreen_tabs_docs_sub_title(StringContext context) {
      // getClass() acts only as a null check, so a null context throws NullPointerException. The
      // context is not otherwise used.
      context.getClass();
      // The cast throws ClassCastException if this Lazy yields anything other than a
      // StringResource.
      return (StringResource)screenTabsDocsSubTitle$delegate.getValue();
   }

   public static final StringResource getScreen_tabs_docs_title(StringContext context) {
      context.getClass();
      return (StringResource)screenTabsDocsTitle$delegate.getValue();
   }

   public static final StringResource getScreen_tabs_guides_sub_title(StringContext context) {
      context.getClass();
      return (StringResource)screenTabsGuidesSubTitle$delegate.getValue();
   }

   public static final StringResource getScreen_tabs_guides_title(StringContext context) {
      context.getClass();
      return (StringResource)screenTabsGuidesTitle$delegate.getValue();
   }

   public static final StringResource getScreen_tabs_registration_sub_title(StringContext context) {
      context.getClass();
      return (StringResource)screenTabsRegistrationSubTitle$delegate.getValue();
   }

   public static final StringResource getScreen_tabs_registration_title(StringContext context) {
      context.getClass();
      return (StringResource)screenTabsRegistrationTitle$delegate.getValue();
   }

   /**
    * The first call builds the resource, and later calls reuse it.
    */
   public static final StringResource getScreen_viewer_additional_info_customer_service(StringContext context) {
      context.getClass();
      return (StringResource)screenViewerAdditionalInfoCustomerService$delegate.getValue();
   }

   public static final StringResource getScreen_viewer_additional_info_parts_list(StringContext context) {
      context.getClass();
      return (StringResource)screenViewerAdditionalInfoPartsList$delegate.getValue();
   }

   public static final StringResource getScreen_viewer_additional_info_share_project(StringContext context) {
      context.getClass();
      return (StringResource)screenViewerAdditionalInfoShareProject$delegate.getValue();
   }

   public static final StringResource getScreen_viewer_additional_info_tools_list(StringContext context) {
      context.getClass();
      return (StringResource)screenViewerAdditionalInfoToolsList$delegate.getValue();
   }

   public static final StringResource getScreen_viewer_additional_info_tutorial(StringContext context) {
      context.getClass();
      return (StringResource)screenViewerAdditionalInfoTutorial$delegate.getValue();
   }

   public static final StringResource getScreen_viewer_additional_info_voice_commands_list(StringContext context) {
      context.getClass();
      return (StringResource)screenViewerAdditionalInfoVoiceCommandsList$delegate.getValue();
   }

   /**
    * As with the getters above, a null context throws before the Lazy is touched, so nothing is
    * built.
    */
   public static final StringResource getView_accessories_button(StringContext context) {
      context.getClass();
      return (StringResource)viewAccessoriesButton$delegate.getValue();
   }

   public static final StringResource getView_accessories_dialog_message(StringContext context) {
      context.getClass();
      return (StringResource)viewAccessoriesDialogMessage$delegate.getValue();
   }

   public static final StringResource getView_accessories_dialog_title(StringContext context) {
      context.getClass();
      return (StringResource)viewAccessoriesDialogTitle$delegate.getValue();
   }

   public static final StringResource getView_accessories_later_button(StringContext context) {
      context.getClass();
      return (StringResource)viewAccessoriesLaterButton$delegate.getValue();
   }

   public static final StringResource getView_returning_accessories_dialog_message(StringContext context) {
      context.getClass();
      return (StringResource)viewRalraBexDialogMessage$delegate.getValue();
   }

   public static final StringResource getView_returning_accessories_dialog_title(StringContext context) {
      context.getClass();
      return (StringResource)viewRalraBexDialogTitle$delegate.getValue();
   }

   public static final StringResource getView_returning_accessories_secondary_button_text(StringContext context) {
      context.getClass();
      return (StringResource)viewRalraBexSecondaryButtonText$delegate.getValue();
   }
}
