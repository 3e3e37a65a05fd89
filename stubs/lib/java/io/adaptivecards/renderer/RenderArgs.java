// Stand-in for Adaptive Cards' io.adaptivecards.renderer (the library isn't served here): per-render arguments (none needed here).
package io.adaptivecards.renderer;

public class RenderArgs {
}
