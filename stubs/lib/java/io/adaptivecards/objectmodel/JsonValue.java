// Stand-in for Adaptive Cards' io.adaptivecards.objectmodel (the library isn't served here): one JSON value of a card.
package io.adaptivecards.objectmodel;

public class JsonValue {
    private final String json;

    public JsonValue(String json) {
        this.json = json;
    }

    /** The value as JSON text. */
    public String getString() {
        return json;
    }
}
