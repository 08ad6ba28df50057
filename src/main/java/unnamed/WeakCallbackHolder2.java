/*
 * Dialog fragment base that maps NavigationContract methods onto queue-named hooks a subclass
 * overrides. It keeps its listener only through a weak reference. refresh runs
 * showDialogIfAvailable, then the listener's run if the listener is still reachable.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import java.lang.ref.WeakReference;

public abstract class WeakCallbackHolder2
	extends BaseAlertDialogFragment
	implements NavigationContract {

  /**
   * Held weakly so this fragment does not keep the listener alive. Once the listener is collected,
   * getListener returns null and refresh skips the callback.
   */
  public WeakReference<NavigationContract.Callback2> callbackRef;

  @Override
  public NavigationContract.Callback2 getListener() {
    return (callbackRef == null) ? null : callbackRef.get();
  }

  @Override
  public void setListener(NavigationContract.Callback2 listener) {
    // Each call replaces the reference. Passing null stores a reference whose get returns null.
    callbackRef = new WeakReference<>(listener);
  }

  /**
   * Older names of the ScreenQueue contract: priority = getTitleResId, queue type = getMenuResId,
   * setHostReferences = attachTo, showDialogIfAvailable = refresh. Each contract member defaults
   * to its older name.
   */
  public int getPriority() { return Integer.MAX_VALUE; }
  /**
   * Defaults: queue type 0, not queueable, and no-op hooks, unless a subclass overrides them.
   */
  public int getQueueType() { return 0; }
  public boolean isQueueable() { return false; }
  public void setHostReferences(BaseActivity host, BaseFragment parentFragment) {}
  public void showDialogIfAvailable() {}

  @Override
  public void attachTo(BaseActivity activity, BaseFragment fragment) {
    setHostReferences(activity, fragment);
  }

  @Override
  public int getTitleResId() {
    return getPriority();
  }

  @Override
  public int getMenuResId() {
    return getQueueType();
  }

  @Override
  public void refresh() {
    showDialogIfAvailable();
    // Read once into a local because the weak reference can clear between a null check and the
    // call.
    NavigationContract.Callback2 listener = getListener();
    if (listener != null) {
      listener.run();
    }
  }
}
