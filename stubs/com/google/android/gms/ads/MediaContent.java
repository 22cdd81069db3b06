// Stand-in for the ads SDK's MediaContent, the type of a native ad's media; the code reaches it only through the SDK's implementation.
package com.google.android.gms.ads;

public interface MediaContent {
}
