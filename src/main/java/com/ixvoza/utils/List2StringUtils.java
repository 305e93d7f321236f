package com.ixvoza.utils;

import java.util.List;

public class List2StringUtils {

    /**
     * Joins the items, each between two quotes, with the separator: ["a", 1] gives "a","1" for
     * separator "," and quote "\"". Callers add the brackets.
     */
    public static String ListToString(List<?> list, String separator, String quote) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(quote).append(list.get(i)).append(quote);
        }
        return sb.toString();
    }
}
