// Stand-in for Qiniu happy-dns's DnsManager (not on a registry): holds the network and the
// resolvers, in the order given, that the streaming stand-in is configured with.
package com.qiniu.android.dns;

public class DnsManager {

    private final NetworkInfo networkInfo;
    private final IResolver[] resolvers;

    public DnsManager(NetworkInfo networkInfo, IResolver[] resolvers) {
        this.networkInfo = networkInfo;
        this.resolvers = resolvers.clone();
    }
}
