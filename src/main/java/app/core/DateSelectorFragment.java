package app.core;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obf.Decrypter;

public final class DateSelectorFragment<S> extends ListenerFragment<S> {
    public com.google.android.material.datepicker.a calendarConstraints;
    public DateSelector<S> dateSelector;
    public int themeResId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            bundle = getArguments();
        }
        this.themeResId = bundle.getInt(Decrypter.decrypt(""));
        this.dateSelector = (DateSelector) bundle.getParcelable(Decrypter.decrypt(""));
        this.calendarConstraints = (com.google.android.material.datepicker.a) bundle.getParcelable(Decrypter.decrypt(""));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.cloneInContext(new ContextThemeWrapper(getContext(), this.themeResId));
        return this.dateSelector.createView();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt(Decrypter.decrypt(""), this.themeResId);
        bundle.putParcelable(Decrypter.decrypt(""), this.dateSelector);
        bundle.putParcelable(Decrypter.decrypt(""), this.calendarConstraints);
    }
}
