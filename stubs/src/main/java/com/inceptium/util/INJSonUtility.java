/* Stand-in for the Inceptium host: dates as the screens show them (dd/MM/yyyy, UTC) and their time stamps in
 * milliseconds. */
package com.inceptium.util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public class INJSonUtility {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    public static INJSonUtility getNewInstance() {
        return new INJSonUtility();
    }

    public String getDateFromTimeStamp(long timeStamp) {
        return DATE.format(Instant.ofEpochMilli(timeStamp).atZone(ZoneOffset.UTC));
    }

    public long getTimeStampFromDate(String date) {
        return LocalDate.parse(date, DATE).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }
}
