/*
 * Hooks the player's "related" plugin into Java with generated JavaScript. The script waits for
 * the plugin, fetches it, and wires each of its events to the script-side onEvent callback.
 * Listener dispatch comes unchanged from the base bridge, and the bridge is fixed to the
 * RelatedEvent enum.
 */
package app.player4;

import android.os.Handler;

import androidx.appcompat.app.c0_2;

import android.webkit.WebView;
import app.events.parse.PlaylistEventParser;
import app.text.KeyValueFormatter;

import player.events.RelatedEvent;

public final class RelatedEventBridge extends WebEventBridge {
    public final String pluginName;
    public RelatedEventBridge(final Handler handler, final Handler looper, final WebView handlerConfig, final PlaylistEventParser playlistEventParser, final c0_2[] listeners) {
        super(handler, looper, handlerConfig, "RelatedEventHandler", RelatedEvent.class, playlistEventParser, listeners);
        this.pluginName = "related";
    }

    // Subscribes to the plugin's events once the plugin is ready.
    @Override
    public final String a() {
        StringBuilder nameBuilder = new StringBuilder();
        String pluginVar = KeyValueFormatter.concat(nameBuilder, this.pluginName, "Plugin");
        StringBuilder script = new StringBuilder("playerInstance.on(");
        // With pluginName "related" the script waits for 'relatedReady'; any other name would wait
        // for 'ready'.
        KeyValueFormatter.appendAll(script, this.pluginName.equals("related") ? "'relatedReady'" : "'ready'", ", function(params) { ", pluginVar, " = playerInstance.getPlugin('");
        // The null check keeps the script from subscribing when getPlugin returns nothing.
        KeyValueFormatter.appendAll(script, this.pluginName, "'); if(", pluginVar, ") { ");
        for (int i = 0; i < this.eventNames.length; i++) {
            script.append(pluginVar);
            script.append(".on('");
            script.append(this.eventNames[i]);
            script.append("', function(params) { ");
            script.append(this.scriptName);
            script.append(".onEvent(");
            // i is the position in eventNames, which the base class fills by ordinal, so the
            // number sent back equals that enum constant's ordinal.
            script.append(i);
            script.append(", JSON.stringify(params)); });");
        }
        // Closes the plugin null check and the ready callback.
        script.append("} });");
        return script.toString();
    }
}
