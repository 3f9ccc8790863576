/*
 * Holds two static oh.p values, built once by q2.c_2.b around the blank-tile and edit-tile
 * singletons; each getter returns the same cached instance on every call.
 */
package app.compose.tiles;

public final class TilesOverlayComposables {

    public static final TilesOverlayComposables INSTANCE = new TilesOverlayComposables();

    private static oh.p lambdaBlankTile = q2.c_2.b(-1166662289, false, BlankTileContent.INSTANCE);
    private static oh.p lambdaEditTile = q2.c_2.b(406791846, false, EditTileContent.INSTANCE);

    public final oh.p getLambdaBlankTile() {
        return lambdaBlankTile;
    }

    public final oh.p getLambdaEditTile() {
        return lambdaEditTile;
    }
}
