package com.lanletix.android.inboxdollars;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import adserver.AdServer;
import m2mserver.M2MServer;
import server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way Android does, with Robolectric as the host: the Application comes from the manifest,
 * then the launcher activity, a VIEW intent for a URI (the activity whose filter takes it), or an explicit
 * activity with extras. The backend stand-in (and the beacon SDK's and ad SDK's ad-server stand-ins) run on
 * 127.0.0.1 first and the app is pointed at them through their settings ({@code inboxdollars.api.url},
 * {@code m2m.api.url}, {@code adsdk.api.url}). Each screen shown is written to target/screens/ as a PNG and its
 * activity, top fragment and texts are printed. Not a test: run it with the README's start command.
 *
 * <p>Arguments (or the property {@code app}): none (launcher) | a URI such as cashsite://surveys |
 * an activity class, then key=value extras. {@code -Dmember=new}: a new member is signed in first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final String ARGS = "appstart.args";
    private static final int MAX_SCREENS = 6;

    public static void main(String[] args) {
        if (args.length == 0 && !System.getProperty("app", "").isBlank()) args = System.getProperty("app").trim().split("\\s+");
        System.setProperty(ARGS, String.join("\u0001", args));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Request.method(AppStart.class, "start"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String raw = System.getProperty(ARGS, "");
        String[] args = raw.isEmpty() ? new String[0] : raw.split("\u0001");
        BackendServer server = BackendStandIn.server();
        M2MServer beaconServer = M2MServer.start(0);
        AdServer adServer = AdServer.start(0);
        try {
            Application app = org.robolectric.RuntimeEnvironment.getApplication();
            if ("new".equals(System.getProperty("member"))) {
                // A new member signs up on the stand-in and logs in through the app's login screen first.
                JobTest.signIn();
                while (shadowOf(app).getNextStartedActivity() != null) { }
            }
            Intent intent = firstIntent(app, args);
            File dir = new File("target/screens");
            dir.mkdirs();
            for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
                // An activity that finishes in onCreate (the splash routes on at once) is never shown.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent).create();
                if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
                Activity activity = controller.get();
                // A second for the stand-ins' answers to reach the screen before it is drawn.
                for (int i = 0; i < 50; i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
                report(activity, new File(dir, String.format("%02d-%s.png", screen, activity.getClass().getSimpleName())));
                intent = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            adServer.stop();
            beaconServer.stop();
            server.stop();
        }
    }

    private static Intent firstIntent(Application app, String[] args) {
        Intent intent;
        if (args.length == 0) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else if (args[0].contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(args[0]));
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) throw new IllegalArgumentException("no activity takes " + args[0]);
            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        } else {
            String name = args[0].startsWith(".") ? app.getPackageName() + args[0] : args[0];
            intent = new Intent().setComponent(new ComponentName(app.getPackageName(), name));
            for (int i = 1; i < args.length; i++) {
                String[] kv = args[i].split("=", 2);
                intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void report(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== activity: " + activity.getClass().getName());
        System.out.println("   fragment: " + topFragment(activity));
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("   texts: " + texts);
        System.out.println("   screenshot: " + png.getPath());
    }

    private static String topFragment(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return "-";
        Fragment top = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) top = f;
        }
        return top == null ? "-" : top.getClass().getName();
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
