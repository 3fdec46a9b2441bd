/*
 * Checks each PasswordValidator rule on its own, with one string that passes and one that fails,
 * so a change to any single rule breaks exactly one pair of asserts.
 */
package com.ixrivik.app.features.auth.signup.complete;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PasswordValidatorTest {

    @Test
    public void asksForEightCharactersAnUppercaseLetterADigitAndASymbol() {
        PasswordValidator validator = new PasswordValidator();
        assertTrue(validator.hasMinimumLength("Abcdef1!"));
        // Seven characters, one short of the eight that the passing string above has.
        assertFalse(validator.hasMinimumLength("Abcde1!"));
        assertTrue(validator.containsUppercase("abC"));
        assertFalse(validator.containsUppercase("abc1!"));
        assertTrue(validator.containsDigit("ab9"));
        assertFalse(validator.containsDigit("Abc!"));
        assertTrue(validator.containsSpecialCharacter("ab?c"));
        // The validator counts '?' as a special character but not '$', so this string fails even
        // though it has a symbol.
        assertFalse(validator.containsSpecialCharacter("Abc1$"));
    }
}
