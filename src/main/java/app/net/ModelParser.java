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

            for (String rawRecord : rawRecords) {
                String[] fields = rawRecord.split(";");
                if (fields.length == 0) continue;

                ServiceRecord serviceRecord = new ServiceRecord()
                        .setAlias(fields[0])
                        .setProcessCode(Integer.parseInt(fields[1]))
                        .setTraceNumber(Long.parseLong(fields[2]))
                        .setTimestamp(Long.parseLong(fields[3]));

                records.add(serviceRecord);
            }
        }
        catch (Exception e) {
            EmptyLogger.logMessage(e.getLocalizedMessage());
            return new ArrayList<>();
        }

        return records;
    }
}
