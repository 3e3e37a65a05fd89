// Stand-in for Adaptive Cards' io.adaptivecards.objectmodel (the library isn't served here): custom action parsers by type name.
package io.adaptivecards.objectmodel;

import java.util.HashMap;
import java.util.Map;

public class ActionParserRegistration {
    private final Map<String, ActionElementParser> parsers = new HashMap<>();

    public void AddParser(String elementType, ActionElementParser parser) {
        parsers.put(elementType, parser);
    }

    public ActionElementParser GetParser(String elementType) {
        return parsers.get(elementType);
    }
}
