/*
 * Serves many unrelated roles through two untyped slots, first and second, plus an int kind set by
 * each constructor. Each method casts the slots to the types its own role needs. A method called
 * on an entry whose slots hold other types throws ClassCastException at that cast. The roles
 * include a work-status holder feeding LiveData and a SettableResult, SQL text with bind
 * arguments, a cursor-to-entity mapper, gradient stops, an emoji-aware EditText helper, a
 * bottom-sheet insets listener, an action-bar toggle for a plain Activity and a fragment lifecycle
 * dispatcher. Apart from the int-only constructor, kind changes behaviour only in toString and
 * onCancel.
 */
package app.core;

import android.animation.Animator;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.FontRequestFailedRunnable;
import androidx.cardview.widget.CardView;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.StaticHelpers;
import androidx.lifecycle.MutableLiveData;

import jaltelix.app.tkb.timeline.view.TimelineInputView;
import jaltelix.lib.Editor;
import jaltelix.lib.dba.annotation.DbaAttribute;
import jaltelix.lib.reminder.da.entity.ReminderEntity;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.client.AdLog;
import ads.client.BinderProxy;
import ads.remote.InfoSource;
import ads.remote.InfoSourceProxy;
import adevents.AdEventCallback;
import adevents.AdLoadCallback;
import arrows.ArrowDrawable;
import cancellation.CancelListener;
import app.db.column.ColumnKind;
import app.db.column.ColumnType;
import app.db.column.ColumnTypes;
import compat.EmojiEditHelper;
import compat.ViewPropertyAnimatorListenerAdapter;
import composite.CompositeSource;
import query.QueryBuilder;
import emoji.EditTextEmojiHelper;
import executor.MainTaskExecutor;
import fontprovider.FontResult;
import fontprovider.ResultRunnable;
import futures.SettableResult;
import graphics.InsetValues;
import inject.InstanceProvider;
import jobs.CancelableJob;
import app.locale.AppLocale;
import mapping.FieldMapping;
import mediation.AdapterListener;
import padding.PaddingSnapshot;
import pairing.Element;
import editors.ReminderEditor;
import repository.ReminderRepository;
import sqliteimpl.SupportBinder;
import sqlitedb.SupportQuery;
import status.OperationStatus;
import styleable.StyleableSets;
import tasks.TargetRunnable;
import viewcompat.ApplyInsetsListener;
import viewcompat.InsetsImpl;
import viewcompat.WindowInsetsWrapper;
import work.FailureStatus;
import work.SuccessStatus;
import work.WorkOperation;
import worker.HandlerHost;

public final class PreferenceEntry implements ToggleDelegate, CancelListener, SupportQuery, WorkOperation, AdEventCallback, AdLoadCallback, CompositeSource, ApplyInsetsListener {
   /**
    * Holds whatever the chosen constructor stored; the casts in each method show the type that
    * method needs here.
    */
   public Object first;
   public Object second;
   /**
    * Every constructor sets kind. Outside construction it is read only by toString and onCancel.
    */
   public int kind;

   /**
    * Kind 24 gets two new Rects and kind 28 leaves both slots null. Any other kind gets a LiveData
    * and SettableResult pair and at once records IN_PROGRESS, which needs exactly those slot
    * types.
    */
   public PreferenceEntry(int kind) {
      this.kind = kind;
      if (kind != 24) {
         if (kind != 28) {
            this.first = new MutableLiveData();
            this.second = new SettableResult();
            setLifecycleState(WorkOperation.IN_PROGRESS);
            return;
         }
         return;
      }
      this.first = new Rect();
      this.second = new Rect();
   }

   /**
    * Returns null when second holds no provider; otherwise it returns the rows of TBL_REMINDER_V01
    * sorted by TIME, each entity put into a new ReminderEditor.
    */
   public static ArrayList queryReminders(PreferenceEntry entry) {
      // second must hold an InstanceProvider whose get() yields a ReminderRepository. The query
      // returns another PreferenceEntry whose second slot is the cursor that mapCursorToEntities
      // reads and closes.
      InstanceProvider databaseFactory = (InstanceProvider)entry.second;
      if (databaseFactory != null) {
         QueryBuilder queryType = ((ReminderRepository)databaseFactory.get()).helper.from("TBL_REMINDER_V01");
         queryType.orderBy = "TIME";
         PreferenceEntry query = queryType.run();
         ArrayList entities = query.mapCursorToEntities(ReminderEntity.class);
         // A null or empty entity list gives an empty list, so null is returned only when the
         // provider is missing.
         if (StaticHelpers.isNullOrEmpty(entities)) {
            return new ArrayList<>();
         }
         else {
            ArrayList result = new ArrayList<>();
            for (ReminderEntity entity : (ArrayList<ReminderEntity>) entities) {
               ReminderEditor reminder = new ReminderEditor();
               reminder.putAll(entity);
               result.add(reminder);
            }
            return result;
         }
      }
      else {
         return null;
      }
   }

   /**
    * Only second is filled; first stays null.
    */
   public PreferenceEntry(Object reference, int kind) {
      this.kind = kind;
      this.second = reference;
   }

   /**
    * Kind 19 makes toString return the string read here. The proxy sends a request with
    * transaction code 1, reads one string from the reply and recycles the parcel.
    */
   public PreferenceEntry(InfoSource reference) {
      this.kind = 19;
      this.second = reference;
      String description;
      try {
         BinderProxy token = (InfoSourceProxy)reference;
         Parcel parcel = token.transactAndRead(token.obtainRequest(), 1);
         description = parcel.readString();
         parcel.recycle();
      }
      catch (RemoteException ex) {
         // On a RemoteException the error is logged and the description stays null, so toString
         // then returns null.
         AdLog.logErrorWithThrowable("", ex);
         description = null;
      }
      this.first = description;
   }

   /**
    * Delegates with kind 11. getSql returns this string, and bindTo binds nothing because second
    * is null.
    */
   public PreferenceEntry(String description) {
      this(description, 11, null);
   }

   public PreferenceEntry(TextView textView) {
      this.kind = 2;
      // getClass() throws NullPointerException for a null view before anything is stored.
      textView.getClass();
      this.first = textView;
   }

   public PreferenceEntry(Object reference, int kind, Object object) {
      this.kind = kind;
      this.first = reference;
      this.second = object;
   }

   public PreferenceEntry(int kind, Object reference) {
      this.kind = kind;
      this.first = reference;
   }

   /**
    * The argument order is second, then first, the reverse of the three-argument constructor
    * above.
    */
   public PreferenceEntry(Object second, Object first, int kind) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }

   /**
    * The emoji helper stored in second is what getKeyListener, applyStyledAttributes and
    * onCreateInputConnection cast and use. first is assigned before the null check, so the
    * exception leaves a half-built object that is never returned.
    */
   public PreferenceEntry(EditText editText) {
      this.kind = 1;
      this.first = editText;
      EmojiEditTextHelper emojiHelper = new EmojiEditTextHelper();
      if (editText == null) {
         throw new NullPointerException("editText cannot be null");
      } else {
         emojiHelper.helper = new EditTextEmojiHelper(editText);
         this.second = emojiHelper;
      }
   }

   /**
    * Three gradient stops at even spacing: startColor at 0, centerColor at 0.5 and endColor at 1.
    */
   public PreferenceEntry(int startColor, int centerColor, int endColor) {
      this.kind = 4;
      this.first = new int[]{startColor, centerColor, endColor};
      this.second = new float[]{0.0F, 0.5F, 1.0F};
   }

   /**
    * A NumberKeyListener is returned unchanged; any other listener, null included, goes through
    * the emoji helper.
    */
   public final KeyListener getKeyListener(KeyListener listener) {
      return !(listener instanceof NumberKeyListener)? 
              ((EmojiEditHelper)((EmojiEditTextHelper)this.second).helper).getKeyListener(listener): 
              listener;
   }

   public PreferenceEntry(int startColor, int endColor) {
      this.kind = 4;
      this.first = new int[]{startColor, endColor};
      this.second = new float[]{0.0F, 1.0F};
   }

   /**
    * Entries must be Integer and Float; a null entry fails on unboxing. positions needs at least
    * as many entries as colors, or get(i) throws IndexOutOfBoundsException. For example, colors
    * [c1, c2] with positions [0.2, 0.8] gives first {c1, c2} and second {0.2, 0.8}.
    */
   public PreferenceEntry(ArrayList colors, ArrayList positions) {
      this.kind = 4;
      int size = colors.size();
      this.first = new int[size];
      this.second = new float[size];

      for(int i = 0; i < size; ++i) {
         ((int[])this.first)[i] = (Integer)colors.get(i);
         ((float[])this.second)[i] = (float)((Float)positions.get(i));
      }
   }

   /**
    * SQLite bind indices start at 1, so i is incremented before binding: args[0] goes to index 1.
    * For example, {"a", 5, null} binds the string at 1, the long 5 at 2 and null at 3. A null args
    * array binds nothing.
    */
   @Override
   public final void bindTo(SupportBinder program) {
      Object[] args = (Object[]) this.second;
      if (args != null)
         for (int i = 0, len = args.length; i < len; ) {
            Object value = args[i];
            ++i;
            if (value == null) {
               program.bindNull(i);
            } else if (value instanceof byte[]) {
               program.bindBlob(i, (byte[]) value);
            } else if (value instanceof Float) {
               // Floats are widened to double, since the binder has no float bind.
               program.bindDouble(i, ((Float) value).floatValue());
            } else if (value instanceof Double) {
               program.bindDouble(i, ((Double) value).doubleValue());
            } else if (value instanceof String) {
               // bindString takes the value first and the index second, unlike the other bind
               // calls.
               program.bindString((String) value, i);
            } else {
               long longValue;
               if (value instanceof Long) {
                  longValue = ((Long) value).longValue();
               } else if (value instanceof Integer) {
                  longValue = ((Integer) value).intValue();
               } else if (value instanceof Short) {
                  longValue = ((Short) value).shortValue();
               } else if (value instanceof Byte) {
                  longValue = ((Byte) value).byteValue();
               } else if (value instanceof Boolean) {
                  // Every integral type is widened to long, and a Boolean binds as 1 or 0.
                  longValue = ((Boolean) value).booleanValue() ? 1 : 0;
               } else {
                  // Arguments before the bad one are already bound when this exception is thrown.
                  throw new IllegalArgumentException("Cannot bind " + value + " at index " + i + " Supported types: null, byte[], float, double, long, int, short, byte, string");
               }
               program.bindLong(i, longValue);
            }
         }
   }

   @Override
   public final String toString() {
      switch ( kind ) {
         case 6:
            // Kind 6 prints the two InsetValues as lower and upper bounds; kind 19 prints the
            // stored description.
            return "Bounds{lower=" + ((InsetValues)this.first) + " upper=" + ((InsetValues)this.second) + "}";
         case 19:
            return (String) this.first;
          default:
              return super.toString();
      }
   }

   /**
    * The parent goes first: when the FragmentManager in second has a parent fragment, the call is
    * forwarded with true to the parent's manager's dispatcher. Only after that is the callback
    * list in first examined.
    */
   public final void setFragmentVisibleJ(boolean recursive) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.setFragmentVisibleJ(true);
      }
      // first is the CopyOnWriteArrayList made by the FragmentManager constructor. The iterator
      // works on a snapshot, so registrations made during dispatch are not seen.
      Iterator i = ((CopyOnWriteArrayList)this.first).iterator();
      if (i.hasNext()) {
         StaticHelpers.strippedLoopBody(i.next());
         throw null;
      }
   }

   /**
    * Uses the same parent-first order as setFragmentVisibleJ, forwarding to the method of the same
    * name on the parent's dispatcher. Each of the following setFlag methods, through
    * setFlagThirteen, does the same for its own flag.
    */
   public final void setFlagOne(boolean recursive) {
      FragmentManager manager = (FragmentManager)this.second;
      Context context = manager.host.context;
      Fragment parent = manager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.setFlagOne(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StaticHelpers.strippedLoopBody(iterator.next());
         throw null;
      }
   }

   public final void setFlagTwo(boolean recursive) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.setFlagTwo(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StaticHelpers.strippedLoopBody(iterator.next());
         throw null;
      }
   }

   public final void setFlagThree(boolean recursive) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.setFlagThree(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StaticHelpers.strippedLoopBody(iterator.next());
         throw null;
      }
   }

   public final void setFlagFour(boolean recursive) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.setFlagFour(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StaticHelpers.strippedLoopBody(iterator.next());
         throw null;
      }
   }

   public final void setFlagFive(boolean recursive) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.setFlagFive(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StaticHelpers.strippedLoopBody(iterator.next());
         throw null;
      }
   }

   /**
    * Like setFlagOne, this one also reads the host's context before forwarding to the parent.
    */
   public final void setFlagSix(boolean recursive) {
      FragmentManager manager = (FragmentManager)this.second;
      Context context = manager.host.context;
      Fragment parent = manager.parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.setFlagSix(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StaticHelpers.strippedLoopBody(iterator.next());
         throw null;
      }
   }

   public final void setFlagSeven(boolean recursive) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.setFlagSeven(true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StaticHelpers.strippedLoopBody(iterator.next());
         throw null;
      }
   }

   public final void setFlagEight(boolean recursive) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.setFlagEight(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StaticHelpers.strippedLoopBody(iterator.next());
         throw null;
      }
   }

   public final void setFlagNine(boolean recursive) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.setFlagNine(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StaticHelpers.strippedLoopBody(iterator.next());
         throw null;
      }
   }

   public final void setFlagTen(boolean recursive) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.setFlagTen(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StaticHelpers.strippedLoopBody(iterator.next());
         throw null;
      }
   }

   public final void setFlagEleven(boolean recursive) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.setFlagEleven(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StaticHelpers.strippedLoopBody(iterator.next());
         throw null;
      }
   }

   public final void setFlagTwelve(boolean recursive) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.setFlagTwelve(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StaticHelpers.strippedLoopBody(iterator.next());
         throw null;
      }
   }

   /**
    * Last of the setFlag series; like the others it depends on second holding a FragmentManager
    * and first the callback list.
    */
   public final void setFlagThirteen(boolean recursive) {
      Fragment parent = ((FragmentManager)this.second).parent;
      if (parent != null) {
         parent.getParentFragmentManager().lifecycleCallbacksDispatcher.setFlagThirteen(true);
      }
      Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
      if (iterator.hasNext()) {
         StaticHelpers.strippedLoopBody(iterator.next());
         throw null;
      }
   }

   /**
    * The raw values go into card.shadowBounds first. Each value applied is that side plus the
    * matching side of card.contentPadding, e.g. left 4 with card.contentPadding.left 2 applies 6.
    */
   public final void setShadowPadding(int left, int top, int right, int bottom) {
      ((CardView)this.second).shadowBounds.set(left, top, right, bottom);
      CardView card = (CardView)this.second;
      CardView.superSetPadding(card, left + card.contentPadding.left, top + card.contentPadding.top, right + card.contentPadding.right, bottom + card.contentPadding.bottom);
   }

   /**
    * first must be an InsetsHandler and second the PaddingSnapshot of the view's starting padding.
    * Each pass writes the results into the handler's BottomSheetBehavior and into the view.
    */
   @Override
   public final WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets) {
      InsetsHandler handler = (InsetsHandler)this.first;
      PaddingSnapshot initialPadding = (PaddingSnapshot)this.second;
      int start = initialPadding.start;
      int end = initialPadding.end;
      int bottom = initialPadding.bottom;
      // Throws NullPointerException here when no handler is stored.
      handler.getClass();
      InsetsImpl impl = insets.impl;
      InsetValues systemInsets = impl.getInsets(7);
      InsetValues gestureInsets = impl.getInsets(32);
      BottomSheetBehavior behavior = (BottomSheetBehavior) handler.behavior;
      // The top inset is recorded on every pass, whatever the padding and margin flags are.
      behavior.insetTop = systemInsets.top;
      boolean rtl = ViewPropertyAnimatorListenerAdapter.isLayoutRtl(v);
      int paddingBottom = v.getPaddingBottom();
      int paddingLeft = v.getPaddingLeft();
      int paddingRight = v.getPaddingRight();
      if (behavior.paddingBottomSystemWindowInsets) {
         behavior.insetBottom = insets.systemWindowInsetBottom();
         // Bottom padding is the snapshot plus the inset, not the current padding plus the inset,
         // so repeated inset passes do not add up. For example, snapshot bottom 16 with inset 48
         // gives 64 each time.
         paddingBottom = behavior.insetBottom + bottom;
      }
      if (behavior.paddingLeftSystemWindowInsets) {
         // In right-to-left layout the snapshot's end side is the physical left. For example, rtl
         // with end 8 and a left inset of 24 gives left padding 32.
         paddingLeft = (rtl ? end : start) + systemInsets.left;
      }
      if (behavior.paddingRightSystemWindowInsets) {
         paddingRight = (rtl ? start : end) + systemInsets.right;
      }
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
      boolean changed = false;
      // Margins are replaced by the inset value, not added to it. changed tracks the left and
      // right updates so setLayoutParams runs at most once.
      if (behavior.marginLeftSystemWindowInsets && layoutParams.leftMargin != systemInsets.left) {
         layoutParams.leftMargin = systemInsets.left;
         changed = true;
      }
      if (behavior.marginRightSystemWindowInsets && layoutParams.rightMargin != systemInsets.right) {
         layoutParams.rightMargin = systemInsets.right;
         changed = true;
      }
      // Setting params for a top-margin change also carries any pending left or right change, so
      // the else branch covers only those.
      if (behavior.marginTopSystemWindowInsets && layoutParams.topMargin != systemInsets.top) {
         layoutParams.topMargin = systemInsets.top;
         v.setLayoutParams(layoutParams);
      } else if (changed) {
         v.setLayoutParams(layoutParams);
      }

      // Top padding is kept as is; only the left, right and bottom padding follow the insets.
      v.setPadding(paddingLeft, v.getPaddingTop(), paddingRight, paddingBottom);
      boolean gestureEnabled = handler.useGestureInsets;
      if (gestureEnabled) {
         behavior.gestureInsetBottom = gestureInsets.bottom;
      }
      // The peek height is recomputed only when the bottom inset or the gesture inset may have
      // changed.
      if (behavior.paddingBottomSystemWindowInsets || gestureEnabled) {
         behavior.updatePeekHeight();
      }
      return insets;
   }

   /**
    * Returns first cast to String, which the String constructor supplies.
    */
   @Override
   public final String getSql() {
      return (String)this.first;
   }

   @Override
   public final void setActionBarDescription(int descriptionResId) {
      // first must be an Activity. With no framework action bar, nothing is changed.
      android.app.ActionBar i = ((Activity)this.first).getActionBar();
      if (i != null) {
         ActionBarHelper.setContentDescription(i, descriptionResId);
      }
   }

   @Override
   public final void onCancel() {
      // Kind 7 ends an Animator; every other kind treats first as a CancelableJob and cancels it.
      switch ( kind ) {
         case 7:
            ((Animator)this.first).end();
            break;
         default:
            ((CancelableJob)this.first).cancel();
            break;
      }
   }

   @Override
   public final android.content.Context getActionBarThemedContext() {
      android.app.ActionBar i = ((Activity)this.first).getActionBar();
      // Falls back to the activity itself when there is no action bar. NavDrawerToggle builds its
      // ArrowDrawable from this context.
      return i != null ? i.getThemedContext(): (Activity)this.first;
   }

   @Override
   public final boolean isNavigationVisible() {
      android.app.ActionBar i = ((Activity)this.first).getActionBar();
      // True only when an action bar exists and bit 4 of its display options is set.
      return i != null && (i.getDisplayOptions() & 4) != 0;
   }

   @Override
   public final Drawable getHomeAsUpIndicator() {
      // Reads the home-as-up indicator attribute through the action bar style of the themed
      // context. The TypedArray is recycled before returning; if the theme does not define the
      // attribute, the result is null.
      TypedArray a = this.getActionBarThemedContext().obtainStyledAttributes(null, new int[]{ android.R.attr.homeAsUpIndicator }, android.R.attr.actionBarStyle, 0);
      Drawable result = a.getDrawable(0);
      a.recycle();
      return result;
   }

   @Override
   public final void setActionBarUpIndicator(ArrowDrawable indicator, int contentDescription) {
      android.app.ActionBar i = ((Activity)this.first).getActionBar();
      // With no action bar, both the indicator and the description are left unchanged.
      if (i != null) {
         ActionBarHelper.setUpIndicator(i, indicator);
         ActionBarHelper.setContentDescription(i, contentDescription);
      }
   }

   /**
    * first must be the MutableLiveData and second the SettableResult made by the int-only
    * constructor. Every state updates the LiveData. A SuccessStatus also completes the result with
    * that status, and a FailureStatus completes it with its throwable. Any other state, such as
    * IN_PROGRESS, leaves the result pending.
    */
   public final void setLifecycleState(OperationStatus state) {
      MutableLiveData liveData = (MutableLiveData)this.first;
      boolean postNeeded;

      // The swap happens under the lock. Only a caller that finds the slot holding NOT_SET schedules
      // a post; calls made before that post runs just replace the stored state.
      synchronized (liveData.dataLock) {
         postNeeded = liveData.pendingData == MutableLiveData.NOT_SET;
         liveData.pendingData = state;
      }

      if (postNeeded) {
         MainTaskExecutor.getInstance().postToMainThread(liveData.postValueRunnable);
      }

      if (state instanceof SuccessStatus) {
         SettableResult result = (SettableResult)this.second;
         result.set((SuccessStatus)state);
      }
      else if (state instanceof FailureStatus) {
         SettableResult result = (SettableResult)this.second;
         result.setException(((FailureStatus) state).throwable);
      }
   }

   public final void onMessageReceived(FontResult request) {
      int type = request.resultCode;
      // A result code of 0 posts the value to the callback in first. Any other code posts a
      // failure runnable carrying that code. Both run on the Handler in second.
      if (type == 0) {
         Handler handler = (Handler) this.second;
         handler.post(new ResultRunnable(this, (RequestCallback) this.first, request.value, 0));
      }
      else {
         Handler handler = (Handler) this.second;
         handler.post(new FontRequestFailedRunnable(this, (RequestCallback) this.first, type, 3, 0));
      }
   }

   /**
    * second must be the Cursor; with a null cursor the result is an empty list. clazz needs a
    * public no-argument constructor and must produce an Editor.
    */
   public final ArrayList mapCursorToEntities(Class clazz) {
      Cursor cursor = (Cursor)this.second;
      if (cursor == null) {
         return new ArrayList<>();
      }

      try {
         ArrayList result = new ArrayList();

         try {
            while(cursor.moveToNext()) {
               Editor entity = (Editor)clazz.getConstructor().newInstance();
               Field[] fields = clazz.getDeclaredFields();

               // getDeclaredFields covers only fields declared on clazz itself. Fields without a
               // DbaAttribute annotation are skipped. The annotation value chooses the column
               // reader, and the mapped name serves as both column name and key.
               for (Field field : fields) {
                  FieldMapping attr = FieldMapping.of(field);
                  if ((DbaAttribute)attr.annotation != null) {
                     ColumnType attrAdapter = ColumnTypes.fromSqlName(((DbaAttribute)attr.annotation).value());
                     Serializable value = ((ColumnKind)attrAdapter).readColumn(cursor, (String)attr.name);
                     entity.put((String)attr.name, value);
                  }
               }

               result.add(entity);
            }
         }
         catch (Throwable error) {
            try {
               cursor.close();
            }
            catch (Throwable closeError) {
               error.addSuppressed(closeError);
            }
            throw error;
         }

         cursor.close();
         return result;
      }
      catch (Exception e) {
         // Exceptions, including those rethrown above, are wrapped in a RuntimeException; an Error
         // passes through unwrapped. On success the cursor was already closed at the end of the
         // try.
         throw new RuntimeException("An error occurred at #map", e);
      }
   }

   public final void applyStyledAttributes(AttributeSet attrs, int defStyleAttr) {
      TypedArray a = ((EditText)this.first).getContext().obtainStyledAttributes(attrs, StyleableSets.editText, defStyleAttr, 0);

      boolean enabled;
      try {
         enabled = true;
         // The value at index 14 is read only if present; otherwise emoji handling stays on.
         // Recycling in finally frees the array even if a read throws.
         if (a.hasValue(14)) {
            enabled = a.getBoolean(14, true);
         }
      } finally {
         a.recycle();
      }

      ((EmojiEditHelper)((EmojiEditTextHelper)this.second).helper).setEnabled(enabled);
   }

   public final InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
      EmojiEditTextHelper emojiHelper = (EmojiEditTextHelper)this.second;

      // A null connection is passed back as null without reaching the helper.
      return inputConnection == null ? null: ((EmojiEditHelper)emojiHelper.helper).onCreateInputConnection(inputConnection, editorInfo);
   }

   /**
    * first must be a HandlerHost. The TargetRunnable, wrapped in a PostedTask, runs later on the
    * host's handler, not on the calling thread.
    */
   public final void postToHandler() {
      HandlerHost host = (HandlerHost)this.first;
      TargetRunnable task = new TargetRunnable(10, this);
      host.handler.post(new PostedTask(host, 4, task));
   }

   public PreferenceEntry(AbstractAdViewAdapter adapter, AdapterListener listener) {
      this.kind = 18;
      this.first = adapter;
      this.second = listener;
   }

   public PreferenceEntry(FragmentManager host) {
      this.kind = 8;
      // The callback list starts empty, and second keeps the manager whose parent the setFlag
      // methods consult.
      this.first = new CopyOnWriteArrayList<>();
      this.second = host;
   }

   public PreferenceEntry(Element first, Element second) {
      this.kind = 25;
      // Both getClass() calls reject null elements with NullPointerException before anything is
      // stored.
      first.getClass();
      second.getClass();
      if (!(0.0F <= 0.0F)) {
         throw new IllegalArgumentException();
      } else {
         this.first = first;
         this.second = second;
      }
   }

   /**
    * The locale is set once at construction, from AppLocale.locale.
    */
   public PreferenceEntry(TimelineInputView inputView) {
      this.kind = 14;
      this.first = inputView;
      // inputView must be non-null, since setLocale is called on it right away.
      inputView.setLocale(AppLocale.locale);
   }
}
