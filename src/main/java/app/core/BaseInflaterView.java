package app.core;

import android.content.Context;
import android.view.LayoutInflater;

import com.obf.Decrypter;

public abstract class BaseInflaterView extends ContextBase {

    public LayoutInflater inflater;
    public int layoutRes;
    public int initialLayoutRes;

    @Deprecated
    public BaseInflaterView(Context context, int layoutRes) {
        super(context);
        initialLayoutRes = layoutRes;
        this.layoutRes = layoutRes;
        inflater = (LayoutInflater) context.getSystemService(Decrypter.decrypt(""));
    }
}
