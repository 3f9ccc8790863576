/*
 * Modal variant of the presenter-less base: the activity is its own BoardView, keeps the modal
 * exit animation, and getBasePresenter() returns null.
 */
package net.weltanex.belotescore.base;

import app.view.BasePresenter;

import androidx.viewbinding.ViewBinding;

import app.view.BoardView;

public abstract class ASimpleModalBaseActivity<B extends ViewBinding> extends AModalBaseActivity<B, BoardView>
   implements BoardView
{

   @Override
   public BasePresenter getBasePresenter()
   {
      return null;
   }

   @Override
   public BoardView getView()
   {
      return this;
   }

}
