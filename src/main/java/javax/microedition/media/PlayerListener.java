package javax.microedition.media;

public interface PlayerListener {
	void playerUpdate(MicroPlayer player, String event, Object eventData);
}
