// Stand-in for Adaptive Cards' io.adaptivecards.renderer (the library isn't served here): the base of action button renderers.
package io.adaptivecards.renderer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import io.adaptivecards.objectmodel.BaseActionElement;
import io.adaptivecards.objectmodel.HostConfig;
import io.adaptivecards.renderer.actionhandler.ICardActionHandler;

public abstract class BaseActionElementRenderer {
    public abstract Button render(RenderedAdaptiveCard renderedCard, Context context, FragmentManager fragmentManager,
                                  ViewGroup viewGroup, BaseActionElement baseActionElement,
                                  ICardActionHandler cardActionHandler, HostConfig hostConfig, RenderArgs renderArgs);

    /** A tap hands the action to the host's handler. */
    public static class SelectActionOnClickListener implements View.OnClickListener {
        private final RenderedAdaptiveCard renderedCard;
        private final BaseActionElement action;
        private final ICardActionHandler cardActionHandler;

        public SelectActionOnClickListener(RenderedAdaptiveCard renderedCard, BaseActionElement action, ICardActionHandler cardActionHandler) {
            this.renderedCard = renderedCard;
            this.action = action;
            this.cardActionHandler = cardActionHandler;
        }

        @Override
        public void onClick(View v) {
            cardActionHandler.onAction(action, renderedCard);
        }
    }
}
