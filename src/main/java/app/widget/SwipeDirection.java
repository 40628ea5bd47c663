/*
 * Four edges from which a swipe can start or reveal content.
 */
package app.widget;

public enum SwipeDirection {

  LEFT,
  TOP,
  RIGHT,
  BOTTOM,
}
