// Stand-in for the data an AdRequest.Builder collects (the code fills it directly): testDevices holds the test device ids.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequestDataBuilder {

    public final Set<String> testDevices = new HashSet<>();
}
