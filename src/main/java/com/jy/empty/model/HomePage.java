/*
 * Wraps a single public int page, starting at 0, read and changed directly.
 */
package com.jy.empty.model;

public class HomePage {
    public int page = 0;
}
