package app.core;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.OnSelectionChangedListener;
import com.obf.Decrypter;

public final class DateSelectorFragment<S> extends ListenerFragment<S> {
    public CalendarConstraints calendarConstraints;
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
        this.calendarConstraints = (CalendarConstraints) bundle.getParcelable(Decrypter.decrypt(""));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater = layoutInflater.cloneInContext(new ContextThemeWrapper(getContext(), this.themeResId));
        return this.dateSelector.onCreateTextInputView(layoutInflater, viewGroup, bundle, this.calendarConstraints,
                new OnSelectionChangedListener<S>() {
                    @Override
                    public void onSelectionChanged(S selection) {
                        for (OnSelectionChangedListener<S> listener : listeners) {
                            listener.onSelectionChanged(selection);
                        }
                    }
                });
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt(Decrypter.decrypt(""), this.themeResId);
        bundle.putParcelable(Decrypter.decrypt(""), this.dateSelector);
        bundle.putParcelable(Decrypter.decrypt(""), this.calendarConstraints);
    }
}
