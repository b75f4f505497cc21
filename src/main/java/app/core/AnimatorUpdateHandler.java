package app.core;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                PopupState popupState = (PopupState) this.target;
                Objects.requireNonNull(popupState);
                float value = ((Float) animation.getAnimatedValue()).floatValue();
                popupState.drawable.setAlpha((int) (255.0f * value));
                popupState.alpha = value;
                return;
            case 1:
                StateDrawable stateDrawable = (StateDrawable) this.target;
                Objects.requireNonNull(stateDrawable);
                float value2 = ((Float) animation.getAnimatedValue()).floatValue();
                stateDrawable.view.setAlpha(value2);
                return;
            default:
                IconDrawable iconDrawable = (IconDrawable) this.target;
                Objects.requireNonNull(iconDrawable);
                float value3 = ((Float) animation.getAnimatedValue()).floatValue();
                iconDrawable.view.setAlpha(value3);
                return;
        }
    }
}
