/*
 * Builds random strings from fixed symbol sets using one shared SecureRandom; the public helpers
 * just choose an alphabet and a length and call generateRandomSequence.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.payment;

import java.security.SecureRandom;

public class SequenceGenerator {
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();
    /**
     * Has 62 symbols; generateKey draws 10 of them and generatePassword draws 8.
     */
    public static final String KEY_SYMBOLS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
    private static final int KEY_LENGTH = 10;
    public static final String EAZY_TO_READ_ALPHANUMERIC = "0123456789ABCDEFGHJKLMNPRTUVWXYZ";
    public static final String ALPHANUMERIC_ALLCAPS_SYMBOLS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
    public static final String NUMERIC_KEY_SYMBOLS = "1234567890";
    private static final int PASSWORD_LENGTH = 8;

    /**
     * Draws seqLength independent indexes in the range 0 to chars.length()-1. A seqLength of 0 or
     * below returns "", and an empty chars with a positive length throws from nextInt.
     */
    public static String generateRandomSequence(String chars, int seqLength) {
        StringBuilder key = new StringBuilder();
        for(int i=0; i< seqLength; i++)
        {
            key.append(chars.charAt(Math.abs(SECURE_RANDOM.nextInt(chars.length()))));
        }
        return key.toString();
    }

    public static String generateKey() {

        return generateRandomSequence(KEY_SYMBOLS, KEY_LENGTH);
    }


    public static String generatePassword() {
        return  generateRandomSequence(KEY_SYMBOLS, PASSWORD_LENGTH);
    }

    public static String generateRandomNumericSequence(int length){
        return  generateRandomSequence(NUMERIC_KEY_SYMBOLS, length);
    }

    /**
     * Draws ten symbols from the 36-symbol set of uppercase letters and digits.
     */
    public static String generateSTAN(){
        return generateRandomSequence(ALPHANUMERIC_ALLCAPS_SYMBOLS, 10);
    }
}
