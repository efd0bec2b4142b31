package com.altebex.main.activity.moduler.course.View;

/**
 * EventBus message between the course player and its directory list about the chapters picked
 * for caching: num is the count, type 1 sets the count, type 2 clears the choice.
 */
public class MyEvevtbusMessage {

    private int num;
    private int type;

    public MyEvevtbusMessage(int num, int type) {
        this.num = num;
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
