// Stand-in for Adaptive Cards' io.adaptivecards.objectmodel (the library isn't served here): the outcome of parsing a card.
package io.adaptivecards.objectmodel;

public class ParseResult {
    private final AdaptiveCard card;

    ParseResult(AdaptiveCard card) {
        this.card = card;
    }

    public AdaptiveCard GetAdaptiveCard() {
        return card;
    }
}
