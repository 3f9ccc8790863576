/*
 * EntityRepository configured for the Round entity class, offering only the base repository
 * contract.
 */
package repository;

import net.weltanex.belotescore.data.models.Round;

public abstract class RoundRepositoryImpl extends EntityRepository implements BaseRepository {
    public RoundRepositoryImpl() {
        super(Round.class);
    }

}
