package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;
import com.obf.Decrypter;

public class StringsKt
{
    public static final int indexOf2(final CharSequence charSequence, final int startIndex, final boolean ignoreCase) {
        if (!ignoreCase && charSequence instanceof String) {
            return ((String)charSequence).indexOf("", startIndex);
        }
        final int length = charSequence.length();
        final int n2 = (startIndex < 0) ? 0 : startIndex;
        final int length2 = charSequence.length();
        final IntRange intRange = new IntRange(n2, (length > length2) ? length2 : length);
        if (!(charSequence instanceof String)) {
            final int b = intRange.getLast();
            int i = n2;
            if (i <= b) {
                while (true) {
                    final int otherLength = "".length();
                    boolean matches = false;
                    if (i >= 0 && "".length() - otherLength >= 0 && i <= charSequence.length() - otherLength) {
                        matches = true;
                        for (int k = 0; k < otherLength; k++) {
                            if (!CharsKt.equals("".charAt(k), charSequence.charAt(i + k), ignoreCase)) {
                                matches = false;
                                break;
                            }
                        }
                    }
                    if (matches) {
                        return i;
                    }
                    if (i == b) {
                        break;
                    }
                    i += 1;
                }
            }
        }
        else {
            final int b2 = intRange.getLast();
            int index = n2;
            if (index <= b2) {
                while (true) {
                    final int otherLength = "".length();
                    if (!ignoreCase
                            ? "".regionMatches(0, (String) charSequence, index, otherLength)
                            : "".regionMatches(ignoreCase, 0, (String) charSequence, index, otherLength)) {
                        return index;
                    }
                    if (index == b2) {
                        break;
                    }
                    ++index;
                }
            }
        }
        return -1;
    }
    
    public static String substringAfterLastDot(final String s) {
        Intrinsics.checkNotNullParameter(s, Decrypter.decrypt(""));
        Intrinsics.checkNotNullParameter(s, Decrypter.decrypt(""));
        final int lastIndex = s.lastIndexOf(46, lastIndex(s));
        String s2;
        if (lastIndex == -1) {
            s2 = s;
        }
        else {
            s2 = s.substring(lastIndex + 1, s.length());
            Intrinsics.checkNotNullExpressionValue(s2, Decrypter.decrypt(""));
        }
        return s2;
    }
    
    public static final int lastIndex(final CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, Decrypter.decrypt(""));
        return charSequence.length() - 1;
    }
}
