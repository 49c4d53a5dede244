package com.CG.WlanGame;

/**
 * What the SDK tells the game.
 */
public interface WlanGameCallBack {
	/** Both players are in: load the game; the argument is this player's seat. */
	void onBeginLoadScense(int seatIndex);

	/** The game data connection was lost. */
	void onDisconnect();

	/** The SDK closed the hall. */
	void onSDKExit();

	/** Game data now flows through the relay. */
	void onGameStart(int gameID, int roomID, String playNo, String playTicket);

	/** Received game data was dropped: the queue is full. */
	void onRecvListFull();

	/** Received game data was dropped: a frame had a wrong length. */
	void onPackFail();
}
