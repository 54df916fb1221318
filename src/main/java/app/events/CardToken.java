package app.events;

import java.util.StringTokenizer;

public final class CardToken {

    private String  code  = "";
    private String  alias = "";
    private boolean debit = false;
    private String  extra = "";

    private CardToken() {}

    public static CardToken parse(String str) {
        CardToken ct = new CardToken();

        StringTokenizer st = new StringTokenizer(str, "\\.");

        try {
            ct.code  = st.nextToken();
            ct.debit = st.nextToken().equalsIgnoreCase("d");
            ct.alias = st.nextToken();
            if (st.hasMoreTokens()) ct.extra = st.nextToken();
        }
        catch (Exception ignored) {}

        return ct;
    }

    public final String getCode() { return code; }

    public final String getAlias() { return alias; }

    public final boolean isDebit() { return debit; }

    public final String getExtra() { return extra; }
}
