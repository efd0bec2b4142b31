// Stand-in for Qiniu happy-dns's NetworkInfo (not on a registry): the network a DnsManager works
// on; the app uses only the default value.
package com.qiniu.android.dns;

public final class NetworkInfo {

    public static final NetworkInfo normal = new NetworkInfo();

    private NetworkInfo() {
    }
}
