/*
 * One-time event carrying the confirmed, adjusted star rating.
 */
package pritaza;

import app.event.ConsumableEvent;

public final class StarRatingEvent extends ConsumableEvent {

  public StarRatingEvent(float content) {
    super(content);
  }
}
