package app.core;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.material.internal.StaticLayoutBuilderConfigurer;
import com.obf.Decrypter;

import java.lang.reflect.Constructor;
import java.util.Objects;

public final class StaticLayoutBuilder {
    public static final int DEFAULT_HYPHENATION_FREQUENCY = Build.VERSION.SDK_INT >= 23 ? Layout.HYPHENATION_FREQUENCY_NORMAL : Layout.HYPHENATION_FREQUENCY_NONE;
    public static boolean initialized;
    public static Constructor<StaticLayout> layoutConstructor;
    public static TextDirectionHeuristic textDirection;
    public final TextPaint paint;
    public final int width;
    public int end;
    public StaticLayoutBuilderConfigurer preBuildHook;
    public int maxLines;
    public boolean rtl;
    public int hyphenationFrequency;

    public TextUtils.TruncateAt ellipsize;
    public boolean includePad;
    public Layout.Alignment alignment;

    public float spacingAdd;
    public float spacingMult;
    public CharSequence text;

    public StaticLayoutBuilder(CharSequence charSequence, TextPaint textPaint, int width) {
        this.text = charSequence;
        this.paint = textPaint;
        this.width = width;
        this.end = charSequence.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0f;
        this.spacingMult = 1.0f;
        this.hyphenationFrequency = DEFAULT_HYPHENATION_FREQUENCY;
        this.includePad = true;
        this.ellipsize = null;
    }

    public StaticLayout build() throws BuildException {
        if (this.text == null) {
            this.text = "";
        }

        int max = Math.max(0, this.width);
        CharSequence text = this.text;

        if (this.maxLines == 1) {
            text = TextUtils.ellipsize(text, this.paint, max, this.ellipsize);
        }

        this.end = Math.min(text.length(), this.end);

        int sdk = Build.VERSION.SDK_INT;

        if (sdk >= 23) {
            if (this.rtl && this.maxLines == 1) {
                this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }

            StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, this.end, this.paint, max);
            builder.setAlignment(this.alignment);
            builder.setIncludePad(this.includePad);
            builder.setTextDirection(this.rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);

            if (ellipsize != null) {
                builder.setEllipsize(ellipsize);
            }

            builder.setMaxLines(this.maxLines);

            if (spacingAdd != 0.0f || this.spacingMult != 1.0f) {
                builder.setLineSpacing(spacingAdd, this.spacingMult);
            }

            if (this.maxLines > 1) {
                builder.setHyphenationFrequency(this.hyphenationFrequency);
            }

            if (this.preBuildHook != null) {
                this.preBuildHook.configure(builder);
            }

            return builder.build();
        } else if (!initialized) {
            // Older platforms: look up the hidden StaticLayout constructor once via reflection.
            try {
                textDirection = this.rtl && sdk >= 23 ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
                layoutConstructor = StaticLayout.class.getDeclaredConstructor(CharSequence.class, Integer.TYPE, Integer.TYPE, TextPaint.class, Integer.TYPE, Layout.Alignment.class, TextDirectionHeuristic.class, Float.TYPE, Float.TYPE, Boolean.TYPE, TextUtils.TruncateAt.class, Integer.TYPE, Integer.TYPE);
                layoutConstructor.setAccessible(true);
                initialized = true;
            } catch (Exception e) {
                throw new BuildException(e);
            }
        }

        try {
            Constructor<StaticLayout> constructor = layoutConstructor;
            Objects.requireNonNull(constructor);
            TextDirectionHeuristic textDirectionHeuristic = textDirection;
            Objects.requireNonNull(textDirectionHeuristic);

            return constructor.newInstance(
                    new Object[]{
                            text,
                            0,
                            this.end,
                            this.paint,
                            Integer.valueOf(max),
                            this.alignment,
                            textDirectionHeuristic,
                            Float.valueOf(1.0f),
                            Float.valueOf(0.0f),
                            Boolean.valueOf(this.includePad),
                            null,
                            max,
                            this.maxLines
                    }
            );
        } catch (Exception e) {
            throw new BuildException(e);
        }
    }

    public static final class BuildException extends Exception {
        public BuildException(Throwable cause) {
            super(VisibilityUtils.newBuilderFromString(Decrypter.decrypt("")).append(cause.getMessage()).toString(), cause);
        }
    }
}
