// Stand-in for Umeng share's SHARE_MEDIA (vendor SDK, not on a registry): the share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
