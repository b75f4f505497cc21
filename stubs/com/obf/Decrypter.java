/*
 * Stand-in for the string decrypter that the app's build applies: it returns its argument
 * unchanged and decodes nothing, so every hidden string stays as it is written (empty).
 */
package com.obf;

public final class Decrypter {
    public static String decrypt(String s) {
        return s;
    }
}
