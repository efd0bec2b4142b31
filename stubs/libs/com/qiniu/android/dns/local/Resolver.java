// Stand-in for Qiniu happy-dns's local Resolver (not on a registry): a resolver for one DNS
// server address; it is only handed to a DnsManager and never queried.
package com.qiniu.android.dns.local;

import com.qiniu.android.dns.IResolver;

import java.net.InetAddress;

public class Resolver implements IResolver {

    private final InetAddress address;

    public Resolver(InetAddress address) {
        this.address = address;
    }
}
