/*
 * Bank name plus logo drawable resource id for one gallery entry.
 */
package ir.draritra.paymentmodule.Screen.CardToCard;

import java.io.Serializable;

public final class CardToCardBankItem implements Serializable {
    public String bankName;
    public int logoResId;
}
