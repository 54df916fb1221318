package app.net;

import persiancalendar.CardInputHelper;

import app.security.SecureEnvelope;

import ir.dorrora.mobilepayment.binder.SepPaymentService;

import persiancalendar.EmptyLogger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

final class HttpPoster {

    static String post(JSONObject json) {
        try {
            String requestUrl = System.getProperty("club.gateway.url", CardInputHelper.getSeppayAddress(SepPaymentService.getInstance())) + "5/request";

            byte[] aesKey = SecureEnvelope.getInstance().generateAesKey();
            String envelope = SecureEnvelope.getInstance().buildEnvelope(SepPaymentService.getInstance(), json.toString(), aesKey);
            envelope = "'" + envelope + "'";
            EmptyLogger.logMessage(json.toString());
            EmptyLogger.logMessage(envelope);

            URL url = new URL(requestUrl);
            HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setInstanceFollowRedirects(false);
            conn.setDefaultUseCaches(false);
            conn.setAllowUserInteraction(false);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setConnectTimeout(60_000);
            conn.setReadTimeout(60_000);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.connect();

            // برای ارسال داده به سرور
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(envelope);
            wr.close();

            // برای دریافت داده خروجی از سرور
            StringBuilder sb = new StringBuilder();

            // بررسی وضعیت اتصال HTTP
            int responseCode = conn.getResponseCode();

            CardInputHelper.setSessionTimeout(responseCode);

            if (responseCode == HttpsURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), "utf-8")
                );

                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");
                }

                br.close();

                String input = sb.toString();
                String response = SecureEnvelope.getInstance().getAes().decrypt(aesKey, input, new byte[]{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
                EmptyLogger.logMessage(response);
                return response;

            } else {
                // پیغام خطا
                return conn.getResponseMessage();
            }

        } catch (Exception e) {
            return null;
        }
    }
}
