/*
 * Presenter for an ExportViewBase that declares no members, so all behaviour comes from
 * ViewPresenter.
 */
package app.export;

import app.view.ViewPresenter;

final public class ExportViewImpl extends ViewPresenter<ExportViewBase>
        implements ExportViewListenerBase {
}
