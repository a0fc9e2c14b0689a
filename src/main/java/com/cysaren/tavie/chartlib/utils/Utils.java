/*
 * Holds static helpers for display formatting of floats and for copying an Integer list into a
 * primitive int array.
 */
package com.cysaren.tavie.chartlib.utils;

import java.util.List;
import java.util.RandomAccess;

public class Utils {
    public static String formatFloat(float value) {
        // Round to one decimal; the replace normalizes locales that use a decimal comma
        value = Float.parseFloat(String.format("%.01f", value).replace(",", "."));
        // Whole values print without a fraction: 2.96 rounds to "3.0", parses back as 3.0, and
        // prints as "3".
        if (value == (long) value) {
            return String.format("%d", (long) value);
        } else {
            return String.format("%s", value);
        }
    }

    public static int[] convertListToArray(List<Integer> listResult) {
        int[] arr = new int[listResult.size()];
        int i = 0;
        // RandomAccess lists are read by index; other lists use the iterator, which avoids
        // repeated get calls that may walk the list.
        if(listResult instanceof RandomAccess)
        {
            for (i = 0; i < arr.length; i++)
            {
                arr[i] = listResult.get(i);
            }
        } else {
            for (int number: listResult)
            {
                arr[i++] = number;
            }
        }

        return arr;
    }
}
