/*
 * Pairs a boolean flag with a URL string, set through the two-argument constructor or through
 * setters after the empty one, which leaves statetag false and url null.
 */
package com.altebex.main.activity.moduler.document.ui.model;

public class UpFileUrlBean {
  private boolean statetag;
  private String url;

  public UpFileUrlBean() {
  }

  public boolean getStatetag() {
    return statetag;
  }

  public String getUrl() {
    return url;
  }

  public void setStatetag(boolean statetag) {
    this.statetag = statetag;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public UpFileUrlBean(boolean statetag, String url) {
    this.statetag = statetag;
    this.url = url;
  }
}
