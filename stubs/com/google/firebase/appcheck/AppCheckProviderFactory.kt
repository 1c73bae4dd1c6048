// Stand-in for Firebase App Check (not served): the provider factory that FirebaseAppCheck takes.
package com.google.firebase.appcheck

interface AppCheckProviderFactory
