package di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import net.weltanex.belotescore.business.receiver.PlayerRoundTimer;

/**
 * Hilt_PlayerRoundTimer casts the application component to this interface to inject a
 * PlayerRoundTimer. Hilt installs it there, and Dagger fills the @Inject fields of
 * PlayerRoundTimer and of its superclasses.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ReceiverComponent {

    void inject(PlayerRoundTimer playerRoundTimer);
}
