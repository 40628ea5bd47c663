package app.ui.listeners;

/** Told where a horizontal scroll stands: at its start, at its end or in between. */
public interface ScrollPositionListener {
   void onBeginScrolled();

   void onEndScrolled();

   void onMiddleScrolled();
}
