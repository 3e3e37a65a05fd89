// Stand-in for Adaptive Cards' io.adaptivecards.objectmodel (the library isn't served here): the action kinds the app meets.
package io.adaptivecards.objectmodel;

public enum ActionType {
    ShowCard,
    Custom
}
