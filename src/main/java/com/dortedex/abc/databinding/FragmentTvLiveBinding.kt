package com.dortedex.abc.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dortedex.abc.R

/**
 * A live tab's views (one RecyclerView in a ConstraintLayout), as View Binding would generate them;
 * the FM and TV live tabs share it.
 */
class FragmentTvLiveBinding(private val rootView: ConstraintLayout, val recycler: RecyclerView) : ViewBinding {
    val recyclerView: RecyclerView get() = recycler

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentTvLiveBinding =
            FragmentTvLiveBinding(view as ConstraintLayout, view.findViewById(R.id.recycler))
    }
}
