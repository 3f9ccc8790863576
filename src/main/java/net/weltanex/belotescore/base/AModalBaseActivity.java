/*
 * Base for activities shown as modal screens. On creation, the action bar's up button is shown or
 * hidden according to the subclass's isHomeUpEnabled() and given a close icon. Both finish() and
 * supportFinishAfterTransition() then swap the exit animation for one where the screen underneath
 * stays put while this one slides down.
 */
package net.weltanex.belotescore.base;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import net.weltanex.scrabbleassistant.R;

import androidx.viewbinding.ViewBinding;

import app.view.BoardView;

public abstract class AModalBaseActivity<B extends ViewBinding, V extends BoardView> extends ABaseActivity<B, V>
{
   private void overrideExitAnimation()
   {
      overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
   }


   @Override
   public void finish()
   {
      super.finish();
      // This runs after the superclass finish so that the pending transition applies to the exit
      // that finish just started.
      overrideExitAnimation();
   }

   public abstract boolean isHomeUpEnabled();

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      ActionBar actionBar = getSupportActionBar();
      // getSupportActionBar() returns null when the theme has no action bar, so each action bar
      // step is skipped in that case.
      if (actionBar != null)
      {
         actionBar.setDisplayHomeAsUpEnabled(isHomeUpEnabled());
      }

      actionBar = getSupportActionBar();
      if (actionBar != null)
      {
         actionBar.setHomeAsUpIndicator(R.drawable.ic_action_close_24px);
      }

   }

   @Override
   public void supportFinishAfterTransition()
   {
      super.supportFinishAfterTransition();
      overrideExitAnimation();
   }

}
