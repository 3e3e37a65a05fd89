// Stand-in for Adaptive Cards' io.adaptivecards.objectmodel (the library isn't served here): a parser of one custom action type.
package io.adaptivecards.objectmodel;

public abstract class ActionElementParser {
    public abstract BaseActionElement Deserialize(ParseContext context, JsonValue value);

    public abstract BaseActionElement DeserializeFromString(ParseContext context, String jsonString);
}
