/*
 * Binds search results from items into stacked news rows, loading each promo image, title and
 * formatted date, and attaching a ClickDispatcher that carries the row's item. Binding the last
 * row triggers paging: it records the next page index on the fragment held by loadMoreListener and
 * reveals that fragment's load-more button. The adapter never notifies itself, so code that
 * changes items must call the notify methods.
 */
package com.dortedex.abc.presentation.views.search

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ClickDispatcher
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.Items
import hc.ImageLoader
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import app.calrinia.StackedNewsViewHolder as NewsViewHolder

class SearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    val items = ArrayList<Items>()
    var itemClickListener: SearchItemClickListener? = null
    var loadMoreListener: LoadMoreHandler? = null

    override fun getItemCount(): Int {
        return items.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current = items[position]
        // Example: with 20 items, binding position 19 sets nextPageIndex to 20, the count already
        // shown; both steps are skipped while loadMoreListener or its fragment is null.
        if (items.size == position + 1){
            loadMoreListener?.fragment?.nextPageIndex = position + 1
            loadMoreListener?.fragment?.loadMoreBtn?.visibility = View.VISIBLE
        }

        // Set on every bind because holders are recycled and would otherwise keep an earlier
        // item's listener.
        holder.itemView.setOnClickListener(ClickDispatcher(1, current, this))
            // Always true here, since onCreateViewHolder creates only NewsViewHolder.
            if (holder is NewsViewHolder){
                //inyectar datos
                    try {
                        val builder = ImageLoader.getInstance().load("https://www.news-portal.example/"+current.promoImage)
                        builder.placeholder(R.drawable.logo_abc_placeholder)
                        builder.fadeIn = true
                        builder.start()
                        builder.into(holder.itemImage)
                    } catch (e :Exception){
                        holder.itemImage.setImageBitmap(null)
                    }
                    holder.itemTitle.text = current.title
                    try {
                        // Instant needs API 26; older devices show the preformatted date string
                        // instead. On API 26+ a null dateUnix leaves the date text blank.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (current.dateUnix != null){
                                val instant = Instant.ofEpochSecond(current.dateUnix!!)
                                // dateUnix is in seconds; for example, 0 renders as 01/01/1970 -
                                // 00:00 when the device's default zone is UTC.
                                val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy - HH:mm").withZone(ZoneId.systemDefault())
                                val date = formatter.format(instant)
                                holder.itemTime.text = date


                            } else {
                                holder.itemTime.text = ""
                            }
                        }
                        else {
                            holder.itemTime.text = current.date
                        }
                    } catch (e :Exception){
                        holder.itemTime.text = ""
                    }

            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.digital_portada_stacked_news, parent, false)
        return NewsViewHolder(view)
    }

    interface OnItemClickListener{
    }
    interface ShowLoadMoreListener{
    }
}
