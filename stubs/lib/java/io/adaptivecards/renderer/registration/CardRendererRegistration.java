// Stand-in for Adaptive Cards' io.adaptivecards.renderer (the library isn't served here): the renderers and image loader in use.
package io.adaptivecards.renderer.registration;

import io.adaptivecards.renderer.BaseActionElementRenderer;
import io.adaptivecards.renderer.IOnlineImageLoader;

import java.util.HashMap;
import java.util.Map;

public class CardRendererRegistration {
    private static final CardRendererRegistration instance = new CardRendererRegistration();
    private final Map<String, BaseActionElementRenderer> actionRenderers = new HashMap<>();
    /**
     * Stays null until a loader is registered. Card images then stay blank in this stub, whereas
     * the library loads them itself.
     */
    private IOnlineImageLoader onlineImageLoader;

    public static CardRendererRegistration getInstance() {
        return instance;
    }

    public void registerOnlineImageLoader(IOnlineImageLoader loader) {
        onlineImageLoader = loader;
    }

    public IOnlineImageLoader getOnlineImageLoader() {
        return onlineImageLoader;
    }

    public void registerActionRenderer(String actionType, BaseActionElementRenderer renderer) {
        actionRenderers.put(actionType, renderer);
    }

    public BaseActionElementRenderer getActionRenderer(String actionType) {
        return actionRenderers.get(actionType);
    }
}
