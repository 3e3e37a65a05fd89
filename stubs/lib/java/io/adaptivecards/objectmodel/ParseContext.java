// Stand-in for Adaptive Cards' io.adaptivecards.objectmodel (the library isn't served here): the parsers a parse may use.
package io.adaptivecards.objectmodel;

public class ParseContext {
    final ActionParserRegistration actionParserRegistration;

    /** Custom elements are not supported here, so the element registration is not used. */
    public ParseContext(Object elementParserRegistration, ActionParserRegistration actionParserRegistration) {
        this.actionParserRegistration = actionParserRegistration;
    }
}
