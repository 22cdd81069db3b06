// Stand-in for the ads SDK's RequestConfiguration (child/under-age tags, max rating, test device ids).
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;

    /** The constructor RequestConfiguration.Builder.build() calls; the code calls it directly. */
    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }
}
