package app.bottomsheet;

public final class SheetSizes {

    public static final SheetSizes instance;

    static {
        SheetSizes sheetSizes = new SheetSizes();
        instance = sheetSizes;
    }

    /**
     * A new ExpandSize is built on every call; only the SheetSizes object itself is shared.
     */
    public final ExpandSize sizes() {
        return new ExpandSize(0.0f, 1, null);
    }
}
