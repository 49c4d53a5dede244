/*
 * Contract for fetching a game's server information asynchronously.
 */
package com.CG.WlanGame.operator;

import com.CG.WlanGame.operator.util.DEResponse;

public interface IFightOperator {
	void getGameServerInfo(final String gameId, final DEResponse response);
}
