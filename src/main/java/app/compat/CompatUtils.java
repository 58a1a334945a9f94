/*
 * Most instance methods are empty defaults returning false, zero or null; the two notify methods
 * instead post work to the main thread. The static helpers are separate entry points that share
 * only a few static fields. Parent navigation flows from getParentActivityName, which reads the
 * manifest, into getParentActivityIntent and resolveParentIntent. Font handling pairs
 * createTempFontFile with copyRawResourceToFile, which wraps copyStreamToFile, and both close
 * through closeQuietly. Key dispatch before SDK 28 runs through dispatchKeyEventCompat, which
 * reaches Dialog and ActionBar members by reflection and caches each lookup in static fields after
 * the first try.
 */
package app.compat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.fragment.app.StaticHelpers;

import jaltelix.app.tkb.R;

import app.core.SupportCallback;
import app.core.TypefaceCallback;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Callback base with static helpers for parent navigation, styled attributes, font files,
 * permissions, tooltips and older key dispatch. Every callback has an empty default, so each
 * subclass overrides only its own family.
 */
public abstract class  CompatUtils  {
	public static Context context;
	
	public void setTarget(Object target) {}
	public void setObserver(StateObserver observer) {}
	
	public Context getContext() { return null; }
	public boolean isReady() { return false; }
	public boolean isPrimary() { return false; }
	public int getCount() { return 0; }

	public void onViewDragStateChanged(int state) {}
	public void setTitleRes(int resId) {}
	public void setSubtitle(CharSequence subtitle) {}

	public int getViewHorizontalDragRange(View child) {
		return 0;
	}
	
	public int getCurrentIndex() {
		return 0;
	}
	
	public void setSelected(boolean z) {}

	public boolean isEnabledState() {
		return false;
	}

	public void onStart()  {}
	public void onStop() {        }
	public void onViewCaptured(View capturedChild, int activePointerId) { }	
	public void onViewReleased(View releasedChild, float xvel, float yvel) {}
	public void setListener( ResultListener resultListener) {}
	public void setActive(boolean active) {}
	/**
	 * The default compare-and-set returns false, so a ResolvableFuture caller sees every swap fail
	 * until a subclass overrides these four hooks.
	 */
	public boolean casWaiters(ResolvableFuture future, FutureWaiter expect, FutureWaiter update) { return false; }
	public void putNext(FutureWaiter waiter, FutureWaiter next) {}
	public boolean casListeners(ResolvableFuture future, FutureListener expected, FutureListener update) { return false; }
	public boolean casValue(ResolvableFuture future, Object expected, Object update) { return false; }
	public void putThread(FutureWaiter waiter, Thread thread) {}
	public boolean handleKey(int keyCode, KeyEvent event) { return false; }
	public void onViewPositionChanged(View child, int left, int top) {}
	
	public void setEnabledState(boolean enableState) {}
	public void onFinish() {}
	public void onSizeChanged(int width, int height){}
	public boolean isLayoutNeeded(){	return false;}
	public boolean isExpanded() {return false; }
	public boolean tryCaptureView(View child, int direction) { return false; }
	public void setVisibleState(boolean visible) {}
	public void onDrawStart() {} 
	public void onDrawEnd() {}
	public void onDestroy(){}
	public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {}
	public void onReset() {}
	public void onAnimate(float from, float to, AnimationStep interpolator) {}


	public boolean onKeyEvent(KeyEvent event) {

		return false;
	}

	/**
	 * Each call makes a new main-looper Handler and posts a StateNotifier, so the state arrives
	 * asynchronously on the main thread after the current work finishes, whatever thread calls
	 * this.
	 */
	public void notifyStateChanged(int state) {
		new Handler(Looper.getMainLooper()).post(new StateNotifier(state, 0, this));

	}

	
	public void onRelease() {
	}
	/**
	 * This works like notifyStateChanged but posts a TypefaceCallback carrying the typeface, so
	 * the receiver runs later on the main thread.
	 */
	public void notifyTypefaceChanged(Typeface typeface) {
		new Handler( Looper.getMainLooper())
		.post(new TypefaceCallback(this, 1, typeface));
	}
	
	public boolean isProcessing() {
		return false;
	}

	public int clampViewPositionHorizontal(View child, int left) { return 0; }
	public int clampViewPositionVertical(View child, int top) { return 0; }
	

	public ActionModeHelper getDefaultHelper(SupportCallback cb) {
		return null;
	}


	public View findViewById(int id) { return null; }


	public void setMode(int m) {}


	public void setTypeface(Typeface copied) {}


	public static Boolean cachedSupport;
	/**
	 * The value passed as namespace is what hasAttribute looks up as the attribute name under the
	 * android namespace. When it is absent the result is null without touching the TypedArray;
	 * otherwise a.getString(attrId) is returned, which may itself be null.
	 */
	public static String getOptionalString(TypedArray a, XmlResourceParser parser,
			String namespace, int attrId) {

		return !hasAttribute(parser, namespace) ? null : a.getString(attrId);
	}

	/**
	 * Here defaultColor is used as the TypedArray index, not as a colour. If the attribute is
	 * absent, or inflation fails or yields null, the result is a ComplexColor with value 0.
	 */
	public static ComplexColor loadComplexColor(TypedArray a, XmlPullParser parser,
			Resources.Theme theme, String name, int defaultColor) {
		if (hasAttribute(parser, name)) {
			TypedValue tv = new TypedValue();
			a.getValue(defaultColor, tv);
			// The colour-int type range covers literal colours written inline, such as #ff0000.
			// Their packed value in tv.data is wrapped directly, with no resource lookup.
			boolean isColorInt = tv.type >= TypedValue.TYPE_FIRST_COLOR_INT
					&& tv.type <= TypedValue.TYPE_LAST_COLOR_INT;

			if (isColorInt) {
				return new ComplexColor(null, null, tv.data);
			}
			Resources res = a.getResources();
			// When the value is not a reference this is 0, and ComplexColor.inflate is still
			// called with it; any exception is caught and logged below.
			int resId = a.getResourceId(defaultColor, 0);
			try {
				ComplexColor complexColor = ComplexColor.inflate(res, resId, theme);
				if (complexColor != null) {
					return complexColor;
				}
			} catch (Exception e) {
				Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
			}
		}
		return new ComplexColor(null, null, 0);
	}
	/**
	 * Returns the intent for the parent of the given activity, or null if
	 * the activity declares no parent.
	 */
	public static Intent getParentActivityIntent(Activity sourceActivity) {
		// An intent from ParentIntents takes precedence; the manifest is read only when that
		// lookup returns null.
		Intent result = ParentIntents.findParentIntent(sourceActivity);
		if (result != null) {
			return result;
		}
		String parentActivity;
		try {
			parentActivity = getParentActivityName(sourceActivity,
					sourceActivity.getComponentName());
		} catch (PackageManager.NameNotFoundException e) {
			// A missing source activity is a caller error, so it is rethrown unchecked. A missing
			// parent, handled below, is only logged.
			throw new IllegalArgumentException(e);
		}
		if (parentActivity == null) {
			return null;
		}

		final ComponentName target = new ComponentName(sourceActivity, parentActivity);
		try {
			// A parent that declares no parent of its own gets Intent.makeMainActivity, which adds
			// ACTION_MAIN and the launcher category. Otherwise a plain intent names the component.
			return getParentActivityName(sourceActivity, target) == null
					? Intent.makeMainActivity(target)
							: new Intent().setComponent(target);
		} catch (PackageManager.NameNotFoundException e) {
			// The parent name came from the manifest but no such activity exists, so null is
			// returned instead of throwing.
			Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivity
					+ "' in manifest");
			return null;
		}
	}

	/**
	 * This follows the same steps as getParentActivityIntent but starts from a ComponentName and
	 * lets NameNotFoundException reach the caller. The parent is always resolved inside
	 * componentName's own package.
	 */
	public static Intent resolveParentIntent(Context context, ComponentName componentName)
			throws PackageManager.NameNotFoundException {
		String parentActivity = getParentActivityName(context, componentName);
		if (parentActivity == null) {
			return null;
		}

		final ComponentName target = new ComponentName(
				componentName.getPackageName(), parentActivity);
		return getParentActivityName(context, target) == null
				? Intent.makeMainActivity(target)
						: new Intent().setComponent(target);
	}

	public static String getParentActivityName(Context context, ComponentName sourceActivityComponent)
			throws PackageManager.NameNotFoundException {
		final PackageManager pm = context.getPackageManager();
		// Different flag sets are passed at SDK 29 and above, at 24 to 28, and below 24; the
		// metaData read later depends on the flags asking for it.
		final int flags = android.os.Build.VERSION.SDK_INT >= 29
				? 269222528
				: android.os.Build.VERSION.SDK_INT >= 24
				? 787072
				: 640;
				final ActivityInfo info = pm.getActivityInfo(sourceActivityComponent, flags);
				// The manifest parentActivityName attribute wins; the support meta-data key is
				// only a fallback.
				final String result = info.parentActivityName;
				if (result != null) {
					return result;
				}
				if (info.metaData == null) {
					return null;
				}
				String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
				if (parentActivity == null) {
					return null;
				}
				// A relative name gets the context's package prepended; for example, package a.b
				// with value .Settings becomes a.b.Settings.
				if (parentActivity.charAt(0) == '.') {
					parentActivity = context.getPackageName() + parentActivity;
				}
				return parentActivity;


	}

	/**
	 * Obtain styled attributes from the theme, if available, or unstyled
	 * resources if the theme is null.
	 */
	public static TypedArray obtainStyledAttrs(Resources res, Resources.Theme theme,
			AttributeSet set, int[] attrs) {
		// With no theme, only the values written in the AttributeSet are resolved. With a theme,
		// the defStyleAttr and defStyleRes of 0 mean no default style fills in missing values.
		if (theme == null) {
			return res.obtainAttributes(set, attrs);
		} else {
			return theme.obtainStyledAttributes(set, attrs, 0, 0);
		}
	}


	public static File createTempFontFile(Context context) {
		File cacheDir = context.getCacheDir();
		if (cacheDir == null) {
			return null;
		}
		// Putting the pid and tid in the name keeps files made by concurrent processes or threads
		// apart; pid 1234 and tid 5678 give .font1234-5678-0 through .font1234-5678-99.
		String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
		// Create the font file, attempting to safely create a
		// file that doesn't
		// already exist
		for (int i = 0; i < 100; i++) {
			File file = new File(cacheDir, prefix + i);
			try {
				// createNewFile returns false if the name already exists, so an existing file is
				// never reused. After 100 taken or failing names the method returns null.
				boolean fileCreated = file.createNewFile();
				if (fileCreated) {
					return file;
				}
			} catch (IOException e) {
				// Failed to create a file at that location.
				// Try again until the loop
				// ends.
			}
		}
		return null;
	}

	/**
	 * Only the android namespace is checked. An attribute present with an empty value still counts
	 * as present, because only a null value means absent.
	 */
	public static boolean hasAttribute(XmlPullParser parser, String attr) {
		return parser.getAttributeValue(
		/* namespace */
				"http://schemas.android.com/apk/res/android", attr) != null;
	}
	/**
	 * Chooses {@code attrId} if it resolves to a valid resource ID, in which
	 * case it will be returned.
	 * Otherwise, {@code fallbackAttrId} will always resolve to a valid
	 * resource ID, so it will be
	 * returned directly.
	 *
	 * @return A resource identifier for the first resolvable attribute.
	 */
	public static int resolveAttrIdOrDefault(Context context, int attrId, int fallbackAttrId) {
		TypedValue typedValue = new TypedValue();
		// With resolveRefs true, references are followed. resourceId stays 0 when the attribute is
		// unset or ends in a literal value rather than a resource.
		context.getTheme().resolveAttribute(attrId, typedValue, true);
		final int resId = typedValue.resourceId;
		// The attribute id itself is returned, not the resolved resource id.
		return resId != 0 ? attrId : fallbackAttrId;
	}
	public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
		try {
			ContentResolver resolver = context.getContentResolver();
			// The descriptor is opened read-only; a null descriptor yields null without throwing.
			try (ParcelFileDescriptor fd = DocumentFiles.openDescriptor(resolver, uri, "r", null)) {
				if (fd == null) {
					MappedByteBuffer mappedByteBuffer = null;
					return mappedByteBuffer;
				}
				try (FileInputStream fi = new FileInputStream(fd.getFileDescriptor())) {
					FileChannel channel = fi.getChannel();
					long size = channel.size();
					// The whole file is mapped read-only from offset 0. A mapping stays valid
					// after its channel, stream and descriptor are closed by the
					// try-with-resources blocks.
					MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
					return buffer;
				}
			}
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Walks up the parents of the view when an input connection exists and
	 * has no hint text; the walk itself has no effect.
	 */
	public static void checkParentHint(View view, EditorInfo info, InputConnection connection) {
		if (connection != null && info.hintText == null) {
			for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {}
		}
	}

	public static int checkPermissionAllowed(Context context, String permission ) {
		final int pid = android.os.Process.myPid();
		final int uid = android.os.Process.myUid();
		String packageName = context.getPackageName();
		// A denial from the context check is returned at once. Below SDK 23, or when the
		// permission has no app-op name, a passed check means granted.
		int permissionInfo = context.checkPermission(permission, pid, uid);
		if (permissionInfo == PackageManager.PERMISSION_DENIED) {
			return PackageManager.PERMISSION_DENIED;
		} else if (Build.VERSION.SDK_INT >= 23){
			String op = PermissionOps.toOpName(permission);
			if (op != null) {
				if (packageName == null) {
					// Without a package name, the first package sharing this uid stands in. A uid
					// with no packages is treated as denied.
					String[] packages = context.getPackageManager().getPackagesForUid(uid);
					if (packages == null || packages.length <= 0) {
						return PackageManager.PERMISSION_DENIED;
					}
					packageName = packages[0];
				}
				// callingPid holds Process.myUid(), the same value as uid, so the first branch
				// depends only on the samePackage comparison.
				int callingPid = android.os.Process.myUid();
				String callingPackage = context.getPackageName();
				int mode;
				if (callingPid == uid && PackageUtil.samePackage(callingPackage, packageName)) {
					if (Build.VERSION.SDK_INT >= 29) {
						final AppOpsManager mAppOpsManager = AppOpsCompat.getManager(context);
						// From SDK 29 the op is checked first for Binder.getCallingUid() and then,
						// only if that is allowed, for this uid. Both checks must report
						// MODE_ALLOWED.
						mode = AppOpsCompat.checkOpNoThrow(
								mAppOpsManager, op, Binder.getCallingUid(), packageName);
						if (mode == AppOpsManager.MODE_ALLOWED) {
							mode = AppOpsCompat.checkOpNoThrow(mAppOpsManager, op, uid,
									AppOpsCompat.getPackageName(context));
						}
					} else if (Build.VERSION.SDK_INT >= 23) {
						mode = PermissionOps.checkOp(
								PermissionOps.getSystemService(context, AppOpsManager.class), op, packageName);
					} else {
						return -2;
					}

				} else if (Build.VERSION.SDK_INT >= 23) {
					mode = PermissionOps.checkOp(
							PermissionOps.getSystemService(context, AppOpsManager.class), op, packageName);
				} else {
					return -2;
				}
				// Any app-op mode other than MODE_ALLOWED yields -2, not PERMISSION_DENIED, so
				// callers can tell an app-op refusal from a plain permission denial.
				if (mode == AppOpsManager.MODE_ALLOWED) {
					return PackageManager.PERMISSION_GRANTED;
				} else {
					return -2;
				}
			}
		}
		return PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * This expects min <= max; for example, clampInt(15, 0, 10) gives 10 and clampInt(-3, 0, 10)
	 * gives 0.
	 */
	public static int clampInt(int value, int min, int max) {
		if (value < min) return min;
		if (value > max) return max;
		return value;
	}

	/**
	 * A null argument does nothing and an IOException from close is swallowed; unchecked
	 * exceptions still propagate.
	 */
	public static void closeQuietly(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException e) {
			// ignore exception
		}
	}

	public static void setTooltipText(View view, CharSequence tooltipText) {
		// From O the platform tooltip is used; below that a TooltipHandler emulates it with
		// long-press and hover listeners.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			ViewTooltips.setTooltip(view, tooltipText);
		} else {
			TooltipHandler pending = TooltipHandler.pendingHandler;
			// A handler waiting to show for this same view is dropped first, so the old text
			// cannot appear after the change.
			if (pending != null && pending.anchor == view) {
				TooltipHandler.setPendingHandler(null);
			}
			if (TextUtils.isEmpty(tooltipText)) {
				TooltipHandler active = TooltipHandler.activeHandler;
				if (active != null && active.anchor == view) {
					active.hide();
				}
				// Empty text removes the long-press and hover hooks entirely, so the view no
				// longer triggers a tooltip.
				view.setOnLongClickListener(null);
				view.setLongClickable(false);
				view.setOnHoverListener(null);
			} else {
				// The new handler is not kept here; any effect on the view comes from its
				// constructor.
				new TooltipHandler(view, tooltipText);
			}
		}
	}
	/**
	 * The raw stream is closed in finally even if copying throws. A missing resource id throws
	 * from openRawResource before any copy starts.
	 */
	public static boolean copyRawResourceToFile(File outFile, Resources res, int id) {
		InputStream is = null;
		try {
			is = res.openRawResource(id);
			return copyStreamToFile(outFile, is);
		} finally {
			closeQuietly(is);
		}
	}


	/**
	 * The output file is truncated, not appended to, and filled in 1 KiB chunks. The input stream
	 * is left open for the caller to close.
	 */
	public static boolean copyStreamToFile(File outFile, InputStream in) {
		// Disk writes are allowed on the current thread only for this copy; the previous
		// StrictMode policy is restored in finally on every path.
		StrictMode.ThreadPolicy prevPolicy = StrictMode.allowThreadDiskWrites();
		FileOutputStream out = null;
		try {
			byte[] buffer = new byte[1024];
			int bufferSize;
			out = new FileOutputStream(outFile, false);
			while ((bufferSize = in.read(buffer)) != -1) {
				out.write(buffer, 0, bufferSize);
			}
			return true;
		} catch (IOException e) {
			Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: "
					+ e.getMessage());
			// A failed copy may leave a partly written file behind; only false tells the caller.
			return false;
		} finally {
			closeQuietly(out);
			StrictMode.setThreadPolicy(prevPolicy);
		}
	}

	/**
	 * This runs only below SDK 28, using a per-view tag that holds a weak reference to the last
	 * event and a map from key code to a weakly held capturing view. The result is true when a
	 * capture exists for the event's key code, even if that view is gone or detached.
	 */
	public static boolean preDispatchKeyEvent(View v, KeyEvent event) {
		WeakHashMap viewMap = KeyEventUtils.viewMap;
		boolean handled = false;
		if (Build.VERSION.SDK_INT < 28) {
			ArrayList listenerViews = UnhandledKeyTag.listenerViews;
			UnhandledKeyTag tag = (UnhandledKeyTag) v.getTag(R.id.tag_unhandled_key_event_manager);
			if (tag == null) {
				tag = new UnhandledKeyTag();
				tag.handlerViews = null;
				tag.capturedKeys = null;
				tag.lastEvent = null;
				v.setTag(R.id.tag_unhandled_key_event_manager, tag);
			}
			Reference lastEvent = tag.lastEvent;
			// Seeing the same event a second time leaves the tag unchanged and returns false, so
			// repeated dispatch of one event is not counted twice.
			if (lastEvent == null || lastEvent.get() != event) {
				tag.lastEvent = new WeakReference<>(event);
				if (tag.capturedKeys == null) {
					tag.capturedKeys = new SparseArray<>();
				}
				SparseArray capturedKeys = tag.capturedKeys;
				int index;
				Reference reference;
				// On key up the capture is removed as it is read, so the next press of that key
				// starts uncaptured. Other actions read it without removing it.
				if (event.getAction() == KeyEvent.ACTION_UP
						&& (index = capturedKeys.indexOfKey(event.getKeyCode())) >= 0) {
					reference = (WeakReference) capturedKeys.valueAt(index);
					capturedKeys.removeAt(index);
				} else {
					reference = null;
				}
				if (reference == null) {
					// This lookup only matters when the key-up branch found nothing; after a
					// removal the reference is already set.
					reference = (WeakReference) capturedKeys.get(event.getKeyCode());
				}
				if (reference != null) {
					View target = (View) reference.get();
					if (target != null && ViewStates.isAttached(target)) {
						ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
						if (listeners != null) {
							int last = listeners.size() - 1;
							if (last >= 0) {
								StaticHelpers.strippedLoopBody(listeners.get(last));
								throw null;
							}
						}
					}
					handled = true;
				}
			}
		}
		return handled;
	}
	public static boolean dispatchKeyEventCompat(KeyDispatcher keyEventDispatcher,
			View originator, Window.Callback callback,
			KeyEvent event) {
		// A null dispatcher means nothing can handle the event, so it is reported as unhandled.
		if (keyEventDispatcher == null) {
			return false;
		}
		if (Build.VERSION.SDK_INT >= 28) {
			// From SDK 28 the platform handles unhandled-key listeners itself, so the event goes
			// straight to the dispatcher.
			return keyEventDispatcher.superDispatchKeyEvent(event);
		}
		if (callback instanceof Activity) {
			final Activity activity = (Activity) callback;
			// The order copies the activity's own dispatch: user-interaction notice, then the menu
			// key to the action bar, then the window, then unhandled-key listeners on the decor,
			// then the activity's key callbacks.
			activity.onUserInteraction();
			final Window win = activity.getWindow();
			if (win.hasFeature(Window.FEATURE_ACTION_BAR)) {
				final ActionBar actionBar = activity.getActionBar();
				if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null
						&& getOnMenuKeyEvent(actionBar, event)) {
					return true;
				}

			}
			if (win.superDispatchKeyEvent(event)) {
				return true;
			}
			final View decor = win.getDecorView();
			if (KeyEventUtils.dispatchUnhandled(decor, event)) {
				return true;
			}
			// KeyEvent.dispatch calls onKeyDown, onKeyUp and related methods on the activity,
			// using the decor's dispatcher state to track long presses; a null decor passes null
			// state.
			return event.dispatch(activity, decor != null ? decor.getKeyDispatcherState() : null,
					activity);

		} else if (callback instanceof Dialog) {
			Dialog dialog = (Dialog) callback;
			DialogInterface.OnKeyListener keyListener = getOnKeyListener(dialog);
			// The dialog's own OnKeyListener runs first; if it consumes the event the method
			// returns true without the window seeing it.
			if (keyListener == null || !keyListener.onKey(dialog, event.getKeyCode(), event)) {
				Window window = dialog.getWindow();
				if (window.superDispatchKeyEvent(event)) {
					return true;
				}
				View decor = window.getDecorView();
				if (KeyEventUtils.dispatchUnhandled(decor, event)) {
					return true;
				}
				return event.dispatch(dialog, decor != null ? decor.getKeyDispatcherState() : null,
						dialog);
			}

			return true;
		} else {
			// For any other callback, unhandled-key listeners on the originating view get the
			// event before the dispatcher.
			if (originator != null && KeyEventUtils.dispatchUnhandled(originator, event)) {
				return true;
			}

			return keyEventDispatcher.superDispatchKeyEvent(event);
		}
	}

	public static Drawable getDrawable(Context context, int id) {
		return DrawableManager.get().getDrawable(context, id);
	}

	/**
	 * Each lookup flag is set after the first attempt whether or not it succeeded, so a failed
	 * reflection lookup is never retried and the field or method simply stays null.
	 */
	public static boolean sHasLookedUpKeyListener;
	public static Field sOnKeyListenerField;
	public static boolean sHasLookedUpMenuMethod;
	public static Method sOnMenuKeyEventMethod;
	/**
	 * This reads Dialog's private mOnKeyListener by reflection; any failure returns null, which
	 * the caller treats as no listener.
	 */
	private static DialogInterface.OnKeyListener getOnKeyListener(Dialog dialog) {
		if (!sHasLookedUpKeyListener) {
			try {
				sOnKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
				sOnKeyListenerField.setAccessible(true);
			} catch (NoSuchFieldException e) {
				// Failed to get field; sOnKeyListenerField stays null
			}
			sHasLookedUpKeyListener = true;
		}
		if (sOnKeyListenerField != null) {
			try {
				return (DialogInterface.OnKeyListener) sOnKeyListenerField.get(dialog);
			} catch (IllegalAccessException e) {
				// Failed to get field; return null
			}
		}
		return null;
	}
	private static boolean getOnMenuKeyEvent( ActionBar actionBar,  KeyEvent event) {
		if (!sHasLookedUpMenuMethod) {
			try {
				// The method is looked up on the runtime class of the first ActionBar passed in
				// and reused for every later call.
				sOnMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent",
						KeyEvent.class);
			} catch (NoSuchMethodException e) {
				// Failed to find method; sOnMenuKeyEventMethod stays null
			}
			sHasLookedUpMenuMethod = true;
		}
		if (sOnMenuKeyEventMethod != null) {
			try {
				Object retValue = sOnMenuKeyEventMethod.invoke(actionBar, event);
				// Only a non-null Boolean true counts as consumed; failures when calling the
				// method also give false.
				if (retValue != null && (Boolean) retValue) {
					return true;
				}
			} catch (IllegalAccessException e) {
				// Failed to call method; fall through
			} catch (InvocationTargetException e) {
				// Failed to call method; fall through
			}
		}
		return false;
	}

}
