package com.app.autoclicker.autotap.utils;

import java.util.Random;

public class RandomUtils {

    public static String randomUpperLetter() {
        // The offset is 'A' plus nextInt(26), which ranges from 0 to 25 inclusive.
        char letter = (char) (new Random().nextInt(26) + 'A');
        return String.valueOf(letter);
    }

    public static String randomUpperLetters(int length) {
        // A length of 0 or less returns an empty string.
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            sb.append((char) (random.nextInt(26) + 'A'));
        }
        return sb.toString();
    }


    /**
     * A max of 0 or below returns 0 without calling Random. Otherwise the result is 0 to max-1.
     */
    public static int randomInt(int max) {
        int result = 0;
        if (max > 0) {
            result = new Random().nextInt(max);

        }
        return result;
    }


    /**
     * The range is min inclusive and max exclusive; for example, (3, 6) gives 3, 4 or 5. If max is
     * not above min, the result is 0.
     */
    public static int randomIntInRange(int min, int max) {
        int result = 0;
        if (max > min) {
            result = new Random().nextInt(max - min) + min;
        }
        return result;
    }


    public static String randomUpperAlphanumeric(int length) {
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            // Each position is a coin flip between a letter and a digit, so the letter-to-digit
            // mix is about even.
            if (random.nextInt(2) % 2 == 0) { // 字母
                sb.append((char) (random.nextInt(26) + 'A'));
            } else { // 数字
                // A digit is appended as an int, which adds its decimal character.
                sb.append(random.nextInt(10));
            }
        }
        return sb.toString();
    }

    public static String randomMixedAlphanumeric(int length) {
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            if (random.nextInt(2) % 2 == 0) { // 字母
                // A second coin flip chooses the case, so each case appears in about a quarter of
                // the positions.
                if (random.nextInt(2) % 2 == 0) { // 大写字母
                    sb.append((char) (random.nextInt(26) + 'A'));
                } else { // 小写字母
                    sb.append((char) (random.nextInt(26) + 'a'));
                }

            } else { // 数字
                sb.append(random.nextInt(10));
            }
        }
        return sb.toString();
    }

    public static String randomLowerAlphanumeric(int length) {
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            if (random.nextInt(2) % 2 == 0) { // 小写字母
                sb.append((char) (random.nextInt(26) + 'a'));
            } else { // 数字
                sb.append(random.nextInt(10));
            }
        }
        return sb.toString();
    }

    public static String randomLowerLetter() {
        char letter = (char) (new Random().nextInt(26) + 'a');
        return String.valueOf(letter);
    }

    public static String randomLowerLetters(int length) {
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            sb.append((char) (random.nextInt(26) + 'a'));
        }
        return sb.toString();
    }
}
