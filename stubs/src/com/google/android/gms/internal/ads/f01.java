// Stand-in for a Google Mobile Ads internal that holds page-range helpers: the display text of a range and the number of pages it selects.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class f01 {
    public static String a(String text, Locale locale) {
        if (text.isEmpty()) return text;
        return text.substring(0, 1).toUpperCase(locale) + text.substring(1);
    }

    public static int b(String pages) {
        Set<Integer> selected = new HashSet<>();
        for (String part : pages.split(",")) {
            part = part.trim();
            if (part.isEmpty()) continue;
            String[] bounds = part.split("-");
            int start = Integer.parseInt(bounds[0].trim());
            int end = bounds.length > 1 ? Integer.parseInt(bounds[1].trim()) : start;
            for (int page = Math.min(start, end); page <= Math.max(start, end); page++) selected.add(page);
        }
        return selected.size();
    }
}
