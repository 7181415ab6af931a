package com.jy.empty.utils;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Makes the request sign: a name-based (MD5) UUID string of the given text, the same for the same
 * input.
 */
public class UUIDUtils {

    public static String getUUID(String text) {
        return UUID.nameUUIDFromBytes(text.getBytes(Charset.forName("UTF-8"))).toString();
    }
}
