package app.widget;

/**
 * These represent the opening status of the item.
 */
public enum SwipeStatus {
   /**
    * Ordinals follow declaration order: MIDDLE 0, OPEN 1, CLOSE 2.
    */
   MIDDLE,

   OPEN,

   CLOSE
}
