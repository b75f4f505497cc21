/*
 * Click listener that hands its stored Command to the Displayable's fireCommandAction. The type
 * field is stored but onClick never reads it, so every click fires the same command.
 */
package app.core;

import android.view.View;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

/** Fires the bottom bar's OK command on the shown displayable. */
public final class CommandClickListener implements View.OnClickListener {
    public final Displayable displayable;
    public final Command command;
    public final int type;

    public CommandClickListener(Displayable displayable, Command command, int type) {
        this.displayable = displayable;
        this.command = command;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        displayable.fireCommandAction(command);
    }
}
