package repository;

import hg.g_2;
import net.weltanex.belotescore.data.models.Player;

/**
 * Player lookups by position, name or round, plus swap and delete.
 */
public interface PlayerRepository2 extends StringRepository {
    g_2 swapPlayers(Player first, Player second);

    g_2 findPlayerByPosition(int position);


    g_2 findPlayerByName(String name);

    g_2 findPlayerByRound(int round);

    g_2 deletePlayer(int id);
}
