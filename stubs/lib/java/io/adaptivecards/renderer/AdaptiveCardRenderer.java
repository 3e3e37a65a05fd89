// Stand-in for Adaptive Cards' io.adaptivecards.renderer (the library isn't served here): renders a parsed card as plain
// Android views: TextBlocks as TextViews, Images as ImageViews, then one button per action (Action.ShowCard goes to the
// host's handler, as in the library's popup mode; custom types use their registered renderer).
package io.adaptivecards.renderer;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import io.adaptivecards.objectmodel.ActionType;
import io.adaptivecards.objectmodel.AdaptiveCard;
import io.adaptivecards.objectmodel.BaseActionElement;
import io.adaptivecards.objectmodel.HostConfig;
import io.adaptivecards.renderer.actionhandler.ICardActionHandler;
import io.adaptivecards.renderer.registration.CardRendererRegistration;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdaptiveCardRenderer {
    private static final AdaptiveCardRenderer instance = new AdaptiveCardRenderer();

    public static AdaptiveCardRenderer getInstance() {
        return instance;
    }

    public RenderedAdaptiveCard render(Context context, FragmentManager fragmentManager, AdaptiveCard card,
                                       ICardActionHandler cardActionHandler, HostConfig hostConfig) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        RenderedAdaptiveCard renderedCard = new RenderedAdaptiveCard(layout);

        JSONArray body = card.GetBody();
        for (int i = 0; i < body.length(); i++) {
            JSONObject element = body.optJSONObject(i);
            String type = element != null ? element.optString("type") : "";
            // Only TextBlock and Image body elements are drawn and all other types are skipped
            // silently, unlike the library, which renders its full element set.
            if ("TextBlock".equals(type)) {
                TextView text = new TextView(context);
                text.setText(element.optString("text"));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, hostConfig.getFontSize(element.optString("size", null)));
                if ("bolder".equalsIgnoreCase(element.optString("weight"))) {
                    text.setTypeface(Typeface.DEFAULT_BOLD);
                }
                layout.addView(text);
            } else if ("Image".equals(type)) {
                ImageView image = new ImageView(context);
                image.setAdjustViewBounds(true);
                layout.addView(image);
                new GenericImageLoaderAsync(image).load(element.optString("url"));
            }
        }

        for (BaseActionElement action : card.GetActions()) {
            BaseActionElementRenderer renderer = CardRendererRegistration.getInstance().getActionRenderer(action.GetElementTypeString());
            if (renderer != null) {
                renderer.render(renderedCard, context, fragmentManager, layout, action, cardActionHandler, hostConfig, new RenderArgs());
            } else if (action.GetElementType() == ActionType.ShowCard) {
                Button button = new Button(context);
                button.setText(action.GetTitle());
                button.setOnClickListener(new BaseActionElementRenderer.SelectActionOnClickListener(renderedCard, action, cardActionHandler));
                layout.addView(button);
            }
        }
        return renderedCard;
    }
}
