/*
 * Adapts an android LocaleList to the LocaleCollection interface by delegating each call to it.
 * The constructor takes an Object and casts it, so anything other than a LocaleList fails there.
 * unwrap hands the inner list back, and equals uses it to compare with another LocaleCollection.
 */
package app.core;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleCollection {

    public final LocaleList localeList;

    public LocaleListWrapper(Object localeList) {
        this.localeList = (LocaleList) localeList;
    }

    @Override
    public final String toLanguageTags() {
        return localeList.toLanguageTags();
    }

    @Override
    public final Object unwrap() {
        return localeList;
    }

    @Override
    public final boolean equals(Object other) {
		// other must be a LocaleCollection or the cast throws; two wrappers are equal when their
		// unwrapped lists are equal, which matches hashCode's delegation.
		return localeList.equals(((LocaleCollection) other).unwrap());
	}

    @Override
    public final Locale get(int index) {
        return localeList.get(index);
    }

    @Override
    public final  int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public final  boolean isEmpty() {
        return localeList.isEmpty();
    }

    @Override
    public final  int size() {
        return localeList.size();
    }

    @Override
    public final  String toString() {
        return localeList.toString();
    }
}
