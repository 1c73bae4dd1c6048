// Stand-in for the Piano ID SDK's sign-in contract (Piano ID is not served): it asks the sign-in screen
// named by the action and hands back the token that screen returns in the extra "token", or null.
package app.pianoid

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.result.TokenParcel

class PianoIdContract : ActivityResultContract<AuthRequest, TokenParcel?>() {
    override fun createIntent(context: Context, input: AuthRequest): Intent =
        Intent(ACTION_SIGN_IN).setPackage(context.packageName)

    override fun parseResult(resultCode: Int, intent: Intent?): TokenParcel? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra(EXTRA_TOKEN)?.let { TokenParcel(it) } else null

    companion object {
        const val ACTION_SIGN_IN = "io.piano.android.id.SIGN_IN"
        const val EXTRA_TOKEN = "token"
    }
}
