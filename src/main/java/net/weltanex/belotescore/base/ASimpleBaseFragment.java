/*
 * Base for fragments that need no presenter: each fragment serves as its own BoardView, so
 * createViewModel() returns the fragment and createPresenter() returns null.
 */
package net.weltanex.belotescore.base;

import androidx.viewbinding.ViewBinding;

import app.view.BasePresenter;

import app.view.BoardView;

public abstract class ASimpleBaseFragment<B extends ViewBinding> extends ABaseFragment<B, BoardView>
   implements BoardView
{

   @Override
   public BasePresenter createPresenter()
   {
      return null;
   }

   @Override
   public BoardView createViewModel()
   {
      return this;
   }

}
