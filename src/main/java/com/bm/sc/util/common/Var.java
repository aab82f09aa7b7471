/*
 * Lenient conversions that return a caller-given fallback instead of throwing, plus small array
 * and list helpers. The numeric and boolean converters accept only their exact boxed type or a
 * String to parse. Any other type yields the fallback.
 */
package com.bm.sc.util.common;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.collections4.Predicate;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Var {
    public static int getIgnoreBound(int[] var, int idx, int ifNull){
        // Only an index at or past the length falls back: for a length-3 array, idx 3 returns
        // ifNull while idx 2 returns the element.
        if(idx>=var.length) return ifNull;
        return var[idx];
    }

    public static double getIgnoreBound(double[] var, int idx, double ifNull){
        if(idx>=var.length) return ifNull;
        return var[idx];
    }

    public static String getIgnoreBound(String[] var, int idx, String ifNull){
        if(idx>=var.length) return ifNull;
        // A null element also maps to ifNull here.
        return toString(var[idx], ifNull);
    }

    public static boolean getIgnoreBound(boolean[] var, int idx, boolean ifNull){
        if(idx>=var.length) return ifNull;
        return var[idx];
    }

    public static String toString (Object var, String ifNull){
        if(var instanceof String || var instanceof CharSequence) return var.toString();
        else {
            if(var == null) return ifNull;
            try {
                return String.valueOf(var);
            } catch (Exception e){
                return ifNull;
            }
        }
    }

    public static double toDouble (Object var, double ifNull) {
        if(var instanceof Double) return (Double) var;
        else if(var instanceof String) try{
            return Double.parseDouble(var.toString());
        } catch (NumberFormatException nfe){
            return ifNull;
        }
        else return ifNull;
    }

    public static float toFloat (Object var, float ifNull) {
        if(var instanceof Float) return (Float) var;
        else if(var instanceof String) try{
            return Float.parseFloat(var.toString());
        } catch (NumberFormatException nfe){
            return ifNull;
        }
        else return ifNull;
    }

    public static int toInt (Object var, int ifNull){
        if(var instanceof Integer) return (Integer) var;
        else if(var instanceof String) try{
            // "1.5" or "" fails parseInt and yields ifNull, while "12" yields 12.
            return Integer.parseInt(var.toString());
        } catch (NumberFormatException nfe){
            return ifNull;
        }
        else return ifNull;
    }

    public static long toLong (Object var, long ifNull){
        if(var instanceof Long) return (Long) var;
        else if(var instanceof String) try{
            return Long.parseLong(var.toString());
        } catch (NumberFormatException nfe){
            return ifNull;
        }
        else return ifNull;
    }

    public static boolean toBoolean (Object var, boolean ifNull){
        if(var instanceof Boolean) return (Boolean) var;
        else if(var instanceof String) try{
            // parseBoolean does not throw: "TRUE" gives true, and any other text, such as "yes",
            // gives false rather than ifNull.
            return Boolean.parseBoolean(var.toString());
        } catch (Exception nfe){
            return ifNull;
        }
        else return ifNull;
    }

    public static <K,V> HashMap<K,V> toHashMap (Object var){
        if(var instanceof HashMap) try{
            // The cast is unchecked, so the same map instance is returned, and wrong key or value
            // types surface only when the elements are used.
            return (HashMap<K,V>) var;
        } catch (Exception e){
            return new HashMap<>();
        }
        else return new HashMap<>();
    }

    public static <V> ArrayList<V> toArrayList (Object var){
        if(var instanceof ArrayList) try{
            return (ArrayList<V>) var;
        } catch (Exception e){
            return new ArrayList<>();
        }
        else return new ArrayList<>();
    }

    public static String[] arrayFilter(String[] arr){
        ArrayList<String> filtered = new ArrayList<>();
        for(String f: arr){
            // Drops null and empty strings and keeps the rest in order, so ["a", null, "", "b"]
            // becomes ["a", "b"].
            if(f != null && f.length() > 0) filtered.add(f);
        }

        return filtered.toArray(new String[filtered.size()]);
    }

    /**
     * Removes the elements that fail the filter and reports whether any element matched,
     * together with the iteration index of the last match.
     */
    static public <T> Pair<Boolean, Integer> getLastIndexFiltered(Iterable<T> iterator, Predicate<? super T> filter) {
        boolean isFound = false;
        int iterationIndex = 0;
        int lastIndex = 0;
        // Null input and no match both give (false, 0), so check the flag before trusting the
        // index.
        if(iterator == null || filter == null) return new Pair<>(isFound, lastIndex);

        Iterator<T> listIterator = iterator.iterator();
        while (listIterator.hasNext()) {
            boolean isTrue = filter.evaluate(listIterator.next());
            // Removal goes through the iterator, so the Iterable must support Iterator.remove and
            // is changed in place.
            if(!isTrue) listIterator.remove();
            else {
                isFound = true;
                // The index counts original positions: for [a, b, c] with a and c matching, b is
                // removed and the result is (true, 2), though c now sits at index 1.
                lastIndex = iterationIndex;
            }
            iterationIndex++;
        }

        return new Pair<>(isFound, lastIndex);
    }

    /**
     * usage: Var.<Integer>collectionSortJava7(var);
     */
    static public <T extends Comparable<? super T>> void collectionSortJava7(List<T> list){
        Object[] a = list.toArray();
        // The copied array is sorted by natural ordering with a stable sort, then written back in
        // place through ListIterator.set, so the list must support set.
        Arrays.sort(a);
        ListIterator<T> i = list.listIterator();
        for (int j = 0; j < a.length; j++) {
            i.next();
            i.set((T)a[j]);
        }
    }

    static public boolean isNull(Object... var){
        // Returns true at the first null argument; with no arguments it returns false.
        for(Object i: var) if(i == null) return true;
        return false;
    }
}
