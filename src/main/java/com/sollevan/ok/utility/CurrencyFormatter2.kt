/*
 * Formats a Long as an Iranian rial amount with no fraction digits, in the default locale's
 * currency layout.
 */
package com.sollevan.ok.utility

import java.text.NumberFormat
import java.util.Currency

object CurrencyFormatter2 {
    fun getPriceFormat(value: Long = 0): String {
        val format = NumberFormat.getCurrencyInstance()
        format.maximumFractionDigits = 0
        format.currency = Currency.getInstance("IRR")
        return format.format(value)
    }


}
