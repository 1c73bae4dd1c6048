/*
 * Shows an array of typed content blocks in a RecyclerView, one row per block. getItemViewType
 * maps each block's type string (and, for raw_html, its videoType) to an integer.
 * onCreateViewHolder turns that integer into a layout and a matching holder class, and
 * onBindViewHolder fills the holder from the block at that position. The two positions held in
 * firstAdPosition and secondAdPosition are bound as text plus an ad banner instead of by type.
 * contents, context, textSize and hostActivity are set from outside and read at bind time, while
 * mPlayer and audioWebView are overwritten by each raw_html bind.
 */
package app.content.blocks

import android.graphics.Color
import android.graphics.Typeface
import android.os.Parcel
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.QuoteSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TableRow
import android.widget.TextView
import app.callbacks2.ClickDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.ContentContainer
import com.dortedex.abc.presentation.utils.ListTagHandler
import hc.ImageLoader
import logging.AppLogger
import java.util.regex.Pattern

class ContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used to build table rows and cells and to read the quote stripe color; when null, quote
     * blocks use a default QuoteSpan.
     */
    var context: AppCompatActivity? = null
    /**
     * Null or empty gives an item count of 0, so no rows are bound.
     */
    var contents: Array<ContentContainer>? = null
    /**
     * Applied with TextView.textSize (scaled pixels) to text blocks and ad-position blocks; null
     * falls back to 14.
     */
    var textSize: Int? = null
    /**
     * Passed to JWPlayerView.getPlayer on each raw_html bind.
     */
    var hostActivity: AppCompatActivity? = null
    /**
     * Points at the WebView of the most recently bound block that has an audio URL; stays null
     * until one is bound.
     */
    var audioWebView: WebView? = null
    /**
     * Reassigned on every raw_html bind, so it holds the player of the last bound multimedia row;
     * reading it before any such bind throws UninitializedPropertyAccessException.
     */
    lateinit var mPlayer: JWPlayer
    /**
     * -1 never equals a valid adapter position, so at -1 this slot shows no ad; the same holds for
     * secondAdPosition.
     */
    var firstAdPosition = -1
    var secondAdPosition = -1

    override fun getItemCount(): Int {
        return if (contents != null) contents!!.size else 0
    }

    /**
     * The integers returned here are the viewType keys that onCreateViewHolder switches on, so
     * both mappings must be changed together.
     */
    override fun getItemViewType(position: Int): Int {
        if (contents != null && contents!!.isNotEmpty()) {
            val contentContainer = contents!![position]
            when (contentContainer.type) {
                "text" -> return 0
                "image" -> return 1
                "oembed_response" -> return 2
                "header" -> return 3
                "raw_html" -> return if (contentContainer.videoType == "dailymotion") {
                    // raw_html blocks whose videoType is "dailymotion" get their own holder, which
                    // the code after the type switch in onBindViewHolder fills.
                    9
                } else {
                    4
                }
                "interstitial_link" -> return 5
                "quote" -> return 6
                "table" -> return 7
                "list" -> return 8
            }
            // Any type not listed gives -1, which onCreateViewHolder sends to the text layout and
            // TextViewHolder; binding then matches no type branch and leaves the row unfilled.
            return -1
        }
        // Reached only when contents is null or empty, in which case getItemCount is 0 and
        // RecyclerView does not ask for types.
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val elementView: View
        // Both 0 and -1 fall to the else branch and use the plain text layout.
        val layoutId = when (viewType){
            1 -> R.layout.interna_digital_image
            2 -> R.layout.interna_digital_html
            3 -> R.layout.interna_digital_header
            4 -> R.layout.interna_digital_multimedia
            5 -> R.layout.interna_interstitial_link
            6 -> R.layout.interna_blockquote_text
            7 -> R.layout.interna_table_data
            8 -> R.layout.interna_digital_list
            9 -> R.layout.interna_dailymotion_video
            else -> R.layout.interna_digital_text
        }
        elementView = LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)

        // Each holder's findViewById calls expect the ids of the layout picked above for the same
        // viewType.
        return when (viewType) {
            1 -> ImageViewHolder(elementView)
            2 -> {
                val holder = HtmlViewHolder(elementView)
                // The WebView is set up once, when the holder is created, and keeps these settings
                // across every later bind of a recycled holder.
                val mWebChromeClient = WebChromeClient()
                val mWebView = holder.htmlWebView
                mWebView.webChromeClient = mWebChromeClient
                mWebView.webViewClient = WebViewClient()
                mWebView.settings.javaScriptEnabled = true
                mWebView.isVerticalScrollBarEnabled = true
                holder
            }
            3 -> HeaderViewHolder(elementView)
            5 -> InterstitialLinkViewHolder(elementView)
            8 -> ListViewHolder(elementView)
            6 -> BlockquoteViewHolder(elementView)
            7 -> TableViewHolder(elementView)
            4 -> MultimediaViewHolder(elementView)
            9 -> DailymotionViewHolder(elementView)
            else -> TextViewHolder(elementView)
        }
    }


    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Guards the contents!! reads below; everything that follows uses the block at this
        // position.
        if (contents != null && contents!!.isNotEmpty()) {
            val currentContent = contents!![position]

            // Get element from your dataset at this position
            // - replace the contents of the view with that element

            if (position == firstAdPosition || position == secondAdPosition) {
                // Only text and unknown types create a TextViewHolder, so if an ad position falls
                // on another block type, this cast gives null and the row gets no text or ad.
                val internaTextViewHolder = holder as? TextViewHolder
                if (internaTextViewHolder != null) {
                    val internalText = internaTextViewHolder.textView
                    val adView = internaTextViewHolder.firstAdView

                    internalText.text = Html.fromHtml(currentContent.content)
                    if (textSize != null) {
                        internalText.textSize = textSize!!.toFloat()
                    } else {
                        internalText.textSize = 14F
                    }

                    // Both banners are hidden first because a recycled holder may still show the
                    // banner from the other ad position; only the matching one is then shown.
                    adView.visibility = View.GONE
                    internaTextViewHolder.secondAdView.visibility = View.GONE

                    val adRequest = AdRequest.Builder().build()

                    // A position equal to both fields still only loads the first banner.
                    if(position==firstAdPosition) {
                        adView.visibility = View.VISIBLE
                        adView.loadAd(adRequest)
                    } else {
                        internaTextViewHolder.secondAdView.visibility = View.VISIBLE
                        internaTextViewHolder.secondAdView.loadAd(adRequest)
                    }
                }
            } else when (currentContent.type) {

                "interstitial_link" -> {

                    val itemHolder = holder as? InterstitialLinkViewHolder
                    if (itemHolder != null) {
                        val tv = itemHolder.linkText

                        // Lets taps on links inside the HTML span open them; the click listener
                        // below handles taps elsewhere on the text.
                        tv.movementMethod = LinkMovementMethod.getInstance()

                        // The third argument is 0 here and 1 for image blocks.
                        tv.setOnClickListener(ContentClickListener(currentContent, this, 0))

                        // The block's content is wrapped in a bold label and a span with a
                        // background style before parsing, so any HTML inside content is parsed as
                        // well.
                        tv.text = Html.fromHtml("<b> Lea más: </b> <span style='background: #ffe500;'>${currentContent.content}</span>", Html.FROM_HTML_MODE_LEGACY);
                    }

                }
                "text" -> {
                    val internaTextViewHolder = holder as? TextViewHolder
                    if (internaTextViewHolder != null) {
                        val internalText = internaTextViewHolder.textView

                        internalText.movementMethod = LinkMovementMethod.getInstance()
                        // Hidden on every text bind because this holder type is also used for ad
                        // positions and may arrive with a banner visible.
                        internaTextViewHolder.firstAdView.visibility = View.GONE
                        internaTextViewHolder.secondAdView.visibility = View.GONE

                        // A null content clears the text rather than leaving a recycled holder's
                        // old text in place.
                        internalText.text = if (currentContent.content != null) {
                            Html.fromHtml(currentContent.content, Html.FROM_HTML_MODE_LEGACY)
                        } else null
                        if (textSize != null) {
                            internalText.textSize = textSize!!.toFloat()
                        } else {
                            internalText.textSize = 14F
                        }
                    }
                }
                "image" -> {
                    val imageHolder = holder as? ImageViewHolder
                    if (imageHolder != null) {
                        val imageView = imageHolder.imageView

                        // If loading throws, the click listener is never set and the error is
                        // logged.
                        try {
                            ImageLoader.getInstance()
                                    .load(currentContent.resizedUrl?.the770xorig)
                                    .into(imageView)

                            // Set only after the load call returns; resizedUrl being null passes
                            // null to load.
                            imageView.setOnClickListener(ContentClickListener(currentContent, this, 1))
                        } catch (iex: Exception) {
                            AppLogger.logException(iex)
                        }
                    }

                }
                "oembed_response" -> {
                    val htmlHolder = holder as? HtmlViewHolder
                    if (htmlHolder != null) {
                        val htmlWebView = htmlHolder.htmlWebView
                        // Embeds whose HTML mentions "youtube" are loaded by URL; every other
                        // embed is loaded as inline HTML in the else branch.
                        if (currentContent.embeded != null && currentContent.embeded!!.html != null && currentContent.embeded!!.html!!.contains("youtube")) {
                            val listUrls = ArrayList<String>()
                            val mainBody = currentContent.embeded!!.html

                            val p = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE)
                            val m = p.matcher(mainBody)
                            while (m.find()) {
                                val urlStr = mainBody!!.substring(m.start(0), m
                                        .end(0))
                                listUrls.add(urlStr)
                            }

                            // Only the first URL found is loaded, so in an iframe that is usually
                            // its src attribute.
                            if (listUrls.isNotEmpty()) {
                                htmlWebView.loadUrl(listUrls[0])
                            } else {
                                // Returns from onBindViewHolder itself, so the Dailymotion step
                                // below is skipped and the WebView is left as it was.
                                return
                            }
                        } else if (currentContent.embeded != null) {

                            // These settings are applied on each bind of a non-YouTube embed and
                            // stay on the reused WebView afterwards.
                            htmlWebView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                            htmlWebView.settings.loadWithOverviewMode = true
                            htmlWebView.settings.useWideViewPort = true
                            htmlWebView.settings.javaScriptEnabled = true
                            htmlWebView.settings.allowContentAccess = false
                            htmlWebView.settings.allowFileAccess = false

                            try {
                                if (currentContent.embeded!!.html != null) {
                                    var str = currentContent.embeded!!.html
                                    // The viewport tag fixes the scale at 0.7 and turns off user
                                    // zoom, so the embed is shrunk to fit the row width.
                                    str = "<header><meta name='viewport' content='width=device-width, initial-scale=0.7, maximum-scale=0.7, minimum-scale=0.7, user-scalable=no'></header>$str"
                                    // With a null base URL, relative links in the embed HTML have
                                    // no origin to resolve against.
                                    htmlWebView.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null)
                                }
                            } catch (exc: Exception) {
                                AppLogger.logException(exc)
                            }

                        }
                    }
                }
                "header" -> {
                    val headerViewHolder = holder as? HeaderViewHolder
                    if (headerViewHolder != null) {
                        headerViewHolder.headerText.text = Html.fromHtml(currentContent.content)
                    }
                }
                "list" -> {
                    val internaListViewHolder = holder as? ListViewHolder
                    // Both listItems and listType must be present; otherwise this row's text is
                    // not set.
                    if (internaListViewHolder != null && currentContent.listItems != null && currentContent.listType != null) {
                        // For example, listType "ordered" with items "A" and "B" builds
                        // <ol><li>A</li><li>B</li></ol>; any other listType value gives <ul>.
                        var htmlOutput: String? = if (currentContent.listType == "ordered") {
                            "<ol>"
                        } else {
                            "<ul>"
                        }
                        for (listItem in currentContent.listItems!!) {
                            htmlOutput = "$htmlOutput<li>"
                            htmlOutput = "$htmlOutput${listItem.content}</li>"
                        }
                        htmlOutput = if (currentContent.listType == "ordered") {
                            "$htmlOutput</ol>"
                        } else {
                            "$htmlOutput</ul>"
                        }

                        // list tags are renamed so that ListTagHandler receives them
                        var listHtml = Regex("(?i)<ul[^>]*>").replace(htmlOutput, "<unordered>")
                        listHtml = Regex("(?i)</ul>").replace(listHtml, "</unordered>")
                        listHtml = Regex("(?i)<ol[^>]*>").replace(listHtml, "<ordered>")
                        listHtml = Regex("(?i)</ol>").replace(listHtml, "</ordered>")
                        listHtml = Regex("(?i)<li[^>]*>").replace(listHtml, "<listitem>")
                        listHtml = Regex("(?i)</li>").replace(listHtml, "</listitem>")

                        // Continuing the example, the parsed string is
                        // <ordered><listitem>A</listitem><listitem>B</listitem></ordered>, and
                        // ListTagHandler gets those tags because Html does not handle them itself.
                        internaListViewHolder.listText.text = Html.fromHtml(listHtml, Html.FROM_HTML_MODE_LEGACY, null, ListTagHandler())
                    }
                }
                "quote" -> {
                    val BQHolder = holder as? BlockquoteViewHolder
                    if (BQHolder != null) {
                        val blockquoteText = BQHolder.blockquoteText

                        // Only the first child block's content is shown; missing children give an
                        // empty string and a span of length 0.
                        var cleanedText: String? = null
                        if (currentContent.contents != null) {
                            cleanedText = currentContent.contents!!.firstOrNull()?.content
                        }

                        val cadenaNegrita = SpannableString(cleanedText ?: "")
                        val availableContext = context
                        if (availableContext != null) {

                            // The Parcel constructor of QuoteSpan reads the color, stripe width
                            // and gap width back in the order written, so they must be written in
                            // that order and the position reset to 0 before the span is built.
                            val p = Parcel.obtain()
                            p.writeInt(availableContext.getColor(R.color.colorAccent)) //stripe color
                            p.writeInt(10) //stripe width
                            p.writeInt(10) //gap width
                            p.setDataPosition(0)

                            cadenaNegrita.setSpan(QuoteSpan(p), 0, cadenaNegrita.length, Spanned.SPAN_INTERMEDIATE)
                            blockquoteText.text = cadenaNegrita
                            // Recycled after setSpan because the QuoteSpan constructor has already
                            // read the values it needs.
                            p.recycle()
                        } else {
                            // Without a context the accent color cannot be read, so the platform's
                            // default quote stripe is used.
                            cadenaNegrita.setSpan(QuoteSpan(), 0, cadenaNegrita.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            blockquoteText.text = cadenaNegrita
                        }
                    }
                }
                "table" -> {

                    val tableViewHolder = holder as? TableViewHolder
                    if (tableViewHolder != null) {
                        val tableLayout = tableViewHolder.tableLayout
                        // Recycled holders keep the rows of the previous table, so all rows are
                        // removed before rebuilding.
                        tableLayout.removeAllViews()


                        // A table missing either headers or rows is left empty after the removal
                        // above.
                        if (currentContent.headers != null && currentContent.rows != null) {
                            val headersRow = TableRow(context)
                            headersRow.setBackgroundResource(R.drawable.row_border)

                            // One bold cell per header, all in a single first row with the
                            // bordered background.
                            for (i in currentContent.headers!!.indices) {
                                val txtHeader = TextView(context)
                                txtHeader.setTypeface(null, Typeface.BOLD)

                                txtHeader.setTextColor(Color.BLACK)
                                txtHeader.textSize = 14F
                                txtHeader.setPadding(15, 15, 15, 15)
                                txtHeader.text = currentContent.headers!![i].content

                                txtHeader.setBackgroundResource(R.drawable.row_border)
                                headersRow.addView(txtHeader)
                            }
                            tableLayout.addView(headersRow)


                            // Each inner list becomes one TableRow, so rows of different lengths
                            // give rows with different cell counts.
                            for (i in currentContent.rows!!.indices) {
                                val currentDataRow = TableRow(context)
                                currentDataRow.setBackgroundResource(R.drawable.row_border)

                                for (j in currentContent.rows!![i].indices) {
                                    val txtDataRow = TextView(context)
                                    txtDataRow.text = currentContent.rows!![i][j].content
                                    txtDataRow.setPadding(15, 15, 15, 15)
                                    txtDataRow.setBackgroundResource(R.drawable.row_border)
                                    currentDataRow.addView(txtDataRow)
                                }
                                tableLayout.addView(currentDataRow)
                            }
                        }
                    }
                }
                "raw_html" -> {

                    val rawHtmlHolder = holder as? MultimediaViewHolder
                    if (rawHtmlHolder != null) {

                        // Fetched even when neither a video ID nor an audio URL is present.
                        mPlayer = rawHtmlHolder.playerView.getPlayer(hostActivity)


                        val hasVideoId = currentContent.videoId != null && currentContent.videoId!!.isNotEmpty()
                        if (hasVideoId) {

                            rawHtmlHolder.audioWebView.visibility = View.GONE
                            rawHtmlHolder.playerView.visibility = View.VISIBLE

                            val videoUrl = "https://content.jwplatform.com/videos/${currentContent.videoId}.mp4"
                            val item = PlaylistItem.Builder()
                                    .file(videoUrl)
                                    .build()
                            val playlistItemList = ArrayList<PlaylistItem>()
                            playlistItemList.add(item)
                            val playerConfig = PlayerConfig.Builder()
                                    .playlist(playlistItemList)
                                    .build()
                            mPlayer.setup(playerConfig)
                        }

                        // Checked after the video branch, so a block with both a video ID and an
                        // audio URL ends with the player hidden and the audio WebView shown.
                        val hasAudioID = currentContent.audioUrl != null && currentContent.audioUrl!!.isNotEmpty()
                        if (hasAudioID) {
                            audioWebView = rawHtmlHolder.audioWebView
                            audioWebView!!.visibility = View.VISIBLE
                            rawHtmlHolder.playerView.visibility = View.GONE
                            // The audio URL is appended after an encoded "https:" prefix, so it is
                            // expected without a scheme, for example "soundcloud.com/x/y" becomes
                            // url=https%3A//soundcloud.com/x/y followed by the fixed player
                            // options.
                            val soundCloudSrc = "https://w.soundcloud.com/player/?url=https%3A//" +
                                    currentContent.audioUrl!! +
                                    "&color=ff5500&auto_play=true&" +
                                    "hide_related=true&show_comments=false&" +
                                    "show_user=true&show_reposts=false&" +
                                    "buying=false&liking=false&download=false" +
                                    "&sharing=false&show_artwork=false"
                            audioWebView!!.settings?.javaScriptEnabled = true
                            audioWebView!!.loadUrl(soundCloudSrc)
                        }
                    }
                }
            }


            // Runs after the type switch for every block, but acts only when the holder is a
            // DailymotionViewHolder, that is, raw_html blocks with videoType "dailymotion".
            val dailymotionViewHolder = holder as? DailymotionViewHolder

            if (dailymotionViewHolder != null) {
                val dailymotionTitle = dailymotionViewHolder.titleView

                val mVideoId = currentContent.videoId
                val mVideoType = currentContent.videoType
                val mVideoTitle = currentContent.videoTitle

                // Without a non-empty video ID, no thumbnail, title or click listener is set on
                // this holder.
                if (mVideoType == "dailymotion" && mVideoId != null && mVideoId.isNotEmpty()) {
                    val dailymotionUrl = "https://www.dailymotion.com/thumbnail/video/$mVideoId"
                    try {
                        // The placeholder image is shown while loading and on error; start() is
                        // called inside apply before into() is given the target view.
                        val request = ImageLoader.getInstance().load(dailymotionUrl).apply {
                            placeholder(R.drawable.logo_abc_placeholder)
                            error(R.drawable.logo_abc_placeholder)
                            fadeIn = true
                            start()
                        }
                        request.into(dailymotionViewHolder.thumbnail)
                    } catch (e: Exception) {
                        AppLogger.error(e, "Error loading Dailymotion thumbnail")
                    }
                    // The title view is hidden when there is no title, so recycled holders do not
                    // keep an old one.
                    if (mVideoTitle != null && mVideoTitle.isNotEmpty()) {
                        dailymotionTitle.text = mVideoTitle
                        dailymotionTitle.visibility = View.VISIBLE
                    } else {
                        dailymotionTitle.visibility = View.GONE
                    }

                    // Only the play overlay is clickable; it gets the holder, the block and the
                    // adapter's context.
                    dailymotionViewHolder.playOverlay.setOnClickListener(ClickDispatcher(dailymotionViewHolder,
                            currentContent, context))
                }
            }

        }
    }
}
