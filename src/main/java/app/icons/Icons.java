/*
 * Holds eight lazily built icon values and gives each one a static getter that returns the cached
 * value cast to h_2. Each Lazy comes from LazyKt.lazy wrapped around a LazyValueProvider with its
 * own integer argument. No provider runs until its getter is first called. After that, kotlin's
 * default synchronized lazy mode hands back that same result on every later call.
 */
package app.icons;

import anim.core.LazyValueProvider;

import app.xml.h_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class Icons {
   public static final Lazy cameraReceiptIcon = LazyKt.lazy(new LazyValueProvider(19));
   public static final Lazy receiptIcon = LazyKt.lazy(new LazyValueProvider(22));
   public static final Lazy helpIcon = LazyKt.lazy(new LazyValueProvider(21));
   public static final Lazy calendarIcon = LazyKt.lazy(new LazyValueProvider(18));
   public static final Lazy videoPlayIcon = LazyKt.lazy(new LazyValueProvider(24));
   public static final Lazy reloadButtonIcon = LazyKt.lazy(new LazyValueProvider(23));
   public static final Lazy docsIcon = LazyKt.lazy(new LazyValueProvider(17));
   public static final Lazy completeRegistrationIcon = LazyKt.lazy(new LazyValueProvider(20));

   /**
    * The first getValue call runs calendarIcon's provider and later calls reuse its result. The
    * cast assumes the provider yields an h_2, and any other type fails here with
    * ClassCastException.
    */
   public static final h_2 getIc_calendar(Drawables drawables) {
      return (h_2)calendarIcon.getValue();
   }

   public static final h_2 getIc_camera_receipt(Drawables drawables) {
      return (h_2)cameraReceiptIcon.getValue();
   }

   public static final h_2 getIc_complete_registration(Drawables drawables) {
      return (h_2)completeRegistrationIcon.getValue();
   }

   public static final h_2 getIc_help(Drawables drawables) {
      return (h_2)helpIcon.getValue();
   }

   public static final h_2 getIc_receipt(Drawables drawables) {
      return (h_2)receiptIcon.getValue();
   }

   public static final h_2 getIc_reload_button(Drawables drawables) {
      return (h_2)reloadButtonIcon.getValue();
   }

   public static final h_2 getIc_video_play(Drawables drawables) {
      return (h_2)videoPlayIcon.getValue();
   }

   public static final h_2 getDocs_icon(Drawables drawables) {
      return (h_2)docsIcon.getValue();
   }
}
