// Stand-in for the ads SDK's client API broker.
package com.google.android.gms.internal.ads;

public class ClientApiBroker {
}
