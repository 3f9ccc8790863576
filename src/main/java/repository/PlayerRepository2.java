/*
 * Adds player swaps, lookups by position, name and round, and deletion by id to the name-array
 * queries, all as Singles.
 */
package repository;

import io.reactivex.Single;
import net.weltanex.belotescore.data.models.Player;

public interface PlayerRepository2 extends StringRepository {
    Single swapPlayers(Player first, Player second);

    Single findPlayerByPosition(int position);


    Single findPlayerByName(String name);

    Single findPlayerByRound(int round);

    Single deletePlayer(int id);
}
