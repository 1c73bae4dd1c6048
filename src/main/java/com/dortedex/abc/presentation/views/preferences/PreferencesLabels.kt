/*
 * The signed-out label is taken from PreferencesDefaults, so both places hold the same text.
 */
package com.dortedex.abc.presentation.views.preferences

/** The sign-in button's labels. */
object PreferencesLabels {
    const val loggedIn = "Cerrar sesión"
    const val loggedOut = PreferencesDefaults.LABEL_PIANO_LOG_IN
}
