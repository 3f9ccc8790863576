package net.weltanex.belotescore.base;

import q7.a_2;

import app.view.BasePresenter;

import ui.SimpleView;

/**
 * The fragment acts as its own view and has no presenter.
 */
public abstract class ASimpleBaseFragment<B extends a_2> extends ABaseFragment<B, SimpleView>
   implements SimpleView
{

   @Override
   public BasePresenter createPresenter()
   {
      // Callers must accept null here.
      return null;
   }

   @Override
   public SimpleView createViewModel()
   {
      return this;
   }

}
