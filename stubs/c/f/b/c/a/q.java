// Stand-in for the ads SDK's RequestConfiguration (child/under-age tags, max rating, test device ids).
package c.f.b.c.a;

import java.util.List;

public class q {

    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;

    public q(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds) {
        this.a = tagForChildDirectedTreatment;
        this.b = tagForUnderAgeOfConsent;
        this.c = maxAdContentRating;
        this.d = testDeviceIds;
    }
}
