/*
 * Four independent checks on a password string, used to drive a requirement checklist. Each
 * matcher must match the whole string, so the leading and trailing .* let one qualifying character
 * anywhere pass.
 */
package com.ixrivik.app.features.auth.signup.complete;

import java.util.regex.Pattern;

class PasswordValidator {
    private static final Pattern UPPERCASE_PATTERN = Pattern.compile(".*[A-Z]+.*");
    private static final Pattern SPECIAL_CHAR_PATTERN = Pattern.compile(".*[#@&%!?]+.*");
    private static final Pattern DIGIT_PATTERN = Pattern.compile(".*\\d+.*");

    boolean containsUppercase(String password) {
        return UPPERCASE_PATTERN.matcher(password).matches();
    }

    boolean containsSpecialCharacter(String password) {
        return SPECIAL_CHAR_PATTERN.matcher(password).matches();
    }

    boolean hasMinimumLength(String password) {
        // Counts chars, so a password of exactly 8 characters passes.
        return password.length() >= 8;
    }

    boolean containsDigit(String password) {
        return DIGIT_PATTERN.matcher(password).matches();
    }
}
