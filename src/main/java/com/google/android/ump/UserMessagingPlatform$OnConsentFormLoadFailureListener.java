package com.google.android.ump;

import e7.e_2;

/**
 * Has one abstract method, so a lambda can implement it.
 */
public interface UserMessagingPlatform$OnConsentFormLoadFailureListener {
   void onConsentFormLoadFailure(e_2 formError);
}
