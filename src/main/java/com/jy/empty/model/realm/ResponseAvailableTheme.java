/*
 * Holds the reply status code and the list of ThemeResp entries, each read through a getter.
 */
package com.jy.empty.model.realm;

import java.util.List;

/**
 * Description: 可选的主题
 */
public class ResponseAvailableTheme {

    private int statusCode;
    private List<ThemeResp> themes;

    public int getStatusCode() {
        return statusCode;
    }

    public List<ThemeResp> getThemes() {
        return themes;
    }
}
