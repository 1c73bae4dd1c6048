/*
 * Gathers seventeen event bridges into one object. Every bridge, null or not, is appended in a
 * fixed order to the caller-supplied uiHolder list, while providers collects only the non-null
 * ones. Three bridges with more specific types are also kept in their own fields. The constructor
 * is the only place these fields are set.
 */
package app.events.parse;

import java.util.ArrayList;

import app.player4.ErrorEventBridge;
import app.player4.LevelsEventBridge;
import app.player4.RelatedEventBridge;
import app.player4.ThrottledEventBridge;
import app.player4.WebEventBridge;

public final class ProviderSet {

    public final ArrayList providers;

    /**
     * These typed references sit alongside the lists, which hold the same bridges only as
     * WebEventBridge; the three are not left out of either list.
     */
    public final ErrorEventBridge trackProvider;
    public final ThrottledEventBridge configProvider;
    public final LevelsEventBridge layoutProvider;

    public ProviderSet(WebEventBridge bufferProvider, WebEventBridge seekProvider,
                ErrorEventBridge trackProvider, WebEventBridge captionsProvider,
                WebEventBridge stateProvider, WebEventBridge errorProvider,
                WebEventBridge audioTrackProvider, ThrottledEventBridge configProvider,
                LevelsEventBridge layoutProvider, RelatedEventBridge relatedProvider,
                WebEventBridge warningProvider, WebEventBridge metaProvider,
                WebEventBridge interactionProvider, WebEventBridge adProvider,
                WebEventBridge a11yProvider, WebEventBridge viewabilityProvider,
                WebEventBridge castProvider, ArrayList uiHolder) {
        this.trackProvider = trackProvider;
        this.configProvider = configProvider;
        this.layoutProvider = layoutProvider;
        this.providers = new ArrayList();
        // The add order fixes the order of both lists. uiHolder gains seventeen entries after
        // whatever it already held, with buffer first and seek second, while providers is one
        // shorter for each null argument.
        ArrayList<WebEventBridge> candidates = new ArrayList<WebEventBridge>();
        candidates.add(bufferProvider);
        candidates.add(seekProvider);
        candidates.add(trackProvider);
        candidates.add(captionsProvider);
        candidates.add(stateProvider);
        candidates.add(errorProvider);
        candidates.add(audioTrackProvider);
        candidates.add(configProvider);
        candidates.add(layoutProvider);
        candidates.add(relatedProvider);
        candidates.add(warningProvider);
        candidates.add(metaProvider);
        candidates.add(interactionProvider);
        candidates.add(adProvider);
        candidates.add(a11yProvider);
        candidates.add(viewabilityProvider);
        candidates.add(castProvider);
        // Every provider, null or not, goes into the given list; only non-null ones are kept here.
        for (WebEventBridge provider : candidates) {
            uiHolder.add(provider);
            if (provider != null) {
                providers.add(provider);
            }
        }
    }
}
