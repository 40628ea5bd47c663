/*
 * Two calls for collapsing and expanding an app bar.
 */
package app.widget;

public interface AppBarController {
   void collapseAppBar();

   void expandAppBar();
}
