/*
 * Dictionary-style entry with the same four fields as the entries in ChooseBena. It is built
 * directly from a description and a string value, with getters and setters for every field.
 */
package com.altebex.main.activity.moduler.log.modle;

public class LocationbusinessBean {

    private String Description;
    private int DictionaryValue;
    private String DictionaryValueChar;
    private String ParentID;

    /**
     * Only these two fields are set here. DictionaryValue stays 0 and ParentID stays null until
     * their setters run. There is no no-argument constructor, so every instance starts with these
     * two values.
     */
    public LocationbusinessBean(String description, String dictionaryValueChar) {
        Description = description;
        DictionaryValueChar = dictionaryValueChar;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getDictionaryValue() {
        return DictionaryValue;
    }

    public void setDictionaryValue(int DictionaryValue) {
        this.DictionaryValue = DictionaryValue;
    }

    public String getDictionaryValueChar() {
        return DictionaryValueChar;
    }

    public void setDictionaryValueChar(String DictionaryValueChar) {
        this.DictionaryValueChar = DictionaryValueChar;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String ParentID) {
        this.ParentID = ParentID;
    }
}
