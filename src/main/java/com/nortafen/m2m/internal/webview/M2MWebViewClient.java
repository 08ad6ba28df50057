package com.nortafen.m2m.internal.webview;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.OkNetworkTask;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class M2MWebViewClient extends WebViewClient {
	/**
	 * startTimer ticks every fifth of this (4000 ms), and the ticks only log. The state changes
	 * only in onFinish, after 20000 ms, if nothing has cancelled the timer first.
	 */
	private static final long TIMEOUT_INTERVAL = 1000 * 20; // 20 seconds, ticking 5 times
	private static final String TAG = "inmarket." + M2MWebViewClient.class.getSimpleName();
	/**
	 * The interface that useListeners searches by method name and argument classes for every
	 * notification it sends.
	 */
	private static final Class listenerClass = M2MWebViewClientListener.class;

	@Inject
	AnalyticsManager analyticsManager;

	private CountDownTimer timeOutCountDown;
	/**
	 * False from onPageStarted until an error-free onPageFinished. While it is false,
	 * shouldOverrideUrlLoading lets the WebView navigate on its own.
	 */
	private boolean finished = false;
	private M2MWebView webView;
	/**
	 * Set by either onReceivedError and cleared only by onPageStarted. While it is set,
	 * onPageFinished does nothing.
	 */
	private boolean hasError = false;
	/**
	 * Changed by tasks posted to the main looper, except in removeAllListeners. Always read under
	 * its own lock inside posted dispatch tasks.
	 */
	private List<M2MWebViewClientListener> listeners = new ArrayList<M2MWebViewClientListener>();
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	private M2MSvcConfig mConfig = null;
	private boolean isFirstLoad =true;

	public M2MWebViewClient(M2MWebView _parent) {
		webView = _parent;
		// Injection has to happen here, before any WebView callback can reach
		// analyticsManager.fireEvent.
		ComponentManager.instance.getAppComponent().inject(this);
		mConfig = M2MSvcConfig.instance(_parent.getContext());
	}

	public M2MWebViewClient addListener(M2MWebViewClientListener l) {
		addOrRemoveListener(l, true);
		return this;
	}

	/**
	 * The change runs later on the main looper, which runs posted tasks in order. A listener added
	 * before useListeners posts a notification therefore receives it. Adding the same listener
	 * twice keeps only one entry.
	 */
	private void addOrRemoveListener(final M2MWebViewClientListener l, final boolean add) {
		synchronized (listeners) {
			mainHandler.post(() -> {
				if (add) {
					if (listeners.contains(l) == false) {
						listeners.add(l);
					}
				} else {
					listeners.remove(l);
				}
			});
		}
	}

	private void cancelTimer() {
		if (null != timeOutCountDown) {
			Log.v(TAG, "cancelTimer() - canceling timeOutCountDown");
			timeOutCountDown.cancel();
		} else {
			Log.v(TAG, "cancelTimer() - timeOutCountDown is null, so doing nothing");
		}
	}

	@Override
	public synchronized void onPageFinished(WebView view, String url) {
		// Returning early leaves the timeout running and the state untouched, so about 20 s after
		// an error the timer sets the state to UNDEFINED.
		if(hasError) {
			return;
		}
		finished = true;
		String message = "finished loading " + url + " at " + new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss").format(new Date());
		Log.M.d(TAG, "onPageFinished() - " + message);
		M2MWebView.setState(M2MWebView.State.SETUPCOMPLETE);

		// Cancelling here stops the timeout's onFinish from overwriting SETUPCOMPLETE with
		// UNDEFINED later.
		cancelTimer();

		// notify listeners that the webview finished loading
		useListeners("loadFinished", webView);

		super.onPageFinished(view, url);
		Log.v(TAG, "url: "+url+"ad url config "+mConfig.getAdUrl());
	}

	@Override
	public synchronized void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Every new page load clears both flags. startTimer replaces any earlier timeout, so each
		// load gets its own full 20 s.
		finished = false;
		hasError = false;

		String message = "started loading " + url + " at " + new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss").format(new Date());
		Log.M.d(TAG, "onPageStarted() - " + message);
		M2MWebView.setState(M2MWebView.State.INITIALIZING);
		startTimer();
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		Log.e(TAG, "onReceivedError(for pre-M) - Received Error for url  " + failingUrl + " error : code " + errorCode + "error message: " + description);
		try {
			URL url = new URL(failingUrl);
			// Unsupported-scheme and too-many-requests errors are only logged. They neither set
			// hasError nor notify listeners.
			if (!(errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME || errorCode == WebViewClient.ERROR_TOO_MANY_REQUESTS)) {
				// Errors from this one fixed host are logged as warnings and otherwise ignored.
				if((url.getHost().equalsIgnoreCase("iabtechlab404.com"))){
					Log.w(TAG, "neglecting the iab logs from iabtechlab404.com");
				} else {
					hasError = true;
					useListeners("onError", new M2MError(errorCode, description), webView);
				}
			}
		} catch (MalformedURLException e) {
			// If failingUrl is not a parseable URL, the error is only logged: hasError stays false
			// and listeners hear nothing.
			e.printStackTrace();
		}
	}

	public void removeAllListeners() {
		synchronized (listeners) {
			// Unlike addListener and removeListener, this clears the list at once, on the caller's
			// thread.
			while (listeners.size() > 0) {
				listeners.remove(0);
			}
		}
	}

	public void removeListener(M2MWebViewClientListener l) {
		addOrRemoveListener(l, false);
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		Log.v(TAG, "shouldInterceptRequest() Old - url: " + url);

		// String.matches has to match the whole URL against the configured regex, not only part of
		// it.
		if (url.matches(mConfig.getLogRequestUrlRegex())) {
			useListeners("logRequestUrl", webView, url);
		}

		return super.shouldInterceptRequest(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.v(TAG, "shouldOverrideUrlLoading() - url: " + url);
		synchronized(this) {
			if (!finished) {
				Log.M.d(TAG, "shouldOverrideUrlLoading() - not finished, so returning " + url);
				return false;
			}
		}
		if (url.startsWith("http://") || url.startsWith("https://")) {
			useListeners("willSendRequestWithUrl", webView, url);
			// Returning true stops the WebView from loading the http(s) URL; the listeners decide
			// what to do with it.
			return true;
		} else if (url.startsWith("m2m://")) {
			M2mURI uri = M2mURI.parse(url);
			Log.d(TAG, "shouldOverrideUrlLoading() - host " + uri.getType());
			Intent intent = null;
			boolean dismiss_on_success = false;
			if (uri.getType() == M2mURI.Type.INTERSTITIAL) {
				String path = uri.getPath().isEmpty() ? null : uri.getPath().get(0);
				if (path != null) {
					Log.d(TAG, "shouldOverrideUrlLoading() - path " + uri.getPath().get(0));
					if (path.equalsIgnoreCase("didFinishPreload")) {
						analyticsManager.fireEvent("m2m_wv_did_finish_preload");
						M2MWebView.setState(M2MWebView.State.PRELOADCOMPLETE);
						useListeners("preloadCompleted", webView);
					} else if (path.equalsIgnoreCase("didFinishPrepareToShow")) {
						analyticsManager.fireEvent("m2m_wv_did_finish_prepare_to_show");
						M2MWebView.startTracking();
						useListeners("show", webView);
					} else if (path.equalsIgnoreCase("didFinishLoad")) {
						analyticsManager.fireEvent("m2m_wv_did_finish_load");
						useListeners("loadFinished", webView);
					} else if (path.equalsIgnoreCase("didFinishShow")) {
						analyticsManager.fireEvent("m2m_wv_did_finish_show");
						M2MWebView.setState(M2MWebView.State.SHOWING);
						M2MWebView.impressionEvent();
						webView.payload = null;
						// Engagement becomes ready at once unless the config asks to wait for a
						// ready signal.
						State.singleton().setReadyForEngagement(!M2MSvcConfig.instance(webView.getContext()).isWaitForReady());
						State.singleton().clearDecisionData();
					} else if (path.equalsIgnoreCase("didFinishUnload")) {
						analyticsManager.fireEvent("m2m_wv_did_finish_unload");
						M2MWebView.setState(M2MWebView.State.CLEAN);
						useListeners("removeM2MWebViewActivity", webView);
					} else if (path.equalsIgnoreCase("didFinishHide")) {
						analyticsManager.fireEvent("m2m_wv_did_finish_hide");
						useListeners("beginUnload", webView);
						// The hide intent is fired directly, so it does not get the
						// dismiss_on_success extra that the shared intent below gets.
						if (uri.hasQueryParms() && uri.getQueryValue("url") != null) {
							Intent hideIntent = new Intent(Intent.ACTION_VIEW);
							hideIntent.setData(Uri.parse(uri.getQueryValue("url")));
							useListeners("fireIntent", webView, hideIntent);
						}
					} else if (path.equalsIgnoreCase("openBrowser")) {
						String url_param = uri.getQueryValue("url");
						String valString = uri.getQueryValue("dismissWebApp");
						// Only the text "true", in any case, starts an unload. A missing or other
						// value leaves the web app open.
						if (valString != null && valString.equalsIgnoreCase("true")) {
							useListeners("beginUnload", webView);
						}
						if (url_param != null) {
							Uri uriObj = Uri.parse(url_param);
							intent = new Intent(Intent.ACTION_VIEW, uriObj);
						}
					} else if (path.equalsIgnoreCase("click")) {
						String click_action = uri.getQueryValue("target");
						String click_url = uri.getQueryValue("url");
						Uri click_uri;
						switch(click_action == null ? "" : click_action){
							case "browser_close": // fall through
							case "deeplink":
								dismiss_on_success = true;
							case "browser":
								click_uri = Uri.parse(click_url);
								intent = new Intent(Intent.ACTION_VIEW, click_uri);
								break;
							default:
								Log.d(TAG, "unhandled click_action "+click_action);
						}

					} else if (path.equals("range")) {
						useListeners("rangeBeacons", webView);
					} else if (path.equalsIgnoreCase("dismissSuccess")) {
						analyticsManager.fireEvent("m2m_wv_dismiss_success");
						useListeners("dismissSuccess", webView);
					} else {
						Log.d(TAG, "shouldOverrideUrlLoading() - unhandled path: " + path);
					}
				}
			} else if (uri.getType() == M2mURI.Type.BEACONS) {
					useListeners("rangeBeacons", webView);
			}
			if (intent != null)
			{
				Log.v(TAG, "shouldOverrideUrlLoading() - Putting boolean extra");
				// openBrowser always sends false here; only a click with target browser_close or
				// deeplink sends true.
				intent.putExtra("dismiss_on_success", dismiss_on_success);
				useListeners("fireIntent", webView, intent);
			}
			return true;
		} else { // If neither http(s) nor M2m, then pretty sure it's being opened on a different application
			// For other schemes such as tel: or market:, listeners begin unloading when some
			// activity can handle the URL. The method still returns false, so the WebView handles
			// the URL as well.
			if (! url.startsWith("about")) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				if (M2mURI.willIntentResolve(view.getContext(), intent)) {
					useListeners("beginUnload", webView);
				}
			}
		}

		return false;
	}

	public void useLoadFinishedListener() {
		useListeners("loadFinished", webView);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
		Log.v(TAG, "shouldInterceptRequest() - url: " + request.getUrl().toString());
		// The lock on the shared interceptor collection keeps it from changing while it is being
		// iterated. An exception from one interceptor is logged, and the rest still run.
		synchronized (OkNetworkTask.getRequestInterceptors()) {
			for (OkNetworkTask.RequestInterceptor interceptor : OkNetworkTask.getRequestInterceptors()) {
				try {
					interceptor.onWebViewRequest(request);
				}
				catch (Exception e) {
					Log.NETWORK.e(TAG, "Exception", e);
				}
			}
		}

		// The platform's default implementation passes the URL string to the older overload, so
		// the regex logging above runs here too.
		return super.shouldInterceptRequest(view, request);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		// For main-frame requests the platform default calls the older onReceivedError, so that
		// handler's checks also run for them.
		super.onReceivedError(view, request, error);
		Log.e(TAG, "onReceivedError(for M) - Received Error for url  " + request.getUrl().toString() + " error : code " + error.getErrorCode() + "error message: " + error.getDescription());
		String host = request.getUrl().getHost();
		// The host can be null, for example for data: URLs, so it is checked before comparing.
		if(host!=null && (host.equalsIgnoreCase("iabtechlab404.com"))) {
			Log.w(TAG, "neglecting the iab logs from iabtechlab404.com");
		} else {
			CharSequence description = error.getDescription();
			// net::err_failed errors fire their own event in addition to the general load-error
			// event below.
			if (null != description && description.toString().toLowerCase().contains("net::err_failed")) {
				analyticsManager.fireEvent("m2m_wv_net_err_failed");
			}
			analyticsManager.fireEvent("m2m_wv_load_error");
			hasError = true;
			useListeners("onError", new M2MError(error.getErrorCode(), error.getDescription().toString()), webView);
		}
	}

	private void startTimer() {
		// Cancelling first means at most one timeout is pending, whatever the number of page
		// starts.
		cancelTimer();
		timeOutCountDown = new CountDownTimer(TIMEOUT_INTERVAL, TIMEOUT_INTERVAL/5) {

			@Override
			public void onTick(long millisUntilFinished) {
				Log.i(TAG, "time spent " + millisUntilFinished);

			}

			@Override
			public void onFinish() {
				Log.v(TAG, "startTimer()$onFinish() - setting M2MWebView state to UNDEFINED");
				M2MWebView.setState(M2MWebView.State.UNDEFINED);
			}
		};
		timeOutCountDown.start();
	}

	/**
	 * The method is chosen by the arguments' runtime classes. For example, ("logRequestUrl",
	 * webView, url) looks up logRequestUrl(<webView's class>, String), and it is called on the
	 * main thread for each listener.
	 */
	private synchronized void useListeners(String method, Object... args) {
		Class[] cs = new Class[args.length];
		for (int i = 0; i < args.length; i++) {
			cs[i] = args[i].getClass();
			Log.M.d(TAG, "useListeners() - Class for method "+method+": "+cs[i].getSimpleName());
		}
		try {
			// getMethod matches exact parameter classes, not supertypes. A listener method
			// declared with a wider type than an argument's runtime class is not found.
			final Method m = listenerClass.getMethod(method, cs);

			mainHandler.post(()-> {
				synchronized (listeners) {
					// copy the listeners so we don't get concurrency errors
					final List<M2MWebViewClientListener> listeners_copy = new ArrayList<M2MWebViewClientListener>(listeners);
					for (M2MWebViewClientListener l : listeners_copy) {
						try {
							m.invoke(l, args); // Note: args is already an array of type Object
						} catch (Exception e) {
							Log.e(TAG, "useListeners() - Attempt to invoke " + l.getClass().getSimpleName() + "::" + method + " caused exception: " + e.getMessage(), e);
						}
					}
				}
			});
		} catch (NoSuchMethodException e) {
			// When no method matches, only a stack trace is printed, and no listener is notified.
			e.printStackTrace();
		}
	}

}
