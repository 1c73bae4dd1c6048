// Stand-in for the Dailymotion ads module's ImaManager (not served): the IMA session owner; it holds
// nothing, since no ad is requested without the module.
package com.dailymotion.player.android.sdk.ads.ima

class ImaManager
