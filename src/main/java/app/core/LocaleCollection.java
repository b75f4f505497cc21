package app.core;

import java.util.Locale;

/** An ordered list of locales over the platform's list, which {@link #unwrap()} returns. */
public interface LocaleCollection {
    String toLanguageTags();

    Object unwrap();

    Locale get(int index);

    boolean isEmpty();

    int size();
}
