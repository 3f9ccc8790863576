package repository;

import java.util.List;

import hg.g_2;
import net.weltanex.belotescore.data.models.GamePlayer;

/**
 * Player and round operations layered on the game-score lookup inherited from GameRepository.
 */
public interface PlayerScoreRepository extends GameRepository {
    g_2 findRoundScores(int id);

    g_2 deleteRound(int id);

    g_2 findPlayerById(int id);

    g_2 removePlayer(GamePlayer player);

    g_2 savePlayer(GamePlayer player);

    g_2 saveAllPlayers(List players);

    g_2 updatePlayer(GamePlayer player);
}
