package app.core;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

public interface DropDownThemeAdapter extends SpinnerAdapter
{
	void updateDropDownTheme();
	
	Resources.Theme getDropDownViewTheme();   
}
