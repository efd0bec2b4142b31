// Stand-in for Qiniu happy-dns's IResolver (not on a registry): a DNS resolver handed to a
// DnsManager. The app only builds resolvers to configure the streaming SDK; no lookup is made.
package com.qiniu.android.dns;

public interface IResolver {
}
