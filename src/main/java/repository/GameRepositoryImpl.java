package repository;

import java.util.List;

import app.dao.GameDaoContract;
import hg.g_2;
import net.weltanex.belotescore.data.models.Game;

public abstract class GameRepositoryImpl extends EntityRepository implements GameRepository {
    public GameRepositoryImpl() {
        super(Game.class);
    }

    private static List queryGameScores(GameRepositoryImpl receiver, int first, int second){
        // getDao() must return a GameDaoContract here, otherwise this cast throws
        // ClassCastException.
        return ((GameDaoContract) receiver.getDao()).findGameScores(first, second);
    }

    @Override
    public g_2 findGameScores(int first, int second){
        // The DAO call is handed to query as a lambda rather than run directly here.
        return super.query(() -> queryGameScores(GameRepositoryImpl.this, first, second));
    }


}
