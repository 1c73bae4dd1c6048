/*
 * Declares a single-method callback interface whose only method receives a FormError.
 */
package com.google.android.ump;

public interface UserMessagingPlatform$OnConsentFormLoadFailureListener {
   void onConsentFormLoadFailure(FormError formError);
}
