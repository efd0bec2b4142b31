/*
 * Carries four strings and one boolean set together through the constructor, each also readable
 * and replaceable through its own getter and setter; there is no empty constructor and no checks,
 * so any string may be null.
 */
package com.altebex.main.activity.moduler.document.ui.model;

public class MsgEvent {
  private String teCurName,teSumsize,filename,newfilename;
  private boolean isshow;

  /**
   * The argument order is teCurName, teSumsize, filename, newfilename, isshow; the four strings
   * share one type, so swapping two of them still compiles.
   */
  public MsgEvent(String teCurName, String teSumsize,String filename, String newfilename, boolean isshow) {
    this.teCurName = teCurName;
    this.teSumsize = teSumsize;
    this.filename = filename;
    this.newfilename = newfilename;
    this.isshow = isshow;
  }

  public String getFilename() {
    return filename;
  }

  public boolean getIsshow() {
    return isshow;
  }

  public String getNewfilename() {
    return newfilename;
  }

  public String getTeCurName() {
    return teCurName;
  }

  public String getTeSumsize() {
    return teSumsize;
  }
  public void setFilename(String filename) {
    this.filename = filename;
  }

  public void setIsshow(boolean isshow) {
    this.isshow = isshow;
  }

  public void setNewfilename(String newfilename) {
    this.newfilename = newfilename;
  }

  public void setTeCurName(String teCurName) {
    this.teCurName = teCurName;
  }

  public void setTeSumsize(String teSumsize) {
    this.teSumsize = teSumsize;
  }
}
