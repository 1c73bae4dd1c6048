/*
 * Runs one of four actions, chosen by tag. Tag 0 calls each of a CueBridge's pending listeners,
 * which CueBridge posts when the page reports buffering. Tag 1 builds the player page from bundled
 * assets and loads it into a WebView. Tag 2 calls setActivity(null, null) on a PlayerImpl's
 * pipHandler, and any other tag hands the target to b_2.b. The target is cast by tag without
 * checks, so a mismatched pair throws ClassCastException. For tag 1, script tags, the encoded
 * license key and analytics values are each inserted just before </head> in the container HTML.
 */
package web.bridge;

import android.content.Context;
import android.util.Base64;

import androidx.work.impl.constraints.trackers.h_2;

import com.dailymotion.player.android.sdk.b_2;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.longtailvideo.jwplayer.f.a.c;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import appinfo.AppInfo;

import app.json2.ApplicationInfoJson;

import crypto.KeyCipher;

import player.PlayerImpl;

import util.ClassUtils;
import util.IoUtils;
import util.PlayerModule;

import android.webkit.WebView;

public final class BridgeTask implements Runnable {
    /**
     * Tag selects the branch in run, and target is cast to the type that branch expects.
     */
    public final int tag;
    public final Object target;

    public BridgeTask(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = tag;

        InputStream inputStream = null;
        String emptyHtml = "";
        if (type != 0) {
            ArrayList list;
            if (type == 1) {
                h_2 loadParams = (h_2) target;

                // For tag 1, loadParams.b is used as the Context, c as the WebView, d as the
                // AppInfo and e as the LicenseUtil.
                Context context = (Context) loadParams.b;
                // A missing or unreadable manifest is logged and treated as empty, so no script
                // tags are added.
                try {
                    inputStream = context.getAssets().open("jwplayer/manifest");
                    list = IoUtils.readLines(inputStream);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    list = new ArrayList<>();
                } finally {
                    IoUtils.closeQuietly(inputStream);
                }

                ArrayList manifestEntries = new ArrayList();
                Iterator entryIterator = list.iterator();
                while (entryIterator.hasNext()) {
                    String entry = (String) entryIterator.next();
                    // Blank lines and lines starting with # are skipped.
                    if (!(entry.isEmpty() || entry.startsWith("#"))) {
                        manifestEntries.add(entry);
                    }
                }
                ArrayList fileNames = new ArrayList();
                Iterator<String> pathIterator = manifestEntries.iterator();
                while (pathIterator.hasNext()) {
                    String path = pathIterator.next();

                    // Keeps the text after the last slash, so "js/jwplayer.js" becomes
                    // "jwplayer.js". A name without a slash is kept whole because lastIndexOf
                    // returns -1.
                    fileNames.add(path.substring(path.lastIndexOf("/") + 1));
                }
                String drmKey = ((LicenseUtil) loadParams.e).getLicenseKey(context);
                inputStream = null;
                String html;
                try {
                    inputStream = context.getAssets().open("jwplayer/jwplayer_container_debug.html");

                    html = IoUtils.readString(inputStream);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    html = emptyHtml;
                } finally {
                    IoUtils.closeQuietly(inputStream);
                }
                // Only manifest names found in this list get a script tag. Each tag goes before
                // </head>, so the tags follow the manifest's order, not this list's.
                ArrayList<String> bundledScripts = new ArrayList<>();
                bundledScripts.add("mobile_workarounds.js");
                bundledScripts.add("jwplayer.js");
                bundledScripts.add("jwplayer.core.js");
                bundledScripts.add("vast.js");
                bundledScripts.add("");
                bundledScripts.add("html5_provider_mobile.js");
                bundledScripts.add("native_provider_pool.js");
                bundledScripts.add("native-playlistItem-callback.js");
                bundledScripts.add("related-sdk.js");
                bundledScripts.add("skippable-ad-vmap-extension.js");
                PlayerModule imaModule = PlayerModule.IMA;
                // The shared flag is cached once it is true, but a false result is checked again
                // each time this runs.
                if (!imaModule.present) {
                    imaModule.present = ClassUtils.isClassPresent("com.jwplayer.modules.ImaModuleIndicator");
                }
                if (imaModule.present) {
                    bundledScripts.add("dai-plugin-sdk.js");
                    bundledScripts.add("ima-plugin-sdk.js");
                }
                PlayerModule chromecastModule = PlayerModule.CHROMECAST;
                if (!chromecastModule.present) {
                    chromecastModule.present = ClassUtils.isClassPresent("com.jwplayer.modules.ChromecastModuleIndicator");
                }
                if (chromecastModule.present) {
                    bundledScripts.add("casting-provider-sdk.js");
                    bundledScripts.add("casting-plugin-sdk.js");
                }
                Iterator<String> nameIterator = fileNames.iterator();
                while (nameIterator.hasNext()) {
                    String fileName = nameIterator.next();
                    if (bundledScripts.contains(fileName)) {
                        html = html.replace("</head>", "<script type=\"text/javascript\" src=\"" + fileName + "\"></script></head>");
                    }
                }
                StringBuilder sb = new StringBuilder("<script>jwplayer.key='");
                String keyText = "";
                try {
                    // Flag 2 is Base64.NO_WRAP. A license key that is not valid Base64 throws
                    // IllegalArgumentException and leaves keyText at its initial value. A null
                    // decrypt result or an unsupported encoding sets it to null.
                    byte[] decrypted = KeyCipher.decrypt("", Base64.decode(drmKey, 2));
                    if (decrypted != null) keyText = (new String(decrypted, "UTF-8")).replaceAll("", "");
                    else keyText = null;
                } catch (UnsupportedEncodingException ignored) {
                    keyText = null;
                } catch (IllegalArgumentException ignored) {
                }
                byte[] result = null;
                try {
                    byte[] data = keyText.getBytes("UTF-8"), key = "".getBytes("UTF-8");
                    result = data;
                    if (data.length != 0) {
                        // Encrypts the key words in place before they are embedded in the page.
                        int[] v = KeyCipher.toIntArray(data);
                        // The key is padded with zeros or cut to exactly 16 bytes so that k holds
                        // four int words.
                        if (key.length != 16) {
                            data = new byte[16];
                            if (key.length < 16) {
                                System.arraycopy(key, 0, data, 0, key.length);
                            } else {
                                System.arraycopy(key, 0, data, 0, 16);
                            }
                            key = data;
                        }
                        int[] k = KeyCipher.toIntArray(key),
                                z;
                        if (v.length != 0) {
                            int n = v.length;
                            // A single word is extended with a zero word so the loop works on two
                            // words, and both words end up in the output.
                            if (n <= 1) {
                                z = new int[2];
                                z[0] = v[0];
                                z[1] = 0;
                                n = 2;
                            } else z = v;

                            // The round count falls as the word count grows: 4 words give 6 + 52 /
                            // 4 = 19 rounds, and 2 words give 32. prev starts as the last word.
                            int q = 6 + 52 / n, sum = 0, prev = z[n - 1];

                            for (; q > 0; q--) {
                                // sum moves by the same constant each round. Its bits 2 and 3 give
                                // p, which together with x picks one of the four key words.
                                sum -= 1640531527;
                                int p = sum >>> 2 & 3;

                                for (int x = 0; x < n; x++) {
                                    int y = z[(x + 1) % n];
                                    // prev is the word just written, wrapping to the last word at
                                    // x = 0, and y is the next word, wrapping to z[0] after the
                                    // last. Each word is changed from both of its neighbours.
                                    z[x] = (z[x] + (((prev >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (prev << 4)) ^ (sum ^ y) + (k[(x & 3) ^ p] ^ prev)));
                                    prev = z[x];
                                }
                            }

                            v = z;
                        }

                        result = KeyCipher.toByteArray(v);
                    }
                } catch (UnsupportedEncodingException ignored) {
                }


                // The encrypted words are Base64-encoded without line breaks and assigned to
                // jwplayer.key. A null result appends the text "null".
                html = html.replace("</head>", sb.append(result == null ? null : Base64.encodeToString(result, 2))
                        .append("';</script></head>").toString());
                // The analytics values are embedded as a JSON literal built from the AppInfo.
                html = html.replace("</head>", "<script>analyticsValues=" + ApplicationInfoJson.toJson((AppInfo) loadParams.d).toString() + ";</script></head>");
                ((WebView) loadParams.c).loadDataWithBaseURL("https://intercept.jw/assets/jwplayer/jwplayer_container_debug.html", html, "text/html", "UTF-8", "about:blank");

                return;
            } else if (type == 2) {
                ((PlayerImpl) target).pipHandler.setActivity(null, null);
                return;
            } else {
                b_2.b((Function0) target);
                return;
            }
        }
        // Reached only for tag 0. Each listener in the CueBridge's pendingListeners is called on
        // the thread that runs this task.
        for (c.a listener : (HashSet<c.a>) ((CueBridge) target).pendingListeners) {
            listener.f();
        }
    }
}
