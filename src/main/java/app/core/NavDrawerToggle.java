/*
 * Links a drawer panel to an arrow indicator. Drawer callbacks set the ArrowDrawable's progress
 * and switch the action bar description between the open and close strings. The constructor picks
 * a ToggleDelegate in this order: a toolbar delegate, which also installs a navigation click
 * listener; a CompatDelegate-backed toggle when the activity is a DelegateProvider; otherwise a
 * PreferenceEntry wrapping the activity. The delegate must exist before the drawable, because the
 * drawable is built from the delegate's themed context.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import jaltelix.app.tkb.R;

import arrows.ArrowDrawable;
import drawer.DrawerCallbacks;
import drawer.DrawerPanel;

public final class NavDrawerToggle implements DrawerCallbacks
{
   public final ToggleDelegate toggle;
   public final ArrowDrawable drawable;

   public final DrawerPanel drawerLayout;
   public final int closeDescription, openDescription;
   public boolean syncState = false;
   public boolean warnedForHomeAsUp = false;

   public NavDrawerToggle(Activity activity, DrawerPanel drawerLayout, Toolbar toolbar)
   {
      if(toolbar != null)
      {
         ToolbarDelegate delegate = new ToolbarDelegate();
         delegate.toolbar = toolbar;
         delegate.navigationIcon = toolbar.getNavigationIcon();
         delegate.navigationDescription = toolbar.getNavigationContentDescription();
         this.toggle = delegate;
         toolbar.setNavigationOnClickListener(new NavigationClickListener(0, this));
      }
      else
      {
         ToggleDelegate delegate;
         if(activity instanceof DelegateProvider)
         {
            CompatDelegate actionBar = (CompatDelegate) ((CompatActivity) (DelegateProvider) activity).getDelegate();
            // getClass() throws NullPointerException here when getDelegate() returns null, so a
            // missing delegate fails at construction.
            actionBar.getClass();
            delegate = new CompatDelegateToggle(actionBar);
         } else {
            delegate = new PreferenceEntry(0, activity);
         }

         this.toggle = delegate;
      }

      this.drawerLayout = drawerLayout;
      this.openDescription = R.string.app_nav_drawer_open;
      this.closeDescription = R.string.app_nav_drawer_close;
      this.drawable = new ArrowDrawable(this.toggle.getActionBarThemedContext());
      this.toggle.getHomeAsUpIndicator();
   }

   @Override
   public final void onDrawerOpened(View drawerView)
   {
      // Fully open sets progress to 1, and the description becomes the close string to match the
      // opened state.
      setIndicatorProgress(1.0F);
      toggle.setActionBarDescription(closeDescription);

   }

   @Override
   public final void onDrawerStateChanged()
   {
      // no-op
   }

   @Override
   public final void onDrawerSlide(float slideOffset)
   {
      // Clamps the offset to the range 0 to 1. For example, 1.3 becomes 1.0, -0.2 becomes 0.0, and
      // 0.4 passes through unchanged.
      setIndicatorProgress(Math.min(1.0F, Math.max(0.0F, slideOffset)));
   }

   @Override
   public final void onDrawerClosed(View drawerView)
   {
      setIndicatorProgress(0.0F);
      toggle.setActionBarDescription(openDescription);
   }

   /**
    * Only exact 1 sets the mirror and only exact 0 clears it, so an in-between value keeps the
    * last state. For example, a drawer sliding back from open to 0.5 stays mirrored until it
    * reaches 0. Each field is written and the drawable invalidated only when the value actually
    * changes.
    */
   public final void setIndicatorProgress(float progress)
   {
      ArrowDrawable drawable = this.drawable;
      if(progress == 1)
      {
         if(!drawable.verticalMirror)
         {
            drawable.verticalMirror = true;
            drawable.invalidateSelf();
         }
      }
      else if(progress == 0 && drawable.verticalMirror)
      {
         drawable.verticalMirror = false;
         drawable.invalidateSelf();
      }

      if(drawable.progress != progress)
      {
         drawable.progress = progress;
         drawable.invalidateSelf();
      }
   }
}
