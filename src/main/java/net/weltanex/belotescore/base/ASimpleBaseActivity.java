package net.weltanex.belotescore.base;

import app.view.BasePresenter;

import q7.a_2;

import ui.SimpleView;

/**
 * The activity acts as its own view and has no presenter.
 */
public abstract class ASimpleBaseActivity<B extends a_2> extends ABaseActivity<B, SimpleView>
   implements SimpleView
{

   @Override
   public BasePresenter getPresenter()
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
