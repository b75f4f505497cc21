package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;
import com.obf.Decrypter;

public class StringsKt
{
    public static final int indexOf(final CharSequence charSequence, final int startIndex, final boolean ignoreCase) {
        if (!ignoreCase && charSequence instanceof String) {
            return ((String)charSequence).indexOf("", startIndex);
        }
        final int length = charSequence.length();
        final int start = (startIndex < 0) ? 0 : startIndex;
        final int length2 = charSequence.length();
        final IntRange intRange = new IntRange(start, (length > length2) ? length2 : length);
        if (!(charSequence instanceof String)) {
            final int last = intRange.getLast();
            int i = start;
            if (i <= last) {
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
                    if (i == last) {
                        break;
                    }
                    i += 1;
                }
            }
        }
        else {
            final int last = intRange.getLast();
            int index = start;
            if (index <= last) {
                while (true) {
                    final int otherLength = "".length();
                    if (!ignoreCase
                            ? "".regionMatches(0, (String) charSequence, index, otherLength)
                            : "".regionMatches(ignoreCase, 0, (String) charSequence, index, otherLength)) {
                        return index;
                    }
                    if (index == last) {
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
