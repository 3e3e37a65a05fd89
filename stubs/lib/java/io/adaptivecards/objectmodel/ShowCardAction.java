// Stand-in for Adaptive Cards' io.adaptivecards.objectmodel (the library isn't served here): Action.ShowCard, a button that shows a nested card.
package io.adaptivecards.objectmodel;

public class ShowCardAction extends BaseActionElement {
    private final AdaptiveCard card;

    ShowCardAction(String title, AdaptiveCard card) {
        super(ActionType.ShowCard);
        SetElementTypeString("Action.ShowCard");
        SetTitle(title);
        this.card = card;
    }

    public AdaptiveCard GetCard() {
        return card;
    }
}
