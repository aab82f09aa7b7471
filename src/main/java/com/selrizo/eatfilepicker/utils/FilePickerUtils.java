/*
 * Checks a path's ending against the given suffixes, ignoring case; a null path never matches.
 */
package com.selrizo.eatfilepicker.utils;

public class FilePickerUtils {

    public static boolean contains(String[] types, String path) {
        if (path == null) return false;
        String lower = path.toLowerCase();
        for (String type : types) {
            if (lower.endsWith(type.toLowerCase())) return true;
        }
        return false;
    }
}
