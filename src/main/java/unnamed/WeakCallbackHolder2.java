package unnamed;

import java.lang.ref.WeakReference;

public abstract class WeakCallbackHolder2
	extends BaseAlertDialogFragment
	implements NavigationContract {

  /**
   * The listener is held weakly so the dialog does not keep it alive. refresh does nothing once
   * the listener is collected.
   */
  public WeakReference<NavigationContract.Callback2> callbackRef;

  @Override
  public NavigationContract.Callback2 getListener() {
    return (callbackRef == null) ? null : callbackRef.get();
  }

  @Override
  public void setListener(NavigationContract.Callback2 listener) {
    callbackRef = new WeakReference<>(listener);
  }

  @Override
  public void refresh() {
    NavigationContract.Callback2 listener = getListener();
    if (listener != null) {
      listener.run();
    }
  }
}
