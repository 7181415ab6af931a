/*
 * Returns a section label taken from the first character of a name.
 */
package com.jy.empty.locationutils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PinyinUtils {
    public static String getFirstLetter(String name){
        if(TextUtils.isEmpty(name)){
            return "定位";
        }
        String firstLetter = name.substring(0, 1);
        String regex = "^[A-Za-z]+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(firstLetter);
        // Only ASCII letters match, so "beijing" gives "B"; a leading "1" gives 热门, while empty
        // input, "0" or any other first character gives 定位.
        if(matcher.matches()){
            return firstLetter.toUpperCase();
        }else if("0".equals(firstLetter)){
            return "定位";
        }else if("1".equals(firstLetter)){
            return "热门";
        }else {
            return "定位";
        }
    }
}
