// Stand-in for AgentWeb (com.just.agentweb.WebViewClient): the library's WebViewClient base class.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
