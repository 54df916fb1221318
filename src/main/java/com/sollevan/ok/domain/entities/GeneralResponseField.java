/*
 * Declares an empty class with no members of its own.
 */
package com.sollevan.ok.domain.entities;

public class GeneralResponseField {
}
