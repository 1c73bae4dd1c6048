// Stand-in for Play Billing's ProductDetails.PricingPhase under its generated name: the served billing 7.1.1 builds
// it from JSON only inside its package.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class j_2 {
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final String priceCurrencyCode;
    public final String billingPeriod;
    public final int billingCycleCount;
    public final int recurrenceMode;

    public j_2(JSONObject object) {
        this.billingPeriod = object.optString("billingPeriod");
        this.priceCurrencyCode = object.optString("priceCurrencyCode");
        this.formattedPrice = object.optString("formattedPrice");
        this.priceAmountMicros = object.optLong("priceAmountMicros");
        this.recurrenceMode = object.optInt("recurrenceMode");
        this.billingCycleCount = object.optInt("billingCycleCount");
    }
}
