/*
 * Base for activities that need no presenter: each activity is its own BoardView, so getView()
 * returns the activity and getBasePresenter() returns null.
 */
package net.weltanex.belotescore.base;

import app.view.BasePresenter;

import androidx.viewbinding.ViewBinding;

import app.view.BoardView;

public abstract class ASimpleBaseActivity<B extends ViewBinding> extends ABaseActivity<B, BoardView>
   implements BoardView
{

   @Override
   public BasePresenter getBasePresenter()
   {
      // Code that calls getBasePresenter() on these activities has to handle null.
      return null;
   }

   @Override
   public BoardView getView()
   {
      return this;
   }

}
