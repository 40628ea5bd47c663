/*
 * Card state for a named card that carries a total step count and the current step, both fixed at
 * construction and read through the getters.
 */
package app.productinfo;

public final class CardItem extends BaseFbaCardState {

    public final String cardName;

    public final int steps;

    public final int currentStep;

    public CardItem(String cardName, int steps, int currentStep) {
        super();
        this.cardName = cardName;
        this.steps = steps;
        this.currentStep = currentStep;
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
