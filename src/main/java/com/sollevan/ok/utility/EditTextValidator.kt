/*
 * Validates an EditText's text and reports failure through its hint. validator calls check, which
 * for the General type returns a fixed error message when the text is empty and null otherwise.
 * validator then replaces the hint with that message in the error color, and returns true only
 * when no message came back.
 */
package com.sollevan.ok.utility

import android.graphics.Color
import android.widget.EditText

class EditTextValidator<T : EditText>(val input: T, var hintDefColor : Int = HintDefaultColor, var hintErrorColor : Int = HintErrorColor) {

    sealed class ValidatorType {
        object General : ValidatorType()
    }


    /**
     * Validates the field's current text.
     */
    fun check(expr: ValidatorType): String? {
        return when (expr) {
            is ValidatorType.General -> {
                if (Validation().generalValidation(input.text.toString())) return "ورودی نمیتواند خالی باشد"
                else null
            }
        }
    }

    fun validator(expr: ValidatorType = ValidatorType.General): Boolean {
        val error = check(expr)
        // Resetting the color first means a hint turned red by an earlier failed call goes back to
        // the default color, though the error text stays.
        input.setHintTextColor(hintDefColor)
        if (!error.isNullOrEmpty()) {
            input.hint = error
            input.setHintTextColor(hintErrorColor)
        }
        return error.isNullOrEmpty()
    }


    private inner class Validation {
        fun <T> checkNull(input: T?): Boolean {
            return input == null
        }

        fun checkEmpty(input: String): Boolean {
            return input.isEmpty()
        }


        fun generalValidation(input: String): Boolean {
            return checkEmpty(input) || checkNull(input)
        }


    }


    companion object {
        private const val HintDefaultColor = Color.GRAY
        private const val HintErrorColor = Color.RED
    }
}
