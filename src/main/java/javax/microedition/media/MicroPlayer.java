package javax.microedition.media;

/** A media player; its listeners hear of its events through DispatchTask. */
public class MicroPlayer {

	public static void notifyListener(MicroPlayer player, PlayerListener listener, String event, Object eventData) {
		listener.playerUpdate(player, event, eventData);
	}
}
