// Stand-in for Adaptive Cards' io.adaptivecards.objectmodel (the library isn't served here): one action of a card.
package io.adaptivecards.objectmodel;

public class BaseActionElement {
    private final ActionType type;
    private String elementTypeString;
    private String title;

    public BaseActionElement(ActionType type) {
        this.type = type;
    }

    public ActionType GetElementType() {
        return type;
    }

    public String GetElementTypeString() {
        return elementTypeString;
    }

    public void SetElementTypeString(String elementTypeString) {
        this.elementTypeString = elementTypeString;
    }

    public String GetTitle() {
        return title;
    }

    public void SetTitle(String title) {
        this.title = title;
    }

    /** The object a custom parser built; here every element is its own. */
    public BaseActionElement findImplObj() {
        return this;
    }
}
