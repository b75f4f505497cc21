package app.core;

import android.graphics.drawable.Drawable;

/** A checked icon that fades in or out, and how far its fade has come (0 to 1). */
public final class PopupState {
    public Drawable drawable;
    public float alpha;
}
