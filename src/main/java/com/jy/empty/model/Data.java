/*
 * Mutable chat-list row with three fields that callers fill only through the setters below.
 */
package com.jy.empty.model;

/**
 * One row of the message chat list.
 */
public class Data {
    private String name;
    private String content;
    private int selec;

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSelec(int selec) {
        this.selec = selec;
    }
}
