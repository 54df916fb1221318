package app.net;

import android.text.TextUtils;

import app.events.CardToken;
import app.events.ServiceRecord;

import persiancalendar.EmptyLogger;

import java.util.ArrayList;

public final class ModelParser {

    public static ArrayList<CardToken> parseTokens(String list) {
        if (TextUtils.isEmpty(list)) return new ArrayList<>();

        ArrayList<CardToken> tokens = new ArrayList<>();

        String[] rawTokens = list.split(";");

        if (list.length() > 0 && rawTokens.length > 0) {

            for (String rawToken : rawTokens) {
                if (rawToken.length() > 0) tokens.add(CardToken.parse(rawToken));
            }

            return tokens;
        }

        return new ArrayList<>();
    }

    public static ArrayList<ServiceRecord> parseRecords(String log) {
        if (TextUtils.isEmpty(log)) return new ArrayList<>();

        ArrayList<ServiceRecord> records = new ArrayList<>();

        try {
            String[] rawRecords = log.split("\\|");

            if (rawRecords.length == 0) return new ArrayList<>();

            for (String str : rawRecords) {
                String[] sa = str.split(";");
                if (sa.length == 0) continue;

                ServiceRecord sr = new ServiceRecord()
                        .setAlias(sa[0])
                        .setProcessCode(Integer.parseInt(sa[1]))
                        .setTraceNumber(Long.parseLong(sa[2]))
                        .setTimestamp(Long.parseLong(sa[3]));

                records.add(sr);
            }
        }
        catch (Exception e) {
            EmptyLogger.logMessage(e.getLocalizedMessage());
            return new ArrayList<>();
        }

        return records;
    }
}
