package app.events;

import java.util.StringTokenizer;

public final class CardToken {

    private String  code  = "";
    private String  alias = "";
    private boolean debit = false;
    private String  extra = "";

    private CardToken() {}

    public static CardToken parse(String rawToken) {
        CardToken token = new CardToken();

        StringTokenizer st = new StringTokenizer(rawToken, "\\.");

        try {
            token.code  = st.nextToken();
            token.debit = st.nextToken().equalsIgnoreCase("d");
            token.alias = st.nextToken();
            if (st.hasMoreTokens()) token.extra = st.nextToken();
        }
        catch (Exception ignored) {}

        return token;
    }

    public final String getCode() { return code; }

    public final String getAlias() { return alias; }

    public final boolean isDebit() { return debit; }

    public final String getExtra() { return extra; }
}
