package app.impreso

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one print edition row.
 */
class EdicionViewHolder(val binding: EdicionRowBinding) : RecyclerView.ViewHolder(binding.root)
