package app.core;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.cursoradapter.widget.CursorAdapter;

import com.obf.Decrypter;

public abstract class BaseInflaterView extends CursorAdapter {

    public LayoutInflater inflater;
    public int layoutRes;
    public int initialLayoutRes;

    @Deprecated
    public BaseInflaterView(Context context, int layoutRes) {
        super(context, null);
        initialLayoutRes = layoutRes;
        this.layoutRes = layoutRes;
        inflater = (LayoutInflater) context.getSystemService(Decrypter.decrypt(""));
    }
}
