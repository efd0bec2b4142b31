// Stand-in for OkGo 3 (com.lzy.okgo.cache.CacheMode): the only mode the app sets; nothing is cached.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
