/*
 * Static text helpers for changing case, interleaving, repeating, replacing, shortening,
 * word-wrapping and joining values with a separator. The methods are independent except that the
 * List join delegates to the varargs join, isNullOrEmpty delegates to isEmpty, and wordWrap uses
 * the newline field.
 */
package com.bm.sc.util.format;

import com.bm.sc.util.common.Var;

import java.util.List;

public class Strings {
    public static final String newline = System.getProperty("line.separator");

    public Strings() {
    }

    public static String capitalFirstLetter(String stringToModify) {
        String text = stringToModify.toLowerCase();
        // Lowercases everything, then uppercases only the first character. An empty input throws
        // StringIndexOutOfBoundsException.
        text = text.substring(0, 1).toUpperCase() + text.substring(1);
        return text;
    }

    public static String insertIntoString(String rawString, String... insertion) {
        char[] indiv = rawString.toCharArray();
        StringBuilder finalQuestion = new StringBuilder();
        for (int i = 0; i < indiv.length; i++) {
            // Insertion i goes before character i, and extra insertions are dropped. For example,
            // "ab" with "x", "y", "z" gives "xayb".
            if (i < insertion.length) {
                finalQuestion.append(insertion[i]);
            }
            finalQuestion.append(indiv[i]);
        }
        return finalQuestion.toString();
    }

    public static boolean isEmpty(String... string) {
        // Returns true at the first empty argument, and false when there are no arguments.
        for (String str : string) {
            if (str.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNullOrEmpty(String... string) {
        if (Var.isNull(new Object[]{string})) {
            return true;
        }
        return isEmpty(string);
    }

    public static String repeatString(String stringToRepeat, int numberOfTimesToRepeat) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < numberOfTimesToRepeat; i++) {
            sb.append(stringToRepeat);
        }
        return sb.toString();
    }

    public static String replaceInString(String input, String replaceWith, String... replaceWhat) {
        for (String aReplaceWhat : replaceWhat) {
            input = input.replace(aReplaceWhat, replaceWith);
        }
        return input;
    }

    public static String shortenString(String stringToShort, int maxLength, double percentToTruncateFrom) {
        // With maxLength 10 and percent 0.5, only strings longer than 13 are cut. They keep
        // (int)(10*0.5)=5 leading characters, then "...", then the last (int)(5-3)=2 characters,
        // for a total of 10.
        if (stringToShort.length() > maxLength + 3) {
            return stringToShort.substring(0,(int)(maxLength * (1 - percentToTruncateFrom)))
                    +"..."
                    +stringToShort.substring(stringToShort.length()-(int)((maxLength * percentToTruncateFrom) - 3));
        }
        return stringToShort;
    }

    public static String splitBy(String separator, List list) {
        Object[] objectArray = list.toArray( new Object[list.size()]);
        return splitBy(separator, objectArray);
    }

    public static String wordWrap(String input, int width) {
        StringBuilder ret = new StringBuilder();
        // The separator is used as a character class, so every line-break character splits the
        // input and empty pieces are skipped.
        for (String line : input.split("[" + newline + "]")) {
            if (!line.isEmpty()) {
                int spaceLeft = 0;
                for (String word : line.split(" ")) {
                    // spaceLeft counts word characters on the current output line, excluding
                    // spaces. With width 5, "ab cd ef" becomes "ab cd " followed by "ef ".
                    if (word.length() + spaceLeft > width) {
                        ret.append(newline);
                        spaceLeft = 0;
                    }
                    spaceLeft += word.length();
                    ret.append(word);
                    ret.append(" ");
                }
                ret.append(newline);
            }
        }
        return ret.toString();
    }

    public static String splitBy(String separator, Object... list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            // StringBuilder.append(Object) writes a null element as "null".
            sb.append(list[i]);
        }
        return sb.toString();
    }

}
