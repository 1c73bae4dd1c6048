// Stand-in for the Piano ID SDK's sign-in screen (Piano ID is not served): it shows no page and answers
// the sign-in request (PianoIdContract.ACTION_SIGN_IN) at once with a signed-in user's access token.
package io.piano.android.id

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.pianoid.PianoIdContract

class PianoIdActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtra(PianoIdContract.EXTRA_TOKEN, "piano-access-token"))
        finish()
    }
}
