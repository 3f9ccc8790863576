/*
 * Game-backed EntityRepository whose findGameScores passes its two ints to the DAO's findPage, run
 * through the inherited execute call.
 */
package repository;

import java.util.List;

import app.dao.GameDaoContract;
import io.reactivex.Single;
import net.weltanex.belotescore.data.models.Game;

public abstract class GameRepositoryImpl extends EntityRepository implements GameRepository {
    public GameRepositoryImpl() {
        super(Game.class);
    }

    private static List queryGameScores(GameRepositoryImpl receiver, int first, int second){
        // Throws ClassCastException if getDao() does not return a GameDaoContract.
        return ((GameDaoContract) receiver.getDao()).findPage(first, second);
    }

    @Override
    public Single findGameScores(int first, int second){
        return super.execute(() -> queryGameScores(GameRepositoryImpl.this, first, second));
    }


}
