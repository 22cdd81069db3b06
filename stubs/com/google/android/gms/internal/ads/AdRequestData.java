// Stand-in for the data an AdRequest carries (the code builds it directly from the builder's data).
package com.google.android.gms.internal.ads;

import java.util.Set;

public class AdRequestData {

    public final Set<String> testDevices;

    public AdRequestData(AdRequestDataBuilder builder) {
        this.testDevices = builder.testDevices;
    }
}
