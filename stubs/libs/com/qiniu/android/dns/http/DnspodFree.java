// Stand-in for Qiniu happy-dns's DnspodFree (not on a registry): the DNSPod HTTP resolver; it is
// only handed to a DnsManager and never queried.
package com.qiniu.android.dns.http;

import com.qiniu.android.dns.IResolver;

public class DnspodFree implements IResolver {
}
