/*
 * Memberless BasePresenter subtype; the activity's injected presenter has this type.
 */
package net.weltanex.belotescore.ui.activity.gamemanagement;

import app.view.BasePresenter;

public interface GameManagementView extends BasePresenter {

}
