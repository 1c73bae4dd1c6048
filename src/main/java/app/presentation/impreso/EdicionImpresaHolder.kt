package app.presentation.impreso

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one section row of a print edition.
 */
class EdicionImpresaHolder(val binding: SeccionRowBinding) : RecyclerView.ViewHolder(binding.root)
