// Stand-in for the Aliyun player SDK's UrlSource (vendor SDK, not on a registry): the URL or file
// path a player plays.
package com.aliyun.player.source;

public class UrlSource {

    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
