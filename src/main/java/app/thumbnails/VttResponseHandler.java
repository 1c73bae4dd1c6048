/*
 * Turns a downloaded thumbnail VTT body into ThumbnailCue objects and then fetches the images they
 * name. onResponse repeatedly finds the next "-->" and parses the times around it. It reads the
 * next line as an image reference with an optional #xywh= crop, resolves relative references
 * against the provider's thumbnailsUrl, and drops the consumed text. Once no marker remains, it
 * publishes the cues and queues one ImageRequest per distinct URL, answered through
 * BitmapResponseHandler.
 */
package app.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import network.RequestQueueHolder;

public final class VttResponseHandler implements Response.Listener, Response.ErrorListener {
    public final ThumbnailProvider owner;

    public VttResponseHandler(ThumbnailProvider owner) {
        this.owner = owner;
    }

    // Listener.onResponse — вызывается, когда VTT загружен, и мы парсим его
    @Override
    public void onResponse(Object response) {
        String payload = (String) response;
        ThumbnailProvider owner = this.owner;
        // Read when the response arrives, and used below as the base for relative image paths.
        String key = owner.thumbnailsUrl;

        ArrayList cueList = new ArrayList();
        String remaining = payload;

        while (true) {
                // Each pass handles one cue and then drops the consumed text; a body with no arrow
                // publishes an empty cue list.
                int cueStart = remaining.indexOf("-->");
                if (cueStart == -1) {
                    // Все cue разобраны — прогреваем кеш, скачиваем уникальные изображения
                    owner.cues = cueList;
                    ArrayList imageUrls = new ArrayList();

                    // Distinct URLs are collected in first-seen order, so a sprite shared by many
                    // cues is requested only once.
                    ArrayList cues = owner.cues;
                    int cuesSize2 = cues.size();
                    int i = 0;
                    while (i < cuesSize2) {
                        int nextIndex = i + 1;
                        ThumbnailCue thumbnailCue = (ThumbnailCue) cues.get(i);
                        if (!imageUrls.contains(thumbnailCue.url)) {
                            imageUrls.add(thumbnailCue.url);
                        }
                        i = nextIndex;
                    }

                    int urlsSize = imageUrls.size();
                    int j = 0;
                    while (j < urlsSize) {
                        int nextUrlIndex = j + 1;
                        String url = (String) imageUrls.get(j);

                        Context ctx = owner.context;
                        RequestQueue queue = RequestQueueHolder.queue;
                        if (queue == null) {
                            RequestQueueHolder.queue = Volley.newRequestQueue(ctx);
                            queue = RequestQueueHolder.queue;
                        }

                        BitmapResponseHandler cb = new BitmapResponseHandler(owner, url);
                        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER;
                        BitmapResponseHandler ownerCb = new BitmapResponseHandler(owner, url);
                        // Sizes 0,0 ask Volley to keep the decoded image at full size, so crop
                        // rectangles still match its pixels.
                        queue.add(new ImageRequest(url, cb, 0, 0, scaleType, Bitmap.Config.ARGB_8888, ownerCb));
                        j = nextUrlIndex;
                    }
                    return;
                }

                // Находим границы текущего cue
                int prevNewline = remaining.lastIndexOf(10, cueStart);
                int startOffset = prevNewline == -1 ? 0 : prevNewline;
                // The timing line has to end in a newline, since the end time and the image line
                // are both located from it.
                int endOfLine = remaining.indexOf(10, cueStart);

                // Извлекаем время начала и конца
                String startTimeStr = remaining.substring(startOffset, cueStart);
                String afterArrow = remaining.substring(cueStart + 3, endOfLine);
                String startTimeTrimmed = startTimeStr.trim();
                String endTimeTrimmed = afterArrow.trim();
                double startSec = TimeParser.parseTime(startTimeTrimmed);
                double endSec = TimeParser.parseTime(endTimeTrimmed);

                // Следующая строка содержит URL изображения или путь+xywh
                int nextNewline = remaining.indexOf(10, endOfLine + 1);
                int lineEnd = nextNewline == -1 ? remaining.length() : nextNewline;
                // The image reference is the following line alone, up to the next newline or the
                // end of the text.
                String urlLine = remaining.substring(endOfLine, lineEnd).trim();

                int xywhPos = urlLine.indexOf("#xywh=");
                ThumbnailCue cueObj;

                if (xywhPos == -1) {
                    // Без координат обрезки: относительный путь берётся относительно каталога VTT-файла
                    int lastSlash = key.lastIndexOf(47);
                    String base = key.substring(0, lastSlash);
                    // References containing :// are kept as they are; others are appended to the
                    // VTT URL up to its last slash, so dir/v/thumbs.vtt with s1.jpg gives
                    // dir/v/s1.jpg.
                    String fullUrl = urlLine.contains("://") ? urlLine : base + "/" + urlLine;
                    cueObj = new ThumbnailCue(startSec, endSec, null, fullUrl);
                } else {
                    // Вычисляем кроп-прямоугольник из формата #xywh=X,Y,W,H
                    ThumbnailRect cropRect = new ThumbnailRect();
                    int lineEndInner = urlLine.indexOf(10, xywhPos);
                    int innerEnd = lineEndInner == -1 ? urlLine.length() : lineEndInner;
                    String coordsStr = urlLine.substring(xywhPos + 6, innerEnd);

                    // For sheet.jpg#xywh=0,90,160,90 the rect is x 0, y 90, width 160, height 90;
                    // fewer than four parts or a non-integer part throws.
                    String[] parts = coordsStr.split(",");
                    cropRect.x = Integer.parseInt(parts[0]);
                    cropRect.y = Integer.parseInt(parts[1]);
                    cropRect.width = Integer.parseInt(parts[2]);
                    cropRect.height = Integer.parseInt(parts[3]);

                    String pathPart = urlLine.substring(0, xywhPos);
                    int prevLf = pathPart.lastIndexOf(10);
                    String filename = pathPart.substring(prevLf + 1, xywhPos).trim();
                    int lastSlashIdx = key.lastIndexOf(47);
                    int baseEnd = lastSlashIdx;
                    String fullUrl = filename.contains("://") ? filename : key.substring(0, baseEnd) + "/" + filename;
                    cueObj = new ThumbnailCue(startSec, endSec, cropRect, fullUrl);
                }

                cueList.add(cueObj);
                // Cuts the text after the first occurrence of the image line, so the next search
                // starts past this cue.
                int cueLineStart = remaining.indexOf(urlLine);
                int cut = cueLineStart + urlLine.length();
                remaining = remaining.substring(cut);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ThumbnailProvider owner = this.owner;
        // Only logs; no cue list is published for this response.
        Log.e("JWPlayer", "Error loading webVttData for: " + owner.thumbnailsUrl);
    }
}
