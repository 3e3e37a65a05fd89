// Stand-in for Adaptive Cards' io.adaptivecards.renderer (the library isn't served here): the host's handler of action taps.
package io.adaptivecards.renderer.actionhandler;

import io.adaptivecards.objectmodel.BaseActionElement;
import io.adaptivecards.renderer.RenderedAdaptiveCard;

public interface ICardActionHandler {
    void onAction(BaseActionElement actionElement, RenderedAdaptiveCard renderedAdaptiveCard);
}
