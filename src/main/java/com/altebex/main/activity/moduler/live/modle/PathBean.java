package com.altebex.main.activity.moduler.live.modle;

/**
 * One folder of the path shown above a document list: its id and name.
 */
public class PathBean {

    private int ID;
    private String Name;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
