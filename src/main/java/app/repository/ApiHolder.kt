/*
 * Exposes an injected Api through a holder that injection can construct.
 */
package app.repository

import com.dortedex.abc.networking.Api
import javax.inject.Inject

class ApiHolder @Inject constructor(val api: Api)
