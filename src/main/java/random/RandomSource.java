package random;

import java.util.Random;

/**
 * {@link AbstractRandom} that delegates to the {@link Random} returned by {@link #random()}.
 */
public abstract class RandomSource
    extends AbstractRandom {

    /** {@inheritDoc} */
    @Override
    public int nextBits(int bits) {
      // Draws a full 32-bit int and keeps only its upper bits bits.
      return RandomBits.takeUpperBits(random().nextInt(), bits);
    }

    /** {@inheritDoc} */
    @Override
    public int nextInt() {
        return random().nextInt();
    }

    /** {@inheritDoc} */
    @Override
    public int nextInt(int n) {
        return random().nextInt(n);
    }

    /** {@inheritDoc} */
    @Override
    public long nextLong() {
        return random().nextLong();
    }

    /**
     * Called anew on every draw; the subclass decides which Random backs each call.
     */
    public abstract Random random();

}
