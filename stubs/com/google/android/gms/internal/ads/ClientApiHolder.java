// Stand-in for the ads SDK's holder of its client singletons: ClientApiHolder.instance.clientApiBroker is the client API broker.
package com.google.android.gms.internal.ads;

public class ClientApiHolder {

    public static final ClientApiHolder instance = new ClientApiHolder();

    public final ClientApiBroker clientApiBroker = new ClientApiBroker();
}
