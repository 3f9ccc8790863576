/*
 * Adds no behavior to FileProvider; all of its logic comes from the androidx base class.
 */
package net.weltanex.belotescore.business.provider;

import androidx.core.content.FileProvider;

public final class GenericFileProvider extends FileProvider
{
}
