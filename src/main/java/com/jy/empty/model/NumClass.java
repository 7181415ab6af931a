/*
 * Wraps a single int count with a getter and setter, and it reads 0 until set.
 */
package com.jy.empty.model;

public class NumClass {
       int num;
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
