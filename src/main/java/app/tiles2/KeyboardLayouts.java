/*
 * Holds a fixed set of on-screen keyboard layouts as static two-dimensional TileWeight arrays, one
 * inner array per row, and hands each one out through a public static getter. Each entry is a
 * LetterTile carrying the string it types, a KeyTile carrying a ControlCode and sometimes a float,
 * or a BlankTile with or without a float. Every layout here has exactly one DELETE key tile, one
 * VALIDATE key tile in its last row, and one letter tile holding a single space. All arrays are
 * built once when the class is initialised and nothing here changes them afterwards. The getters
 * return the fields' own arrays, so every caller shares the same objects and no call order is
 * required.
 */
package app.tiles2;

/**
 * Pre-defined keyboard layouts.
 */
public abstract class KeyboardLayouts {

    /**
     * Three rows: ten letter tiles, ten letter tiles, then a nine-entry bottom row of the space
     * tile, six letters, DELETE at 1.36f and VALIDATE at 1.7f. The first two rows are created as
     * LetterTile[] inside a TileWeight[][]. Java allows this through array covariance, but such a
     * row keeps LetterTile as its runtime element type, so storing a KeyTile or BlankTile into it
     * later throws ArrayStoreException. A row that holds a KeyTile, like the bottom one, has to be
     * created as TileWeight[] or it won't compile.
     */
    private static final TileWeight[][] azertyRows = new TileWeight[][] {
            // TOP ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("E"),
                    new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"),
                    new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"),
                    new TileWeight.LetterTile("P") },
            // MIDDLE ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("Q"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"),
                    new TileWeight.LetterTile("M") },
            // BOTTOM ROW
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("W"), new TileWeight.LetterTile("X"),
                    new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"),
                    new TileWeight.LetterTile("N"),
                    new TileWeight.KeyTile(ControlCode.DELETE, 1.36f),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 1.7f) }
    };

    /**
     * Rows of 10, 10 and 9 entries. DELETE ends the middle row and uses the one-argument KeyTile
     * constructor, so its float is whatever that constructor supplies; that key is also why the
     * middle row is a TileWeight[]. VALIDATE closes the bottom row at 2.06f, after the space tile
     * and seven letters. qwertyAltRows repeats this content entry for entry but is built from
     * separate objects, so a change to one array is not seen through the other.
     */
    private static final TileWeight[][] qwertyRows = new TileWeight[][] {
            // TOP ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("Q"), new TileWeight.LetterTile("W"), new TileWeight.LetterTile("E"),
                    new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"),
                    new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"),
                    new TileWeight.LetterTile("P") },
            // MIDDLE ROW
            new TileWeight[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"),
                    new TileWeight.KeyTile(ControlCode.DELETE) },
            // BOTTOM ROW
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("X"),
                    new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"),
                    new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 2.06f) }
    };

    private static final TileWeight[][] germanRows = new TileWeight[][] {
            // TOP ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("Q"), new TileWeight.LetterTile("W"), new TileWeight.LetterTile("E"),
                    new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Z"),
                    new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"),
                    new TileWeight.LetterTile("P"), new TileWeight.LetterTile("\u00dc") },
            // MIDDLE ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"),
                    new TileWeight.LetterTile("\u00d6"), new TileWeight.LetterTile("\u00c4") },
            // BOTTOM ROW
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("X"),
                    new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"),
                    new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.DELETE, 1.36f),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 1.7f) }
    };

    /**
     * LetterTile takes any string, not just one character: the top row ends with "CH" and "LL",
     * and the middle row has "RR", so a tile's string can be two characters long here. Row sizes
     * are 11, 12 and 9. The middle row alone holds DELETE, at the default float, after nine
     * letters, one escaped letter and "RR". VALIDATE ends the bottom row at 3.12f.
     */
    private static final TileWeight[][] spanishRows = new TileWeight[][] {
            // TOP ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("Q"), new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"),
                    new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("U"),
                    new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"),
                    new TileWeight.LetterTile("CH"), new TileWeight.LetterTile("LL") },
            // MIDDLE ROW
            new TileWeight[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"),
                    new TileWeight.LetterTile("\u00d1"), new TileWeight.LetterTile("RR"),
                    new TileWeight.KeyTile(ControlCode.DELETE) },
            // BOTTOM ROW
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("X"),
                    new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"),
                    new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 3.12f) }
    };

    /**
     * Leaves out the two-letter tiles of spanishRows: 10 entries in each of the first two rows and
     * 9 in the bottom row. DELETE ends the top row here, which is why that row is TileWeight[]
     * while the all-letter middle row can be LetterTile[]. VALIDATE uses 2.06f rather than the
     * 3.12f of spanishRows.
     */
    private static final TileWeight[][] spanishAltRows = new TileWeight[][] {
            // TOP ROW
            new TileWeight[] {
                    new TileWeight.LetterTile("Q"), new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"),
                    new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("U"),
                    new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"),
                    new TileWeight.KeyTile(ControlCode.DELETE) },
            // MIDDLE ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"),
                    new TileWeight.LetterTile("\u00d1") },
            // BOTTOM ROW
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("X"),
                    new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"),
                    new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 2.06f) }
    };

    /**
     * Top and bottom rows match spanishRows entry for entry, including VALIDATE at 3.12f. The
     * middle row differs only by leaving out the "RR" tile, so it has 11 entries instead of 12.
     * These are new objects, not shared with spanishRows, so editing one layout leaves the other
     * unchanged.
     */
    private static final TileWeight[][] spanishThirdRows = new TileWeight[][] {
            // TOP ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("Q"), new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"),
                    new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("U"),
                    new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"),
                    new TileWeight.LetterTile("CH"), new TileWeight.LetterTile("LL") },
            // MIDDLE ROW
            new TileWeight[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"),
                    new TileWeight.LetterTile("\u00d1"),
                    new TileWeight.KeyTile(ControlCode.DELETE) },
            // BOTTOM ROW
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("X"),
                    new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"),
                    new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 3.12f) }
    };

    /**
     * The top row is ten ASCII letters starting Q W plus "LL" (11 tiles), and the middle row is
     * nine letters, one escaped letter and "RR" (11 tiles), so both can stay LetterTile[]. Both
     * control keys therefore sit in the 10-entry bottom row: DELETE at the default float, then
     * VALIDATE at 2.06f.
     */
    private static final TileWeight[][] spanishFourthRows = new TileWeight[][] {
            // TOP ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("Q"), new TileWeight.LetterTile("W"), new TileWeight.LetterTile("E"),
                    new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"),
                    new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"),
                    new TileWeight.LetterTile("P"), new TileWeight.LetterTile("LL") },
            // MIDDLE ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"),
                    new TileWeight.LetterTile("\u00d1"), new TileWeight.LetterTile("RR") },
            // BOTTOM ROW
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("X"),
                    new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"),
                    new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.DELETE),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 2.06f) }
    };

    /**
     * Every letter tile is written as a Unicode escape, which javac turns into a single char
     * before compiling, so each string has length one. All three rows have 9 entries: eight
     * letters and DELETE on top, nine letters in the middle, and the space tile, seven letters and
     * VALIDATE at the bottom. Both keys use the one-argument KeyTile constructor.
     */
    private static final TileWeight[][] greekRows = new TileWeight[][] {
            // TOP ROW
            new TileWeight[] {
                    new TileWeight.LetterTile("\u0395"), new TileWeight.LetterTile("\u03a1"),
                    new TileWeight.LetterTile("\u03a4"), new TileWeight.LetterTile("\u03a5"),
                    new TileWeight.LetterTile("\u0398"), new TileWeight.LetterTile("\u0399"),
                    new TileWeight.LetterTile("\u039f"), new TileWeight.LetterTile("\u03a0"),
                    new TileWeight.KeyTile(ControlCode.DELETE) },
            // MIDDLE ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("\u0391"), new TileWeight.LetterTile("\u03a3"),
                    new TileWeight.LetterTile("\u0394"), new TileWeight.LetterTile("\u03a6"),
                    new TileWeight.LetterTile("\u0393"), new TileWeight.LetterTile("\u0397"),
                    new TileWeight.LetterTile("\u039e"), new TileWeight.LetterTile("\u039a"),
                    new TileWeight.LetterTile("\u039b") },
            // BOTTOM ROW
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("\u0396"),
                    new TileWeight.LetterTile("\u03a7"), new TileWeight.LetterTile("\u03a8"),
                    new TileWeight.LetterTile("\u03a9"), new TileWeight.LetterTile("\u0392"),
                    new TileWeight.LetterTile("\u039d"), new TileWeight.LetterTile("\u039c"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE) }
    };

    /**
     * Each row has exactly 8 entries: eight letters on top, seven letters and DELETE in the
     * middle, and the space tile, six letters and VALIDATE at the bottom, with both keys on the
     * default float. italianAltRows is assigned this very array, so getItalianRows and
     * getItalianAltRows return the same object and a change made through one shows through the
     * other.
     */
    private static final TileWeight[][] italianRows = new TileWeight[][] {
            // TOP ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("Q"), new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"),
                    new TileWeight.LetterTile("T"), new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"),
                    new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P") },
            // MIDDLE ROW
            new TileWeight[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("L"),
                    new TileWeight.KeyTile(ControlCode.DELETE) },
            // BOTTOM ROW
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("C"),
                    new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"),
                    new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE) }
    };

    // Shares the same rows as italianRows.
    private static final TileWeight[][] italianAltRows = italianRows;

    /**
     * All three rows hold 12 entries. The top and middle rows are twelve letter tiles each, mixing
     * ASCII letters and Unicode escapes, and stay LetterTile[]. The bottom row has the space tile
     * and nine letters, then DELETE and VALIDATE, both built with the one-argument constructor.
     */
    private static final TileWeight[][] latvianRows = new TileWeight[][] {
            // TOP ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("\u0100"),
                    new TileWeight.LetterTile("E"), new TileWeight.LetterTile("\u0112"),
                    new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"),
                    new TileWeight.LetterTile("U"), new TileWeight.LetterTile("\u016a"),
                    new TileWeight.LetterTile("I"), new TileWeight.LetterTile("\u012a"),
                    new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P") },
            // MIDDLE ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("S"), new TileWeight.LetterTile("\u0160"),
                    new TileWeight.LetterTile("D"), new TileWeight.LetterTile("F"),
                    new TileWeight.LetterTile("G"), new TileWeight.LetterTile("\u0122"),
                    new TileWeight.LetterTile("H"), new TileWeight.LetterTile("J"),
                    new TileWeight.LetterTile("K"), new TileWeight.LetterTile("\u0136"),
                    new TileWeight.LetterTile("L"), new TileWeight.LetterTile("\u013b") },
            // BOTTOM ROW
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"),
                    new TileWeight.LetterTile("\u017d"), new TileWeight.LetterTile("C"),
                    new TileWeight.LetterTile("\u010c"), new TileWeight.LetterTile("V"),
                    new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"),
                    new TileWeight.LetterTile("\u0145"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.DELETE),
                    new TileWeight.KeyTile(ControlCode.VALIDATE) }
    };

    /**
     * The top and middle rows are twelve letter tiles each. The bottom row has 11 entries: space,
     * eight letters, DELETE at 1.36f and VALIDATE at 1.7f. Those two floats add up to 3.06f, the
     * same sum as the 1.3f and 1.76f pair in qwertyShortRows.
     */
    private static final TileWeight[][] lithuanianRows = new TileWeight[][] {
            // TOP ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("E"), new TileWeight.LetterTile("\u0118"),
                    new TileWeight.LetterTile("\u0116"), new TileWeight.LetterTile("R"),
                    new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"),
                    new TileWeight.LetterTile("U"), new TileWeight.LetterTile("\u0172"),
                    new TileWeight.LetterTile("\u016a"), new TileWeight.LetterTile("I"),
                    new TileWeight.LetterTile("\u012e"), new TileWeight.LetterTile("O") },
            // MIDDLE ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("\u0104"),
                    new TileWeight.LetterTile("S"), new TileWeight.LetterTile("\u0160"),
                    new TileWeight.LetterTile("D"), new TileWeight.LetterTile("F"),
                    new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"),
                    new TileWeight.LetterTile("L"), new TileWeight.LetterTile("P") },
            // BOTTOM ROW
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"),
                    new TileWeight.LetterTile("\u017d"), new TileWeight.LetterTile("C"),
                    new TileWeight.LetterTile("\u010c"), new TileWeight.LetterTile("V"),
                    new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"),
                    new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.DELETE, 1.36f),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 1.7f) }
    };

    /**
     * Every row has 11 entries. DELETE ends the top row at the default float, so that row is
     * TileWeight[]; the middle row is letters only. The bottom row has three multi-character
     * tiles, "LJ", "NJ" and a two-char string of D followed by an escaped letter, and the next
     * tile holds that escaped letter on its own. VALIDATE ends the bottom row at the default
     * float.
     */
    private static final TileWeight[][] croatianRows = new TileWeight[][] {
            // TOP ROW
            new TileWeight[] {
                    new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"),
                    new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"),
                    new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"),
                    new TileWeight.LetterTile("\u0160"), new TileWeight.LetterTile("\u0110"),
                    new TileWeight.KeyTile(ControlCode.DELETE) },
            // MIDDLE ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"),
                    new TileWeight.LetterTile("\u010c"), new TileWeight.LetterTile("\u0106") },
            // BOTTOM ROW
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"),
                    new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.LetterTile("LJ"), new TileWeight.LetterTile("NJ"),
                    new TileWeight.LetterTile("D\u017d"), new TileWeight.LetterTile("\u017d"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE) }
    };

    /**
     * Four rows. The first has 12 entries: BlankTile() at each end around ten letter tiles, seven
     * of them two-letter strings. The second has 11: ten letters and DELETE at 2.06f. The third is
     * twelve letter tiles kept as LetterTile[]. The fourth has 10: a blank, the space tile, six
     * letters, VALIDATE at 3.12f and a closing blank. Only this layout uses the no-argument
     * BlankTile constructor, so those blanks get whatever float that constructor supplies.
     */
    private static final TileWeight[][] hungarianRows = new TileWeight[][] {
            // TOP ROW
            new TileWeight[] {
                    new TileWeight.BlankTile(),
                    new TileWeight.LetterTile("TY"), new TileWeight.LetterTile("ZS"), new TileWeight.LetterTile("SZ"),
                    new TileWeight.LetterTile("GY"), new TileWeight.LetterTile("NY"), new TileWeight.LetterTile("CS"),
                    new TileWeight.LetterTile("LY"), new TileWeight.LetterTile("\u00d6"),
                    new TileWeight.LetterTile("\u00dc"), new TileWeight.LetterTile("\u00d3"),
                    new TileWeight.BlankTile() },
            // QWERTY ROW
            new TileWeight[] {
                    new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"),
                    new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"),
                    new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"),
                    new TileWeight.LetterTile("\u0150"), new TileWeight.LetterTile("\u00da"),
                    new TileWeight.KeyTile(ControlCode.DELETE, 2.06f) },
            // MIDDLE ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"),
                    new TileWeight.LetterTile("\u00c9"), new TileWeight.LetterTile("\u00c1"),
                    new TileWeight.LetterTile("\u0170") },
            // BOTTOM ROW
            new TileWeight[] {
                    new TileWeight.BlankTile(),
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("\u00cd"),
                    new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"),
                    new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 3.12f),
                    new TileWeight.BlankTile() }
    };

    /**
     * The top and middle rows are twelve letter tiles each, built as LetterTile[]. The 11-entry
     * bottom row adds space, eight letters, DELETE at 1.36f and VALIDATE at 1.7f. polishAltRows is
     * assigned this same reference, so both getters return one shared object.
     */
    private static final TileWeight[][] polishRows = new TileWeight[][] {
            // TOP ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("W"), new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"),
                    new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("U"),
                    new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"),
                    new TileWeight.LetterTile("\u017b"), new TileWeight.LetterTile("\u0179"),
                    new TileWeight.LetterTile("\u00d3") },
            // MIDDLE ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"),
                    new TileWeight.LetterTile("\u0141"), new TileWeight.LetterTile("\u0118"),
                    new TileWeight.LetterTile("\u0104") },
            // BOTTOM ROW
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("C"),
                    new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.LetterTile("\u015a"), new TileWeight.LetterTile("\u0143"),
                    new TileWeight.LetterTile("\u0106"),
                    new TileWeight.KeyTile(ControlCode.DELETE, 1.36f),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 1.7f) }
    };

    // Shares the same rows as polishRows.
    private static final TileWeight[][] polishAltRows = polishRows;

    /**
     * Each row has 9 entries: eight letters and DELETE on top, eight letters and one escaped
     * letter in the middle, and the space tile, seven letters and VALIDATE at the bottom. Neither
     * key passes a float.
     */
    private static final TileWeight[][] portugueseRows = new TileWeight[][] {
            // TOP ROW
            new TileWeight[] {
                    new TileWeight.LetterTile("Q"), new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"),
                    new TileWeight.LetterTile("T"), new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"),
                    new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"),
                    new TileWeight.KeyTile(ControlCode.DELETE) },
            // MIDDLE ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("L"),
                    new TileWeight.LetterTile("\u00c7") },
            // BOTTOM ROW
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("X"),
                    new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"),
                    new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE) }
    };

    /**
     * QWERTY-ordered, with no Q tile and no X tile in any row. Each of the three rows has 9
     * entries: nine letters on top, nine in the middle, and the space tile, six letters, DELETE
     * and VALIDATE at the bottom. Only the bottom row holds key tiles, so it alone is
     * TileWeight[].
     */
    private static final TileWeight[][] qwertyNoQxRows = new TileWeight[][] {
            // TOP ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("W"), new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"),
                    new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("U"),
                    new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P") },
            // MIDDLE ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L") },
            // BOTTOM ROW
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("C"),
                    new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"),
                    new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.DELETE),
                    new TileWeight.KeyTile(ControlCode.VALIDATE) }
    };

    /**
     * Three 9-entry rows. The bottom row is framed by BlankTile(0.5f) at each end around the space
     * tile, four letters, DELETE at 1.3f and VALIDATE at 1.76f. Its explicit floats sum to 0.5 +
     * 1.3 + 1.76 + 0.5 = 4.06f, and the five letter tiles use whatever LetterTile supplies. There
     * is no Q, Z, X or C tile.
     */
    private static final TileWeight[][] qwertyShortRows = new TileWeight[][] {
            new TileWeight.LetterTile[] { // top
                    new TileWeight.LetterTile("W"), new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"),
                    new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("U"),
                    new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P") },
            new TileWeight.LetterTile[] { // middle
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L") },
            new TileWeight[] { // bottom
                    new TileWeight.BlankTile(0.5f), new TileWeight.LetterTile(" "), new TileWeight.LetterTile("V"),
                    new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.DELETE, 1.3f), new TileWeight.KeyTile(ControlCode.VALIDATE, 1.76f),
                    new TileWeight.BlankTile(0.5f) }
    };

    private static final TileWeight[][] arabicPresentationRows = new TileWeight[][] {
            new TileWeight.LetterTile[] { // top
                    new TileWeight.LetterTile("\ufebd"), new TileWeight.LetterTile("\ufeb9"),
                    new TileWeight.LetterTile("\ufe99"), new TileWeight.LetterTile("\ufed5"),
                    new TileWeight.LetterTile("\ufed1"), new TileWeight.LetterTile("\ufecd"),
                    new TileWeight.LetterTile("\ufec9"), new TileWeight.LetterTile("\ufee9"),
                    new TileWeight.LetterTile("\ufea5"), new TileWeight.LetterTile("\ufea1"),
                    new TileWeight.LetterTile("\ufe9d") },
            new TileWeight[] { // middle
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("\ufeb5"),
                    new TileWeight.LetterTile("\ufeb1"), new TileWeight.LetterTile("\u064a"),
                    new TileWeight.LetterTile("\ufe8f"), new TileWeight.LetterTile("\ufedd"),
                    new TileWeight.LetterTile("\ufe8d"), new TileWeight.LetterTile("\ufe95"),
                    new TileWeight.LetterTile("\ufee5"), new TileWeight.LetterTile("\ufee1"),
                    new TileWeight.LetterTile("\ufed9"),
                    new TileWeight.KeyTile(ControlCode.DELETE) },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile("\ufec5"), new TileWeight.LetterTile("\ufec1"),
                    new TileWeight.LetterTile("\ufeab"), new TileWeight.LetterTile("\ufe89"),
                    new TileWeight.LetterTile("\ufe80"), new TileWeight.LetterTile("\ufea9"),
                    new TileWeight.LetterTile("\ufeaf"), new TileWeight.LetterTile("\ufe83"),
                    new TileWeight.LetterTile("\ufead"), new TileWeight.LetterTile("\ufeed"),
                    new TileWeight.LetterTile("\ufe85"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE) }
    };

    /**
     * Four rows. The first three are twelve letter tiles each, all LetterTile[], and the third
     * includes two tiles whose strings are two escaped characters long. The fourth has 13 entries:
     * BlankTile(0.75f), the space tile, five two-character tiles, one single-character tile,
     * BlankTile(0.05f), DELETE at 1.2f, BlankTile(0.05f), VALIDATE at 2.06f and BlankTile(0.75f).
     * Its blanks sum to 0.75 + 0.05 + 0.05 + 0.75 = 1.6f and its keys to 1.2 + 2.06 = 3.26f.
     */
    private static final TileWeight[][] arabicRows = new TileWeight[][] {
            new TileWeight.LetterTile[] { // top
                    new TileWeight.LetterTile("\u0636"), new TileWeight.LetterTile("\u0635"),
                    new TileWeight.LetterTile("\u062b"), new TileWeight.LetterTile("\u0642"),
                    new TileWeight.LetterTile("\u0641"), new TileWeight.LetterTile("\u0625"),
                    new TileWeight.LetterTile("\u063a"), new TileWeight.LetterTile("\u0639"),
                    new TileWeight.LetterTile("\u062e"), new TileWeight.LetterTile("\u062d"),
                    new TileWeight.LetterTile("\u062c"), new TileWeight.LetterTile("\u062f") },
            new TileWeight.LetterTile[] { // middle
                    new TileWeight.LetterTile("\u0634"), new TileWeight.LetterTile("\u0633"),
                    new TileWeight.LetterTile("\u064a"), new TileWeight.LetterTile("\u0628"),
                    new TileWeight.LetterTile("\u0644"), new TileWeight.LetterTile("\u0623"),
                    new TileWeight.LetterTile("\u0627"), new TileWeight.LetterTile("\u062a"),
                    new TileWeight.LetterTile("\u0646"), new TileWeight.LetterTile("\u0645"),
                    new TileWeight.LetterTile("\u0643"), new TileWeight.LetterTile("\u0637") },
            new TileWeight.LetterTile[] { // bottom
                    new TileWeight.LetterTile("\u0626"), new TileWeight.LetterTile("\u0621"),
                    new TileWeight.LetterTile("\u0624"), new TileWeight.LetterTile("\u0631"),
                    new TileWeight.LetterTile("\u0644\u0622"), new TileWeight.LetterTile("\u0644\u0627"),
                    new TileWeight.LetterTile("\u0622"), new TileWeight.LetterTile("\u0649"),
                    new TileWeight.LetterTile("\u0629"), new TileWeight.LetterTile("\u0648"),
                    new TileWeight.LetterTile("\u0632"), new TileWeight.LetterTile("\u0638") },
            new TileWeight[] { // quaternary
                    new TileWeight.BlankTile(0.75f), new TileWeight.LetterTile(" "),
                    new TileWeight.LetterTile("\u0647\u0640"), new TileWeight.LetterTile("\u064a\u0621"),
                    new TileWeight.LetterTile("\u0626\u0640"), new TileWeight.LetterTile("\u0644\u0625"),
                    new TileWeight.LetterTile("\u0644\u0623"), new TileWeight.LetterTile("\u0630"),
                    new TileWeight.BlankTile(0.05f), new TileWeight.KeyTile(ControlCode.DELETE, 1.2f), new TileWeight.BlankTile(0.05f),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 2.06f), new TileWeight.BlankTile(0.75f) }
    };

    /**
     * Like qwertyNoQxRows but without a V tile: the top and middle rows are nine letters each. The
     * bottom row holds only the space tile and five letters before DELETE at 1.36f and VALIDATE at
     * 1.7f, 8 entries in all. No Q, X or V tile appears in any row.
     */
    private static final TileWeight[][] qwertyNoQxvRows = new TileWeight[][] {
            new TileWeight.LetterTile[] { // top
                    new TileWeight.LetterTile("W"), new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"),
                    new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("U"),
                    new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P") },
            new TileWeight.LetterTile[] { // middle
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L") },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("C"),
                    new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.DELETE, 1.36f), new TileWeight.KeyTile(ControlCode.VALIDATE, 1.7f) }
    };

    /**
     * Matches qwertyRows entry for entry: 10, 10 and 9 entries, DELETE ending the middle row and
     * VALIDATE at 2.06f ending the bottom row. The arrays and tiles are built separately, though,
     * so the two getters return different objects and a change to one is not seen through the
     * other.
     */
    private static final TileWeight[][] qwertyAltRows = new TileWeight[][] {
            new TileWeight.LetterTile[] { // top
                    new TileWeight.LetterTile("Q"), new TileWeight.LetterTile("W"), new TileWeight.LetterTile("E"),
                    new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"),
                    new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"),
                    new TileWeight.LetterTile("P") },
            new TileWeight[] { // middle
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"),
                    new TileWeight.KeyTile(ControlCode.DELETE) },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("X"),
                    new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"),
                    new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 2.06f) }
    };

    /**
     * All three rows have 10 entries. The middle row ends with DELETE. The bottom row places a
     * two-letter "IJ" tile right after the space tile, ahead of Z through M, and ends with
     * VALIDATE at the default float.
     */
    private static final TileWeight[][] dutchRows = new TileWeight[][] {
            new TileWeight.LetterTile[] { // top
                    new TileWeight.LetterTile("Q"), new TileWeight.LetterTile("W"), new TileWeight.LetterTile("E"),
                    new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"),
                    new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"),
                    new TileWeight.LetterTile("P") },
            new TileWeight[] { // middle
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"),
                    new TileWeight.KeyTile(ControlCode.DELETE) },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("IJ"), new TileWeight.LetterTile("Z"),
                    new TileWeight.LetterTile("X"), new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"),
                    new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE) }
    };

    /**
     * The top row has 11 entries: eight ASCII letters, two escaped letters and DELETE, so it is
     * TileWeight[]. The middle row is eleven letter tiles: nine letters and two escaped letters.
     * The bottom row has 10: space, six letters, two escaped letters and VALIDATE at 2.06f. No
     * tile holds Q, W or X.
     */
    private static final TileWeight[][] turkishRows = new TileWeight[][] {
            // TOP ROW
            new TileWeight[] {
                    new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"),
                    new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"),
                    new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"),
                    new TileWeight.LetterTile("\u011e"), new TileWeight.LetterTile("\u00dc"),
                    new TileWeight.KeyTile(ControlCode.DELETE) },
            // MIDDLE ROW
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"),
                    new TileWeight.LetterTile("\u015e"), new TileWeight.LetterTile("\u0130") },
            // BOTTOM ROW
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("C"),
                    new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"),
                    new TileWeight.LetterTile("M"),
                    new TileWeight.LetterTile("\u00d6"), new TileWeight.LetterTile("\u00c7"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 2.06f) }
    };

    /**
     * All three rows have 10 entries. DELETE closes the top row and VALIDATE the bottom row, each
     * after one escaped letter and each at the default float. The middle row is ten letter tiles.
     * No Q or W tile is present.
     */
    private static final TileWeight[][] norwegianRows = new TileWeight[][] {
            new TileWeight[] { // top
                    new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"),
                    new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"),
                    new TileWeight.LetterTile("\u00c5"), new TileWeight.KeyTile(ControlCode.DELETE) },
            new TileWeight.LetterTile[] { // middle
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"), new TileWeight.LetterTile("F"),
                    new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"), new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"),
                    new TileWeight.LetterTile("L"), new TileWeight.LetterTile("\u00c6") },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("X"), new TileWeight.LetterTile("C"),
                    new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.LetterTile("\u00d8"), new TileWeight.KeyTile(ControlCode.VALIDATE) }
    };

    /**
     * The top row has 11 entries: nine letters W to P, one escaped letter and DELETE. The middle
     * row is 11 letter tiles: nine letters and two escaped letters. The bottom row has 9: space,
     * seven letters and VALIDATE at 3.12f. Unlike norwegianRows, this layout has a W tile.
     */
    private static final TileWeight[][] danishRows = new TileWeight[][] {
            new TileWeight[] { // top
                    new TileWeight.LetterTile("W"), new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"),
                    new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"),
                    new TileWeight.LetterTile("P"), new TileWeight.LetterTile("\u00c5"), new TileWeight.KeyTile(ControlCode.DELETE) },
            new TileWeight.LetterTile[] { // middle
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"), new TileWeight.LetterTile("F"),
                    new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"), new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"),
                    new TileWeight.LetterTile("L"), new TileWeight.LetterTile("\u00c6"), new TileWeight.LetterTile("\u00d8") },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("X"), new TileWeight.LetterTile("C"),
                    new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 3.12f) }
    };

    /**
     * The first row is written as a bare brace initializer. Inside new TileWeight[][] Java gives
     * it the element type TileWeight[], so it can hold the DELETE KeyTile without naming the array
     * type. The middle row is eight letters followed by the space tile, as a LetterTile[]. The
     * bottom row is six letters and VALIDATE at 3.12f, so the row sizes are 9, 9 and 7.
     */
    private static final TileWeight[][] qwertzShortRows = new TileWeight[][] {
            { new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Z"),
                    new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"),
                    new TileWeight.KeyTile(ControlCode.DELETE) },
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"), new TileWeight.LetterTile("F"),
                    new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"), new TileWeight.LetterTile("J"), new TileWeight.LetterTile("L"),
                    new TileWeight.LetterTile(" ") },
            new TileWeight[] {
                    new TileWeight.LetterTile("X"), new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"),
                    new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 3.12f) }
    };

    /**
     * Four rows of 11 entries each. The first is eleven escaped letters, and the second is eight
     * ASCII letters and three escaped letters; both are LetterTile[]. The third row, A to L plus
     * one escaped letter, ends with DELETE. The fourth has space, seven letters, two escaped
     * letters and VALIDATE. Both keys use the default float.
     */
    private static final TileWeight[][] slovakRows = new TileWeight[][] {
            new TileWeight.LetterTile[] { // top
                    new TileWeight.LetterTile("\u013d"), new TileWeight.LetterTile("\u0160"), new TileWeight.LetterTile("\u010c"),
                    new TileWeight.LetterTile("\u0164"), new TileWeight.LetterTile("\u017d"), new TileWeight.LetterTile("\u00dd"),
                    new TileWeight.LetterTile("\u00c1"), new TileWeight.LetterTile("\u00cd"), new TileWeight.LetterTile("\u00c9"),
                    new TileWeight.LetterTile("\u010e"), new TileWeight.LetterTile("\u00d3") },
            new TileWeight.LetterTile[] { // middle
                    new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"),
                    new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"),
                    new TileWeight.LetterTile("\u00da"), new TileWeight.LetterTile("\u00c4"), new TileWeight.LetterTile("\u0139") },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"), new TileWeight.LetterTile("F"),
                    new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"), new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"),
                    new TileWeight.LetterTile("L"), new TileWeight.LetterTile("\u00d4"), new TileWeight.KeyTile(ControlCode.DELETE) },
            new TileWeight[] { // quaternary
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("X"), new TileWeight.LetterTile("C"),
                    new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.LetterTile("\u0147"), new TileWeight.LetterTile("\u0154"), new TileWeight.KeyTile(ControlCode.VALIDATE) }
    };

    /**
     * The first row is slovakRows' first row with one more escaped letter appended, 12 tiles;
     * slovakRows holds that escape at the end of its second row. The second row here is the full Q
     * to P run plus two escaped letters, also 12 tiles. The last two rows match slovakRows except
     * that DELETE and VALIDATE each pass 2.06f.
     */
    private static final TileWeight[][] slovakAltRows = new TileWeight[][] {
            new TileWeight.LetterTile[] { // top
                    new TileWeight.LetterTile("\u013d"), new TileWeight.LetterTile("\u0160"), new TileWeight.LetterTile("\u010c"),
                    new TileWeight.LetterTile("\u0164"), new TileWeight.LetterTile("\u017d"), new TileWeight.LetterTile("\u00dd"),
                    new TileWeight.LetterTile("\u00c1"), new TileWeight.LetterTile("\u00cd"), new TileWeight.LetterTile("\u00c9"),
                    new TileWeight.LetterTile("\u010e"), new TileWeight.LetterTile("\u00d3"), new TileWeight.LetterTile("\u0139") },
            new TileWeight.LetterTile[] { // middle
                    new TileWeight.LetterTile("Q"), new TileWeight.LetterTile("W"), new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"),
                    new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"),
                    new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"), new TileWeight.LetterTile("\u00da"), new TileWeight.LetterTile("\u00c4") },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"), new TileWeight.LetterTile("F"),
                    new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"), new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"),
                    new TileWeight.LetterTile("L"), new TileWeight.LetterTile("\u00d4"), new TileWeight.KeyTile(ControlCode.DELETE, 2.06f) },
            new TileWeight[] { // quaternary
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("X"), new TileWeight.LetterTile("C"),
                    new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.LetterTile("\u0147"), new TileWeight.LetterTile("\u0154"), new TileWeight.KeyTile(ControlCode.VALIDATE, 2.06f) }
    };

    /**
     * Three rows of 10 entries. The space tile opens the middle row, which holds only letter tiles
     * and so is a LetterTile[]. The top row ends with an escaped letter and then DELETE at the
     * default float. The bottom row is framed by BlankTile(0.5f) at each end around five letters,
     * two escaped letters and VALIDATE at 2.06f.
     */
    private static final TileWeight[][] slovenianRows = new TileWeight[][] {
            new TileWeight[] { // top
                    new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Z"),
                    new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"),
                    new TileWeight.LetterTile("\u0160"), new TileWeight.KeyTile(ControlCode.DELETE) },
            new TileWeight.LetterTile[] { // middle
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"), new TileWeight.LetterTile("J"),
                    new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L") },
            new TileWeight[] { // bottom
                    new TileWeight.BlankTile(0.5f), new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"),
                    new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"), new TileWeight.LetterTile("\u010c"), new TileWeight.LetterTile("\u017d"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 2.06f), new TileWeight.BlankTile(0.5f) }
    };

    /**
     * Four rows. The first two are all letters, 11 tiles each. The third has 11 entries: nine
     * letters, one escaped letter and DELETE. The fourth has 9: space, seven letters and VALIDATE
     * at 3.12f. Only the last two rows hold key tiles, so only they need TileWeight[].
     */
    private static final TileWeight[][] czechRows = new TileWeight[][] {
            new TileWeight.LetterTile[] { // top
                    new TileWeight.LetterTile("\u011a"), new TileWeight.LetterTile("\u0160"), new TileWeight.LetterTile("\u010c"),
                    new TileWeight.LetterTile("\u0158"), new TileWeight.LetterTile("\u017d"), new TileWeight.LetterTile("\u00dd"),
                    new TileWeight.LetterTile("\u00c1"), new TileWeight.LetterTile("\u00cd"), new TileWeight.LetterTile("\u00c9"),
                    new TileWeight.LetterTile("\u0147"), new TileWeight.LetterTile("\u00d3") },
            new TileWeight.LetterTile[] { // middle
                    new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Z"),
                    new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"),
                    new TileWeight.LetterTile("\u00da"), new TileWeight.LetterTile("\u0164"), new TileWeight.LetterTile("\u010e") },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"), new TileWeight.LetterTile("F"),
                    new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"), new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"),
                    new TileWeight.LetterTile("L"), new TileWeight.LetterTile("\u016e"), new TileWeight.KeyTile(ControlCode.DELETE) },
            new TileWeight[] { // quaternary
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("X"), new TileWeight.LetterTile("C"),
                    new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 3.12f) }
    };

    /**
     * The first three rows repeat czechRows tile for tile, built as new objects. The fourth row
     * puts a two-letter "CH" tile after the space and has no X tile: space, "CH", Y, C, V, B, N, M
     * and VALIDATE at 3.12f. Row sizes stay 11, 11, 11 and 9.
     */
    private static final TileWeight[][] czechAltRows = new TileWeight[][] {
            new TileWeight.LetterTile[] { // top
                    new TileWeight.LetterTile("\u011a"), new TileWeight.LetterTile("\u0160"), new TileWeight.LetterTile("\u010c"),
                    new TileWeight.LetterTile("\u0158"), new TileWeight.LetterTile("\u017d"), new TileWeight.LetterTile("\u00dd"),
                    new TileWeight.LetterTile("\u00c1"), new TileWeight.LetterTile("\u00cd"), new TileWeight.LetterTile("\u00c9"),
                    new TileWeight.LetterTile("\u0147"), new TileWeight.LetterTile("\u00d3") },
            new TileWeight.LetterTile[] { // middle
                    new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Z"),
                    new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"),
                    new TileWeight.LetterTile("\u00da"), new TileWeight.LetterTile("\u0164"), new TileWeight.LetterTile("\u010e") },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"), new TileWeight.LetterTile("F"),
                    new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"), new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"),
                    new TileWeight.LetterTile("L"), new TileWeight.LetterTile("\u016e"), new TileWeight.KeyTile(ControlCode.DELETE) },
            new TileWeight[] { // quaternary
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("CH"), new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("C"),
                    new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 3.12f) }
    };

    /**
     * The top row has 10 entries: eight letters, one escaped letter and DELETE at 2.06f. The
     * middle row is eleven letter tiles: nine letters and two escaped letters. The bottom row has
     * 9: space, seven letters and VALIDATE at 3.12f. DELETE carries an explicit float here, while
     * norwegianRows uses the one-argument constructor for it.
     */
    private static final TileWeight[][] swedishRows = new TileWeight[][] {
            new TileWeight[] {
                    new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"),
                    new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"),
                    new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"), new TileWeight.LetterTile("\u00c5"),
                    new TileWeight.KeyTile(ControlCode.DELETE, 2.06f) },
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"),
                    new TileWeight.LetterTile("\u00d6"), new TileWeight.LetterTile("\u00c4") },
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("X"),
                    new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"),
                    new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 3.12f) }
    };

    /**
     * Three rows of 12 entries each. The top row is twelve letter tiles (LetterTile[]). The middle
     * row is eleven letters followed by DELETE. The bottom row is the space tile, ten letters and
     * VALIDATE. Both keys use the default float.
     */
    private static final TileWeight[][] russianRows = new TileWeight[][] {
            new TileWeight.LetterTile[] { // top
                    new TileWeight.LetterTile("\u0419"), new TileWeight.LetterTile("\u0426"), new TileWeight.LetterTile("\u0423"),
                    new TileWeight.LetterTile("\u041a"), new TileWeight.LetterTile("E"), new TileWeight.LetterTile("\u041d"),
                    new TileWeight.LetterTile("\u0413"), new TileWeight.LetterTile("\u0428"), new TileWeight.LetterTile("\u0429"),
                    new TileWeight.LetterTile("\u0417"), new TileWeight.LetterTile("\u0425"), new TileWeight.LetterTile("\u042a") },
            new TileWeight[] { // middle
                    new TileWeight.LetterTile("\u0424"), new TileWeight.LetterTile("\u042b"), new TileWeight.LetterTile("B"),
                    new TileWeight.LetterTile("\u0410"), new TileWeight.LetterTile("\u041f"), new TileWeight.LetterTile("\u0420"),
                    new TileWeight.LetterTile("\u041e"), new TileWeight.LetterTile("\u041b"), new TileWeight.LetterTile("\u0414"),
                    new TileWeight.LetterTile("\u0416"), new TileWeight.LetterTile("\u042d"),
                    new TileWeight.KeyTile(ControlCode.DELETE) },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("\u00cb"), new TileWeight.LetterTile("\u042f"),
                    new TileWeight.LetterTile("\u0427"), new TileWeight.LetterTile("\u0421"), new TileWeight.LetterTile("\u041c"),
                    new TileWeight.LetterTile("\u0418"), new TileWeight.LetterTile("\u0422"), new TileWeight.LetterTile("\u042c"),
                    new TileWeight.LetterTile("\u0411"), new TileWeight.LetterTile("\u042e"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE) }
    };

    /**
     * The top row has 13 entries: twelve escaped letters, then DELETE. The middle row is thirteen
     * letter tiles: eleven escaped letters, an apostrophe tile and the space tile, so the
     * apostrophe is entered like any other letter. The bottom row has 11: ten escaped letters and
     * VALIDATE at 3.12f, with no space tile in that row.
     */
    private static final TileWeight[][] ukrainianRows = new TileWeight[][] {
            new TileWeight[] { // top
                    new TileWeight.LetterTile("\u0419"), new TileWeight.LetterTile("\u0426"), new TileWeight.LetterTile("\u0423"),
                    new TileWeight.LetterTile("\u041a"), new TileWeight.LetterTile("\u0415"), new TileWeight.LetterTile("\u041d"),
                    new TileWeight.LetterTile("\u0413"), new TileWeight.LetterTile("\u0428"), new TileWeight.LetterTile("\u0429"),
                    new TileWeight.LetterTile("\u0417"), new TileWeight.LetterTile("\u0425"), new TileWeight.LetterTile("\u0407"),
                    new TileWeight.KeyTile(ControlCode.DELETE) },
            new TileWeight.LetterTile[] { // middle
                    new TileWeight.LetterTile("\u0424"), new TileWeight.LetterTile("\u0406"), new TileWeight.LetterTile("\u0412"),
                    new TileWeight.LetterTile("\u0410"), new TileWeight.LetterTile("\u041f"), new TileWeight.LetterTile("\u0420"),
                    new TileWeight.LetterTile("\u041e"), new TileWeight.LetterTile("\u041b"), new TileWeight.LetterTile("\u0414"),
                    new TileWeight.LetterTile("\u0416"), new TileWeight.LetterTile("\u0404"), new TileWeight.LetterTile("'"),
                    new TileWeight.LetterTile(" ") },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile("\u0490"), new TileWeight.LetterTile("\u042f"), new TileWeight.LetterTile("\u0427"),
                    new TileWeight.LetterTile("\u0421"), new TileWeight.LetterTile("\u041c"), new TileWeight.LetterTile("\u0418"),
                    new TileWeight.LetterTile("\u0422"), new TileWeight.LetterTile("\u042c"), new TileWeight.LetterTile("\u0411"),
                    new TileWeight.LetterTile("\u042e"), new TileWeight.KeyTile(ControlCode.VALIDATE, 3.12f) }
    };

    /**
     * Row sizes are 9, 9 and 6. The top row runs A Z E R T Y I O P, and the middle row S to M
     * without A. The bottom row holds only the space tile and three letters before DELETE at 2.06f
     * and VALIDATE at 3.12f. The two key floats add up to 5.18f, the same sum as hungarianRows'
     * DELETE and VALIDATE.
     */
    private static final TileWeight[][] azertyShortRows = new TileWeight[][] {
            new TileWeight.LetterTile[] { // top
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("E"),
                    new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"),
                    new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P") },
            new TileWeight.LetterTile[] { // middle
                    new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"), new TileWeight.LetterTile("F"),
                    new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"), new TileWeight.LetterTile("J"),
                    new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"), new TileWeight.LetterTile("M") },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"),
                    new TileWeight.LetterTile("N"), new TileWeight.KeyTile(ControlCode.DELETE, 2.06f),
                    new TileWeight.KeyTile(ControlCode.VALIDATE, 3.12f) }
    };

    /**
     * Each row has 9 entries. The top row is eight letters and one escaped letter, and the middle
     * row is A to L. The bottom row is space, five letters, one escaped letter, DELETE and
     * VALIDATE. Both keys use the default float.
     */
    private static final TileWeight[][] finnishRows = new TileWeight[][] {
            new TileWeight.LetterTile[] { // top
                    new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"),
                    new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"),
                    new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"), new TileWeight.LetterTile("\u00d6") },
            new TileWeight.LetterTile[] { // middle
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L") },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"),
                    new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.LetterTile("\u00c4"), new TileWeight.KeyTile(ControlCode.DELETE),
                    new TileWeight.KeyTile(ControlCode.VALIDATE) }
    };

    /**
     * The top row is W to P followed by DELETE, 10 entries. The middle row is A to L plus one
     * escaped letter, 10 letter tiles. The bottom row has 8: space, five letters, one escaped
     * letter and VALIDATE at 3.12f. The escape that ends finnishRows' top row ends the middle row
     * here, and DELETE sits in the top row.
     */
    private static final TileWeight[][] finnishAltRows = new TileWeight[][] {
            new TileWeight[] { // top
                    new TileWeight.LetterTile("W"), new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"),
                    new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("U"),
                    new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"),
                    new TileWeight.KeyTile(ControlCode.DELETE) },
            new TileWeight.LetterTile[] { // middle
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"),
                    new TileWeight.LetterTile("\u00d6") },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"),
                    new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.LetterTile("\u00c4"), new TileWeight.KeyTile(ControlCode.VALIDATE, 3.12f) }
    };

    /**
     * The top row is W to P plus one escaped letter (10 tiles), and the middle row is A to L plus
     * one escaped letter (10 tiles); both are LetterTile[]. The bottom row has 9 entries: space,
     * five letters, one escaped letter, DELETE at 1.36f and VALIDATE at 1.7f. The escapes that end
     * the middle and bottom rows in norwegianRows trade places here.
     */
    private static final TileWeight[][] norwegianAltRows = new TileWeight[][] {
            new TileWeight.LetterTile[] { // top
                    new TileWeight.LetterTile("W"), new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"),
                    new TileWeight.LetterTile("T"), new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("U"),
                    new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"),
                    new TileWeight.LetterTile("\u00c5") },
            new TileWeight.LetterTile[] { // middle
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"),
                    new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"),
                    new TileWeight.LetterTile("\u00d8") },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("C"), new TileWeight.LetterTile("V"),
                    new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"),
                    new TileWeight.LetterTile("\u00c6"),
                    new TileWeight.KeyTile(ControlCode.DELETE, 1.36f), new TileWeight.KeyTile(ControlCode.VALIDATE, 1.7f) }
    };

    /**
     * All three rows have 11 entries: ten letter tiles and DELETE on top, eleven letter tiles in
     * the middle, and space, nine letters and VALIDATE at the bottom. Both keys use the default
     * float.
     */
    private static final TileWeight[][] bulgarianRows = new TileWeight[][] {
            new TileWeight[] { // top
                    new TileWeight.LetterTile("\u0423"), new TileWeight.LetterTile("E"), new TileWeight.LetterTile("\u0418"),
                    new TileWeight.LetterTile("\u0428"), new TileWeight.LetterTile("\u0429"), new TileWeight.LetterTile("\u041a"),
                    new TileWeight.LetterTile("C"), new TileWeight.LetterTile("\u0414"), new TileWeight.LetterTile("\u0417"),
                    new TileWeight.LetterTile("\u0426"), new TileWeight.KeyTile(ControlCode.DELETE) },
            new TileWeight.LetterTile[] { // middle
                    new TileWeight.LetterTile("\u042c"), new TileWeight.LetterTile("\u042f"), new TileWeight.LetterTile("A"),
                    new TileWeight.LetterTile("O"), new TileWeight.LetterTile("\u0416"), new TileWeight.LetterTile("\u0413"),
                    new TileWeight.LetterTile("T"), new TileWeight.LetterTile("H"), new TileWeight.LetterTile("B"),
                    new TileWeight.LetterTile("M"), new TileWeight.LetterTile("\u0427") },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("\u042e"), new TileWeight.LetterTile("\u0419"),
                    new TileWeight.LetterTile("\u042a"), new TileWeight.LetterTile("\u0424"), new TileWeight.LetterTile("\u0425"),
                    new TileWeight.LetterTile("\u041f"), new TileWeight.LetterTile("P"), new TileWeight.LetterTile("\u041b"),
                    new TileWeight.LetterTile("\u0411"), new TileWeight.KeyTile(ControlCode.VALIDATE) }
    };

    /**
     * All three rows have 10 entries. The top row is seven letters, two escaped letters and
     * DELETE. The middle row is ten letter tiles, with an escaped letter between S and D. The
     * bottom row is space, five ASCII letters, three escaped letters and VALIDATE at the default
     * float.
     */
    private static final TileWeight[][] estonianRows = new TileWeight[][] {
            new TileWeight[] {
                    new TileWeight.LetterTile("E"), new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"),
                    new TileWeight.LetterTile("U"), new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"),
                    new TileWeight.LetterTile("P"), new TileWeight.LetterTile("\u00dc"), new TileWeight.LetterTile("\u00d5"),
                    new TileWeight.KeyTile(ControlCode.DELETE) },
            new TileWeight.LetterTile[] {
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("\u0160"),
                    new TileWeight.LetterTile("D"), new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"),
                    new TileWeight.LetterTile("H"), new TileWeight.LetterTile("J"), new TileWeight.LetterTile("K"),
                    new TileWeight.LetterTile("L") },
            new TileWeight[] {
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("Z"), new TileWeight.LetterTile("\u017d"),
                    new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"), new TileWeight.LetterTile("N"),
                    new TileWeight.LetterTile("M"), new TileWeight.LetterTile("\u00d6"), new TileWeight.LetterTile("\u00c4"),
                    new TileWeight.KeyTile(ControlCode.VALIDATE) }
    };

    /**
     * The top row is twelve letter tiles, with ASCII and escaped letters interleaved. The middle
     * row has 12 entries: eleven letter tiles, then DELETE. The bottom row has 11: space, five
     * letters, four escaped letters and VALIDATE at 2.06f.
     */
    private static final TileWeight[][] icelandicRows = new TileWeight[][] {
            new TileWeight.LetterTile[] { // top
                    new TileWeight.LetterTile("E"), new TileWeight.LetterTile("\u00c9"), new TileWeight.LetterTile("R"), new TileWeight.LetterTile("T"),
                    new TileWeight.LetterTile("Y"), new TileWeight.LetterTile("\u00dd"), new TileWeight.LetterTile("U"), new TileWeight.LetterTile("\u00da"),
                    new TileWeight.LetterTile("I"), new TileWeight.LetterTile("O"), new TileWeight.LetterTile("P"), new TileWeight.LetterTile("\u00d0") },
            new TileWeight[] { // middle
                    new TileWeight.LetterTile("A"), new TileWeight.LetterTile("\u00c1"), new TileWeight.LetterTile("S"), new TileWeight.LetterTile("D"),
                    new TileWeight.LetterTile("F"), new TileWeight.LetterTile("G"), new TileWeight.LetterTile("H"), new TileWeight.LetterTile("J"),
                    new TileWeight.LetterTile("K"), new TileWeight.LetterTile("L"), new TileWeight.LetterTile("\u00c6"), new TileWeight.KeyTile(ControlCode.DELETE) },
            new TileWeight[] { // bottom
                    new TileWeight.LetterTile(" "), new TileWeight.LetterTile("X"), new TileWeight.LetterTile("V"), new TileWeight.LetterTile("B"),
                    new TileWeight.LetterTile("N"), new TileWeight.LetterTile("M"), new TileWeight.LetterTile("\u00de"), new TileWeight.LetterTile("\u00cd"),
                    new TileWeight.LetterTile("\u00d3"), new TileWeight.LetterTile("\u00d6"), new TileWeight.KeyTile(ControlCode.VALIDATE, 2.06f) }
    };

    /**
     * Returns the field's array itself, not a copy. Each caller gets the same outer array, row
     * arrays and tile objects, so writing into them changes the layout for every later caller.
     * Like every getter here, it is static final, which in Java stops a subclass of this abstract
     * class from declaring a static method with the same signature.
     */
    public static final TileWeight[][] getNorwegianAltRows() {
        return norwegianAltRows;
    }

    /**
     * Returns polishRows (rows of 12, 12 and 11 entries), the same object that getPolishAltRows
     * returns.
     */
    public static final TileWeight[][] getPolishRows() {
        return polishRows;
    }

    /**
     * Returns polishAltRows, which holds the polishRows reference, so the result is identical (==)
     * to getPolishRows().
     */
    public static final TileWeight[][] getPolishAltRows() {
        return polishAltRows;
    }

    /**
     * Returns portugueseRows, three rows of 9 entries each with DELETE in the top row.
     */
    public static final TileWeight[][] getPortugueseRows() {
        return portugueseRows;
    }

    /**
     * Returns qwertzShortRows, whose rows have 9, 9 and 7 entries, with the space tile ending the
     * middle row.
     */
    public static final TileWeight[][] getQwertzShortRows() {
        return qwertzShortRows;
    }

    /**
     * Returns russianRows, three 12-entry rows with DELETE in the middle row.
     */
    public static final TileWeight[][] getRussianRows() {
        return russianRows;
    }

    /**
     * Returns slovakRows, four rows of 11 entries, with DELETE in the third row and VALIDATE in
     * the fourth.
     */
    public static final TileWeight[][] getSlovakRows() {
        return slovakRows;
    }

    /**
     * Returns slovakAltRows: four rows of 12, 12, 11 and 11 entries, both keys at 2.06f.
     */
    public static final TileWeight[][] getSlovakAltRows() {
        return slovakAltRows;
    }

    /**
     * Returns slovenianRows, three 10-entry rows with the space tile opening the middle row.
     */
    public static final TileWeight[][] getSlovenianRows() {
        return slovenianRows;
    }

    /**
     * Returns spanishAltRows, which has no multi-character tiles; rows of 10, 10 and 9 entries.
     */
    public static final TileWeight[][] getSpanishAltRows() {
        return spanishAltRows;
    }

    /**
     * Returns spanishRows, whose "CH", "LL" and "RR" tiles carry two-character strings.
     */
    public static final TileWeight[][] getSpanishRows() {
        return spanishRows;
    }

    /**
     * Returns spanishThirdRows: spanishRows without the "RR" tile, as separate objects.
     */
    public static final TileWeight[][] getSpanishThirdRows() {
        return spanishThirdRows;
    }

    /**
     * Returns spanishFourthRows, the layout whose DELETE and VALIDATE both sit in the bottom row.
     */
    public static final TileWeight[][] getSpanishFourthRows() {
        return spanishFourthRows;
    }

    /**
     * Returns swedishRows: rows of 10, 11 and 9 entries, DELETE at 2.06f and VALIDATE at 3.12f.
     */
    public static final TileWeight[][] getSwedishRows() {
        return swedishRows;
    }

    /**
     * Returns turkishRows: rows of 11, 11 and 10 entries, with DELETE ending the top row.
     */
    public static final TileWeight[][] getTurkishRows() {
        return turkishRows;
    }

    /**
     * Returns ukrainianRows, whose middle row carries an apostrophe tile and the space tile.
     */
    public static final TileWeight[][] getUkrainianRows() {
        return ukrainianRows;
    }

    /**
     * Returns qwertyNoQxvRows, which has no Q, X or V tile; its bottom row has 8 entries.
     */
    public static final TileWeight[][] getQwertyNoQxvRows() {
        return qwertyNoQxvRows;
    }

    /**
     * Returns qwertyShortRows, whose bottom row is framed by two BlankTile(0.5f) entries.
     */
    public static final TileWeight[][] getQwertyShortRows() {
        return qwertyShortRows;
    }

    /**
     * Returns arabicRows, the four-row layout whose last row mixes four blanks, two keys and seven
     * letter tiles.
     */
    public static final TileWeight[][] getArabicRows() {
        return arabicRows;
    }

    /**
     * Returns arabicPresentationRows, three rows of 11, 12 and 12 entries built from a different
     * set of escapes than arabicRows.
     */
    public static final TileWeight[][] getArabicPresentationRows() {
        return arabicPresentationRows;
    }

    /**
     * Returns bulgarianRows, three rows of 11 entries with DELETE ending the top row.
     */
    public static final TileWeight[][] getBulgarianRows() {
        return bulgarianRows;
    }

    /**
     * Returns czechAltRows: czechRows with "CH" in place of X in the fourth row, built as separate
     * objects.
     */
    public static final TileWeight[][] getCzechAltRows() {
        return czechAltRows;
    }

    /**
     * Returns czechRows, four rows of 11, 11, 11 and 9 entries.
     */
    public static final TileWeight[][] getCzechRows() {
        return czechRows;
    }

    /**
     * Returns norwegianRows, three 10-entry rows with no Q or W tile.
     */
    public static final TileWeight[][] getNorwegianRows() {
        return norwegianRows;
    }

    /**
     * Returns danishRows: rows of 11, 11 and 9 entries, VALIDATE at 3.12f.
     */
    public static final TileWeight[][] getDanishRows() {
        return danishRows;
    }

    /**
     * Returns qwertyRows. getQwertyAltRows returns equal content but different objects, so an ==
     * check between the two results is false.
     */
    public static final TileWeight[][] getQwertyRows() {
        return qwertyRows;
    }

    /**
     * Returns estonianRows, three 10-entry rows with both keys at the default float.
     */
    public static final TileWeight[][] getEstonianRows() {
        return estonianRows;
    }

    /**
     * Returns finnishRows, three 9-entry rows with both keys in the bottom row.
     */
    public static final TileWeight[][] getFinnishRows() {
        return finnishRows;
    }

    /**
     * Returns finnishAltRows: rows of 10, 10 and 8 entries, with DELETE moved to the top row.
     */
    public static final TileWeight[][] getFinnishAltRows() {
        return finnishAltRows;
    }

    /**
     * Returns azertyRows: rows of 10, 10 and 9 entries, with DELETE at 1.36f and VALIDATE at 1.7f.
     */
    public static final TileWeight[][] getAzertyRows() {
        return azertyRows;
    }

    /**
     * Returns germanRows, whose two letter rows hold 11 tiles each.
     */
    public static final TileWeight[][] getGermanRows() {
        return germanRows;
    }

    /**
     * Returns greekRows, three 9-entry rows in which every letter is a Unicode escape.
     */
    public static final TileWeight[][] getGreekRows() {
        return greekRows;
    }

    /**
     * Returns croatianRows, three 11-entry rows, three of whose tiles hold two-character strings.
     */
    public static final TileWeight[][] getCroatianRows() {
        return croatianRows;
    }

    /**
     * Returns hungarianRows, the only layout here built with no-argument BlankTile entries; it has
     * four rows.
     */
    public static final TileWeight[][] getHungarianRows() {
        return hungarianRows;
    }

    /**
     * Returns qwertyNoQxRows, three 9-entry rows without Q or X tiles.
     */
    public static final TileWeight[][] getQwertyNoQxRows() {
        return qwertyNoQxRows;
    }

    /**
     * Returns icelandicRows: rows of 12, 12 and 11 entries, VALIDATE at 2.06f.
     */
    public static final TileWeight[][] getIcelandicRows() {
        return icelandicRows;
    }

    /**
     * Returns italianAltRows, which holds the italianRows reference, so the result is the same
     * object getItalianRows returns.
     */
    public static final TileWeight[][] getItalianAltRows() {
        return italianAltRows;
    }

    /**
     * Returns italianRows, three rows of exactly 8 entries, shared with getItalianAltRows.
     */
    public static final TileWeight[][] getItalianRows() {
        return italianRows;
    }

    /**
     * Returns lithuanianRows: rows of 12, 12 and 11 entries, with DELETE at 1.36f and VALIDATE at
     * 1.7f.
     */
    public static final TileWeight[][] getLithuanianRows() {
        return lithuanianRows;
    }

    /**
     * Returns latvianRows, three 12-entry rows with both keys at the end of the bottom row.
     */
    public static final TileWeight[][] getLatvianRows() {
        return latvianRows;
    }

    /**
     * Returns azertyShortRows, whose bottom row has just 6 entries: space, three letters and both
     * keys.
     */
    public static final TileWeight[][] getAzertyShortRows() {
        return azertyShortRows;
    }

    /**
     * Returns dutchRows, three 10-entry rows with the two-letter "IJ" tile after the space.
     */
    public static final TileWeight[][] getDutchRows() {
        return dutchRows;
    }

    /**
     * Returns qwertyAltRows: the same content as qwertyRows, held in separate arrays, so writing
     * into one leaves the other unchanged.
     */
    public static final TileWeight[][] getQwertyAltRows() {
        return qwertyAltRows;
    }
}
