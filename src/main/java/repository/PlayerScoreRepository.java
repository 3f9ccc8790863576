/*
 * Extends the game repository with round score lookup and round deletion, plus GamePlayer lookup
 * by id, removal, single and bulk save, and update, each as a Single.
 */
package repository;

import java.util.List;

import io.reactivex.Single;
import net.weltanex.belotescore.data.models.GamePlayer;

public interface PlayerScoreRepository extends GameRepository {
    Single findRoundScores(int id);

    Single deleteRound(int id);

    Single findPlayerById(int id);

    Single removePlayer(GamePlayer player);

    Single savePlayer(GamePlayer player);

    Single saveAllPlayers(List players);

    Single updatePlayer(GamePlayer player);
}
