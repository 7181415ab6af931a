/*
 * Lazily created shared holder for a mutable list of UserLabel objects, reached through
 * getInstance.
 */
package com.jy.empty.weidget;

import com.jy.empty.model.UserLabel;

import java.util.ArrayList;
import java.util.List;

public class LabelPublicClass {
    public List<UserLabel> list = new ArrayList<>();
    private static LabelPublicClass instance = null;

    public LabelPublicClass() {
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized LabelPublicClass getInstance() {
        if (instance == null) {
            instance = new LabelPublicClass();
        }
        return instance;
    }
}
