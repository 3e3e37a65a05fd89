// Stand-in for Adaptive Cards' io.adaptivecards.objectmodel (the library isn't served here): a parsed card, its body
// elements (TextBlock, Image) as JSON and its actions (Action.ShowCard and the registered custom types).
package io.adaptivecards.objectmodel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AdaptiveCard {
    private final JSONObject json;
    private final List<BaseActionElement> actions = new ArrayList<>();

    private AdaptiveCard(JSONObject json) {
        this.json = json;
    }

    /** Text that isn't JSON, or JSON that isn't an AdaptiveCard, fails with an IOException. */
    public static ParseResult DeserializeFromString(String jsonText, String rendererVersion, ParseContext context) throws IOException {
        try {
            return new ParseResult(parse(new JSONObject(jsonText), context));
        } catch (JSONException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    private static AdaptiveCard parse(JSONObject json, ParseContext context) throws JSONException, IOException {
        if (!"AdaptiveCard".equals(json.optString("type"))) {
            throw new IOException("Not an AdaptiveCard: " + json.optString("type"));
        }
        AdaptiveCard card = new AdaptiveCard(json);
        JSONArray actions = json.optJSONArray("actions");
        for (int i = 0; actions != null && i < actions.length(); i++) {
            JSONObject action = actions.getJSONObject(i);
            String type = action.getString("type");
            ActionElementParser parser = context.actionParserRegistration != null
                    ? context.actionParserRegistration.GetParser(type) : null;
            if ("Action.ShowCard".equals(type)) {
                card.actions.add(new ShowCardAction(action.optString("title"), parse(action.getJSONObject("card"), context)));
            } else if (parser != null) {
                card.actions.add(parser.Deserialize(context, new JsonValue(action.toString())));
            }
            // Other action types are not supported here and are left out.
        }
        return card;
    }

    /** The body elements, each a JSON object with a "type". */
    public JSONArray GetBody() {
        JSONArray body = json.optJSONArray("body");
        return body != null ? body : new JSONArray();
    }

    public List<BaseActionElement> GetActions() {
        return actions;
    }

    public String Serialize() {
        return json.toString();
    }
}
