package app.productinfo;

/**
 * A card that shows progress. currentStep and steps are stored as given, with no range check or
 * ordering between them.
 */
public final class CardItem extends BaseFbaCardState {

    public final String cardName;

    public final int steps;

    public final int currentStep;

    public CardItem(String str, int i, int i2) {
        super();
        this.cardName = str;
        this.steps = i;
        this.currentStep = i2;
    }

    public final String getCardName() {
        return this.cardName;
    }

    public final int getCurrentStep() {
        return this.currentStep;
    }

    public final int getSteps() {
        return this.steps;
    }

}
