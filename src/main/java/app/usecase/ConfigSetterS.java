/*
 * Assigns a DictionaryImporter directly to a DictionaryLookup's dictionaryManager field.
 */
package app.usecase;

import app.game.DictionaryImporter;

public abstract class ConfigSetterS {
    public static void setDictionaryManager(DictionaryLookup dictionaryLookup, DictionaryImporter arg) {
        dictionaryLookup.dictionaryManager = arg;
    }
}
