// Stand-in for the Piano ID token as the sign-in result hands it to the app (Piano ID is not served).
package app.result

class TokenParcel(val value: String?)
