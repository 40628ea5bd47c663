/*
 * Card state that carries no fields beyond its base type.
 */
package app.productinfo;

public final class PlaceholderItem extends BaseFbaCardState {

    public PlaceholderItem() {
        super();
    }

}
