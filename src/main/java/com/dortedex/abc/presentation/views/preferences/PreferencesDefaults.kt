package com.dortedex.abc.presentation.views.preferences

/** The sign-in button's label while nobody is signed in. */
object PreferencesDefaults {
    const val LABEL_PIANO_LOG_IN = "Iniciar sesión"
}
