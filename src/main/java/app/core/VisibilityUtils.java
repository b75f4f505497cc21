package app.core;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.dx.util.AnnotatedOutput;
import com.android.dx.util.Hex;
import com.obf.Decrypter;

import org.xmlpull.v1.XmlPullParser;

/**
 * Static helpers for view visibility states, string building and label lookup.
 */
public final class VisibilityUtils {
    public static final int[] VALUES =
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    public static final VisibilityUtils INSTANCE = new VisibilityUtils();
    public static final VisibilityUtils SECONDARY_INSTANCE = new VisibilityUtils();

    /**
     * Applies the specified visibility state to a view.
     * <p>
     * Handles:
     * <ul>
     * <li>State 1: Remove view from its parent</li>
     * <li>State 2: Set view visibility to VISIBLE</li>
     * <li>State 3: Set view visibility to GONE</li>
     * <li>State 4: Set view visibility to INVISIBLE</li>
     * </ul>
     * State 0 is not valid.
     *
     * @param visibilityState Target visibility state (1=REMOVED, 2=VISIBLE, 3=GONE, 4=INVISIBLE)
     * @param view View to apply visibility to
     */
    public static final void applyVisibility(int visibilityState, View view) {
        if (visibilityState == 0) {
            throw null;
        }
        int index = visibilityState - 1;
        String tag = Decrypter.decrypt("");
        if (index != 0) {
            String prefix = Decrypter.decrypt("");
            if (index == 1) {
                if (Log.isLoggable(tag, Log.VERBOSE)) {
                    Log.v(
                            tag,
                            prefix
                                    + view
                                    + Decrypter.decrypt(""));
                }
                view.setVisibility(View.VISIBLE);
            } else if (index == 2) {
                if (Log.isLoggable(tag, Log.VERBOSE)) {
                    Log.v(
                            tag,
                            prefix
                                    + view
                                    + Decrypter.decrypt(""));
                }
                view.setVisibility(View.GONE);
            } else if (index == 3) {
                if (Log.isLoggable(tag, Log.VERBOSE)) {
                    Log.v(
                            tag,
                            prefix
                                    + view
                                    + Decrypter.decrypt(""));
                }
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                if (Log.isLoggable(tag, Log.VERBOSE)) {
                    Log.v(
                            tag,
                            (Decrypter.decrypt(""))
                                    + view
                                    + (Decrypter.decrypt(""))
                                    + parent);
                }
                parent.removeView(view);
            }
        }
    }

    /**
     * Converts a visibility constant to a visibility state integer.
     * <p>
     * Maps View visibility constants to visibility states:
     * <ul>
     * <li>View.VISIBLE (0) → 2 (VISIBLE)</li>
     * <li>View.INVISIBLE (4) → 4 (INVISIBLE)</li>
     * <li>View.GONE (8) → 3 (GONE)</li>
     * </ul>
     *
     * @param visibility View visibility constant (VISIBLE, INVISIBLE, or GONE)
     * @return Corresponding visibility state integer
     * @throws IllegalArgumentException If the visibility value is invalid
     */
    public static int visibilityToState(int visibility) {
        if (visibility != View.VISIBLE) {
            if (visibility != View.INVISIBLE) {
                if (visibility != View.GONE) {
                    throw new IllegalArgumentException(
                            concatInt(Decrypter.decrypt(""), visibility));
                } else {
                    return 3;
                }
            } else {
                return 4;
            }
        } else {
            return 2;
        }
    }

    /**
     * Resolves the visibility state of a view, accounting for alpha transparency.
     * <p>
     * If the view has zero alpha but is marked VISIBLE, returns INVISIBLE state.
     * Otherwise, converts the view's visibility constant to a state value.
     *
     * @param view View to resolve visibility state for
     * @return Visibility state integer (2=VISIBLE, 3=GONE, 4=INVISIBLE)
     */
    public static int resolveVisibilityState(View view) {
        return view.getAlpha() == 0.0F && view.getVisibility() == View.VISIBLE
                ? 4
                : visibilityToState(view.getVisibility());
    }

    public static String appendViewName(RecyclerView view, StringBuilder builder) {
        builder.append(view);
        return builder.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String prefix, String middle) {
        return prefix + middle;
    }

    public static String concatThree(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendParserName(XmlPullParser parser, StringBuilder builder) {
        builder.append(parser.getName());
        return builder.toString();
    }

    public static StringBuilder newBuilderFromChar(char ch) {
        return new StringBuilder().append(ch);
    }

    public static StringBuilder newBuilderFromString(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderFromTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderFromThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static void annotateHex(int value, StringBuilder builder, AnnotatedOutput output, int offset) {
        builder.append(Hex.u4(value));
        output.annotate(offset, builder.toString());
    }

    public static final boolean isHiddenState(int state) {
        return state == 3 || state == 4;
    }

    public static final boolean isInvisibleState(int state) {
        return state == 4;
    }

    public static long toLongIndex(int state) {
        switch (state) {
            case 1:
                return 0L;
            case 2:
                return 1L;
            case 3:
                return 2L;
            case 4:
                return 3L;
            case 5:
                return 4L;
            default:
                throw null;
        }
    }

    public static float lerp(float a, float b, float aLo, float aHi) {
        return (a - b) * aLo + aHi;
    }

    public static int toZeroBased(int oneBased) {
        if (oneBased == 0) {
            throw null;
        }
        return oneBased - 1;
    }

    /**
     * Returns the label for values 1 to 3, or the fallback label otherwise.
     *
     * @param itemId The value to look up
     * @return Label text
     */
    public static String getLabelShort(int itemId) {
        if (itemId == 1) {
            return Decrypter.decrypt("");
        } else if (itemId == 2) {
            return Decrypter.decrypt("");
        } else if (itemId == 3) {
            return Decrypter.decrypt("");
        } else {
            return Decrypter.decrypt("");
        }
    }

    /**
     * Returns the label for values 1 to 4, or the fallback label otherwise.
     *
     * @param itemId The value to look up
     * @return Label text
     */
    public static String getLabelMedium(int itemId) {
        if (itemId == 1) {
            return Decrypter.decrypt("");
        } else if (itemId == 2) {
            return Decrypter.decrypt("");
        } else if (itemId == 3) {
            return Decrypter.decrypt("");
        } else if (itemId == 4) {
            return Decrypter.decrypt("");
        } else {
            return Decrypter.decrypt("");
        }
    }

    /**
     * Returns the label for values 1 to 8, or the fallback label otherwise.
     *
     * @param itemId The value to look up
     * @return Label text
     */
    public static String getLabelLarge(int itemId) {
        if (itemId == 1) {
            return Decrypter.decrypt("");
        } else if (itemId == 2) {
            return Decrypter.decrypt("");
        } else if (itemId == 3) {
            return Decrypter.decrypt("");
        } else if (itemId == 4) {
            return Decrypter.decrypt("");
        } else if (itemId == 5) {
            return Decrypter.decrypt("");
        } else if (itemId == 6) {
            return Decrypter.decrypt("");
        } else if (itemId == 7) {
            return Decrypter.decrypt("");
        } else if (itemId == 8) {
            return Decrypter.decrypt("");
        } else {
            return Decrypter.decrypt("");
        }
    }

    /**
     * Returns the label for values 1 to 10, or the fallback label otherwise.
     *
     * @param itemId The value to look up
     * @return Label text
     */
    public static String getLabelExtended(int itemId) {
        if (itemId == 1) {
            return Decrypter.decrypt("");
        } else if (itemId == 2) {
            return Decrypter.decrypt("");
        } else if (itemId == 3) {
            return Decrypter.decrypt("");
        } else if (itemId == 4) {
            return Decrypter.decrypt("");
        } else if (itemId == 5) {
            return Decrypter.decrypt("");
        } else if (itemId == 6) {
            return Decrypter.decrypt("");
        } else if (itemId == 7) {
            return Decrypter.decrypt("");
        } else if (itemId == 8) {
            return Decrypter.decrypt("");
        } else if (itemId == 9) {
            return Decrypter.decrypt("");
        } else if (itemId == 10) {
            return Decrypter.decrypt("");
        } else {
            return Decrypter.decrypt("");
        }
    }

    /**
     * Returns the label for values 1 to 3, or the fallback label otherwise.
     *
     * @param itemId The value to look up
     * @return Label text
     */
    public static String getLabelBrief(int itemId) {
        if (itemId == 1) {
            return Decrypter.decrypt("");
        } else if (itemId == 2) {
            return Decrypter.decrypt("");
        } else if (itemId == 3) {
            return Decrypter.decrypt("");
        } else {
            return Decrypter.decrypt("");
        }
    }

    /**
     * Returns the label for values 1 to 4, or the fallback label otherwise.
     *
     * @param itemId The value to look up
     * @return Label text
     */
    public static String getLabelCompact(int itemId) {
        if (itemId == 1) {
            return Decrypter.decrypt("");
        } else if (itemId == 2) {
            return Decrypter.decrypt("");
        } else if (itemId == 3) {
            return Decrypter.decrypt("");
        } else if (itemId == 4) {
            return Decrypter.decrypt("");
        } else {
            return Decrypter.decrypt("");
        }
    }
}
