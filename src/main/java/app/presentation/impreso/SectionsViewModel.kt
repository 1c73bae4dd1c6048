package app.presentation.impreso

import androidx.lifecycle.ViewModel

/**
 * Kept by the print editions screen for the sections of the edition it opens.
 */
class SectionsViewModel : ViewModel()
