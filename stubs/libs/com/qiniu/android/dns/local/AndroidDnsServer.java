// Stand-in for Qiniu happy-dns's AndroidDnsServer (not on a registry): gives the resolver for the
// system's DNS server.
package com.qiniu.android.dns.local;

import com.qiniu.android.dns.IResolver;

public class AndroidDnsServer {

    public static IResolver defaultResolver() {
        return new IResolver() {
        };
    }
}
