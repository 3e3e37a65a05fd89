// Stand-in for Adaptive Cards' io.adaptivecards.renderer (the library isn't served here): a card rendered into a view.
package io.adaptivecards.renderer;

import android.view.View;

public class RenderedAdaptiveCard {
    private final View view;

    RenderedAdaptiveCard(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
