/*
 * Turns a UTC timestamp string into a rough elapsed-time phrase, returning "" for null and the raw
 * input when it cannot be parsed.
 */
package app.ydv.wnd.wintrix.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * How long ago a server time ("yyyy-MM-ddTHH:mm:ssZ", UTC) was, in words.
 */
public class TimeAgo {

    public static String getTimeAgo(String createdAt) {
        if (createdAt == null) return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            date = format.parse(createdAt);
        } catch (ParseException e) {
            return createdAt;
        }
        // Future times clamp to 0 and read just now; buckets floor, so 150 minutes gives 150/60 =
        // 2 hours ago and 3000 minutes gives 2 days ago.
        long minutes = Math.max(0, System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) return "just now";
        if (minutes < 60) return minutes + " min ago";
        if (minutes < 24 * 60) return minutes / 60 + " hours ago";
        return minutes / (24 * 60) + " days ago";
    }
}
