package app.loading

import app.piano.MessageDialogFragment

/**
 * Asks the main screen to hide its loading indicator.
 */
fun hideLoading() = MessageDialogFragment.hideLoading()
