/*
 * Shows one article received through the launching intent: it fills the header, date, main image,
 * video overlay and image footer, feeds the body blocks to a ContentAdapter with two ad positions,
 * and lists up to two related articles taken from the view model's per-section cache. All of this
 * runs in onCreate, in a fixed order. The view model must exist before the cache lookup. The
 * binding must be set as content before any findViewById call. Ad positions must be computed
 * before they are handed to the adapter. onDestroy releases the adapter's audio web view, and
 * onFullscreen hides or shows the action bar as fullscreen changes.
 */
package com.dortedex.abc.presentation.views.portada_digital.internas

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.jwplayer.pub.api.events.FullscreenEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.domain.models.Article
import com.dortedex.abc.presentation.utils.DateUtils
import com.dortedex.abc.presentation.activities.main.GoogleMobileAdsConsentManager as AdsConsentManager
import app.content.blocks.ArticleActionClickListener
import app.content.blocks.ContentAdapter
import app.content.blocks.ZoomOrCloseClickListener
import app.portada.PortadaViewModel
import app.portada.PortadaViewModelFactory
import app.portada.portadaViewModelFactoryProvider
import app.portada.Section
import app.portada.StackedNewsAdapter
import hc.ImageLoader
import logging.AppLogger
import com.dortedex.abc.databinding.ActivityDigitalArticleBinding
import java.text.SimpleDateFormat
import java.util.TimeZone
import javax.inject.Inject

/**
 * As the player's fullscreen listener, this activity hides its action bar while fullscreen is on.
 */
class DigitalArticleActivity : AppCompatActivity(), VideoPlayerEvents.OnFullscreenListener {

    private lateinit var binding: ActivityDigitalArticleBinding
    @Inject
    lateinit var portadaViewModelFactoy: PortadaViewModelFactory
    private lateinit var portadaViewModel: PortadaViewModel
    /**
     * This is null when the "article" extra is missing or is not an Article, and then every
     * article-dependent step in onCreate is skipped.
     */
    var article: Article? = null
    /**
     * Unlike article, this uses a hard cast, so a missing or wrong "seccion" extra throws from
     * onCreate.
     */
    private lateinit var seccion: Section
    private lateinit var googleMobileAdsConsentManager: AdsConsentManager
    /**
     * This is assigned only when consent allows ad requests, so reading it in any other case
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdView: AdView

    /**
     * The quoted 'Z' is matched as a literal, so onCreate sets this format's zone to GMT before
     * parsing to read the time as UTC.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    /**
     * It has no zone set, so the parsed instant is shown in the device's default time zone.
     */
    private val displayDateFormat = SimpleDateFormat("dd/MM/yyyy - HH:mm")
    /**
     * Each position is the contents index of the fourth or eighth text block. The value -1 means
     * there are too few text blocks, and it is passed to the adapter unchanged.
     */
    private var firstAdPosition: Int = -1
    private var secondAdPosition: Int = -1

    /**
     * It is created with the activity so that onDestroy can reach it even when no article arrived.
     */
    private val contentAdapter = ContentAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // draw the status bar background in the accent colour, with dark status bar icons
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = resources.getColor(R.color.colorAccent)

        googleMobileAdsConsentManager = AdsConsentManager(this)

        // ViewModelProvider returns the same PortadaViewModel for this activity across
        // configuration changes, so the cache it holds survives rotation.
        AbcApp.instance.let {
            // get the factory from the component
            portadaViewModelFactoy = it.appComponent.portadaViewModelFactoryProvider.get()
            // create the viewModel
            portadaViewModel = ViewModelProvider(this, portadaViewModelFactoy).get(PortadaViewModel::class.java)
        }

        binding = ActivityDigitalArticleBinding.inflate(layoutInflater)

        // This must come before the findViewById calls for the video overlay and the ad view.
        setContentView(binding.root)

        article = intent.getSerializableExtra("article") as? Article
        seccion = intent.getSerializableExtra("seccion") as Section

        article?.let { article ->
            binding.articleTitle.text = article.headLine?.basic
            binding.articleSubHeadline.text = article.subHeadline?.basic
            binding.articleSection.text = article.taxonomy?.primarySection?.name?.uppercase()
            // The third argument tells the two uses of ArticleActionClickListener in this file
            // apart: 0 for the share button, 1 for the video overlay.
            binding.bShare.setOnClickListener(ArticleActionClickListener(this, article, 0))

            // A parse failure here is logged and does not stop the image load below.
            try{
                article.displayDate?.let{date ->
                    isoDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"))
                    // If parse returns null, the time view gets null text and shows nothing.
                    binding.articleTime.text = isoDateFormat.parse(DateUtils.normalizeDate(date))?.let{displayDateFormat.format(it)}

                }
            }catch (e: Exception){
                AppLogger.log("Could not parse article display date: ${e.message}")
            }
            try{
                // The 540x175 rendition is scaled to fit inside 800x800 with its aspect ratio
                // kept. A null URL or a loader exception only logs.
                ImageLoader.getInstance().load(article.promoItem?.basic?.resizedUrl?.the540x175).apply {
                    resize(800, 800)
                    centerInside()
                }.into(binding.articleMainImage)
            }catch (e: Exception){
                AppLogger.log("Could not load article main image: ${e.message}")
            }


            article.promoItem?.dailymotionVideo?.let{ video ->
                if (video.videoId != null) {
                    // Video encontrado
                    AppLogger.log("Article has featured video: videoId=${video.videoId}, playerId=${video.playerId}")
                    // Mostrar el botón de reproducir video
                    val videoOverlay: FrameLayout = findViewById(R.id.videoPlayOverlayHeader)
                    // The overlay is only ever made visible here, so without a videoId it keeps
                    // the visibility set in the layout.
                    videoOverlay.visibility = View.VISIBLE
                    // Configurar el click listener para reproducir el video
                    videoOverlay.setOnClickListener(ArticleActionClickListener(this, article, 1))
                }
            }

            // Configurar el articleMainImageFooter según si hay video o caption
            when {
                // This uses the same videoId test as the overlay above, so the video title footer
                // always goes together with the play button.
                article.promoItem?.dailymotionVideo?.videoId != null -> {
                    // Si hay video, mostrar el videoTitle
                    val videoTitle = article.promoItem?.dailymotionVideo?.videoTitle
                    if (!videoTitle.isNullOrEmpty()) {
                        binding.articleMainImageFooter.text = videoTitle
                        binding.articleMainImageFooter.visibility = View.VISIBLE
                        binding.articleMainImageCredit.visibility = View.GONE // No mostrar crédito si hay videoTitle
                    } else {
                        // Si videoTitle está vacío, no mostrar nada
                        binding.articleMainImageFooter.visibility = View.GONE
                        binding.articleMainImageCredit.visibility = View.GONE
                    }
                }
                else -> {
                    // Si no hay video, mostrar el caption
                    val caption = article.promoItem?.basic?.caption
                    if (!caption.isNullOrEmpty()) {
                        binding.articleMainImageFooter.text = caption
                        binding.articleMainImageFooter.visibility = View.VISIBLE
                        // The credit appears only alongside an image caption, and it is always
                        // this fixed text.
                        binding.articleMainImageCredit.text = "Diario Ejemplo"
                        binding.articleMainImageCredit.visibility = View.VISIBLE
                    } else {
                        // Si caption está vacío, no mostrar nada
                        binding.articleMainImageFooter.visibility = View.GONE
                        binding.articleMainImageCredit.visibility = View.GONE
                    }
                }
            }
        }

        binding.backButton.setOnClickListener(ZoomOrCloseClickListener(this, 1))
        binding.articleMainImage.setOnClickListener( ZoomOrCloseClickListener(this, 0))

        // If consent does not allow ads, no banner is requested and mAdView stays unassigned.
        if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
            mAdView = findViewById(R.id.adViewArticle)
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)
        }

        // Posiciones de los anuncios: tras el 4º y el 8º bloque de texto
        article?.contents?.let { contentsList ->
            var textCount = 0

            // For example, with types [text, image, text, text, text, image, text], the count
            // reaches 4 at index 4, so firstAdPosition is 4. The -1 check stops the image at index
            // 5, where the count is still 4, from moving it to 5.
            contentsList.forEachIndexed { index, content ->
                if (content.type == "text") {
                    textCount++
                }


                if (textCount == 4 && firstAdPosition == -1) {
                    firstAdPosition = index
                }

                if (textCount == 8 && secondAdPosition == -1) {
                    secondAdPosition = index
                }
            }
        }


        article?.let { article ->
            val preferences = getSharedPreferences(getString(R.string.abc_pref), Context.MODE_PRIVATE)
            // The text size falls back to 14 when no size has been saved.
            val textSize = preferences.getInt(getString(R.string.content_size_key), 14)

            contentAdapter.context = this
            contentAdapter.hostActivity = this@DigitalArticleActivity
            binding.articleContentRecycler.run{
                adapter = contentAdapter
                layoutManager = LinearLayoutManager(this@DigitalArticleActivity)
            }
            // All fields are set before notifyDataSetChanged so that the first bind already sees
            // the text size and both ad positions.
            contentAdapter.apply {
                contents = article.contents
                this.textSize = textSize
                this.firstAdPosition = this@DigitalArticleActivity.firstAdPosition
                this.secondAdPosition = this@DigitalArticleActivity.secondAdPosition
                notifyDataSetChanged()
            }
        }

        val sectionKey = seccion.key

        // This only checks whether the cache already holds the section. Nothing here fills the
        // cache, so the related block is hidden unless the section was loaded earlier.
        val hasData = portadaViewModel.cache.containsKey(sectionKey)


        // load relacionados
        if (!hasData) {
           binding.relacionadosContainer.visibility = View.GONE
        } else {
            // Only the second word is bolded.
            binding.tRelacionados.text = Html.fromHtml("ARTÍCULOS <b>RELACIONADOS</b>")

            // noticias relacionadas
            val articleContainers = portadaViewModel.cache.get(sectionKey)?.toMutableList()

            // remove the current notice from the list
            articleContainers?.removeAll {
                // When article is null, this removes containers whose article id is also
                // null.
                it.article?.id == article?.id
            }
            // shuffle
            articleContainers?.shuffle()

            // fetch only 2 articles
            val randomArticles = articleContainers?.take(2)

            // take(2) yields fewer items when fewer remain. With none left, the adapter is empty
            // but the related container stays visible.
            binding.articleRelacionadosRecycler.run{
                adapter = StackedNewsAdapter().apply {
                    section = this@DigitalArticleActivity.seccion
                    containers = randomArticles?.toTypedArray()
                    notifyDataSetChanged()
                }
                layoutManager = LinearLayoutManager(this@DigitalArticleActivity)
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        contentAdapter.run{
            // audioWebView is null unless the adapter created one, and the safe call skips that
            // case. Destroying it stops its page and frees the WebView.
            audioWebView?.destroy()
        }
    }

    override fun onFullscreen(fullscreenEvent: FullscreenEvent?) {
        supportActionBar?.run {
            fullscreenEvent?.let {
                // A null event, or an activity without an action bar, leaves the bar as it is.
                if (it.fullscreen) hide(); else show()
            }
        }
    }

    companion object{
        const val INITIAL_INDEX = 0
    }

}
