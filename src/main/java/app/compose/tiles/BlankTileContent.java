/*
 * Content function for the blank-tile prompt: it reads the set_value_blank_tile string and the
 * colorOnSurface color through the composer and passes both to z0_2.b. invoke casts the composer,
 * unboxes the flags, calls render and returns Unit.a.
 */
package app.compose.tiles;

import bh.Unit;

import f2.z0_2;

import i2.m_2;

import net.weltanex.scrabbleassistant.R;

final class BlankTileContent implements oh.p {

    public static final BlankTileContent INSTANCE = new BlankTileContent();

    BlankTileContent() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((m_2) obj, ((Number) obj2).intValue());
        return Unit.a;
    }

    public final void render(m_2 $composer, int $changed) {
        // When the low two bits of $changed equal 2 and $composer.a() is true, only $composer.c()
        // runs.
        if (($changed & 3) == 2 && $composer.a()) {
            $composer.c();
            return;
        }
        if (i2.p.H()) {
            i2.p.Q(-1166662289, $changed, -1, "net.weltanex.belotescore.uicompose.components.ComposableSingletons$TilesOverlayKt.lambda$-1166662289.<anonymous> (TilesOverlay.kt:104)");
        }
        String text = x3.j_2.b(R.string.set_value_blank_tile, $composer, 6);
        long color = x3.b_2.a(R.color.colorOnSurface, $composer, 6);
        z0_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131066);
        if (i2.p.H()) {
            i2.p.P();
        }
    }
}
