package javax.microedition.lcdui.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/** A transparent view over the game area that draws its layers while it is shown. */
public class OverlayView extends View {

	private final ArrayList<Layer> layers = new ArrayList<>();
	private boolean visible = true;

	public OverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addLayer(Layer layer) {
		layers.add(layer);
	}

	public void setVisibility(boolean visible) {
		this.visible = visible;
		setVisibility(visible ? VISIBLE : INVISIBLE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!visible) return;
		for (Layer layer : layers) {
			layer.paint(canvas);
		}
	}
}
