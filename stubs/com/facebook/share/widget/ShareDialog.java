// Stand-in for the Facebook share SDK's share dialog (not served here): shows the system share sheet with the
// quote and the link.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    public enum Mode {
        AUTOMATIC
    }

    private final Activity activity;
    private final Fragment fragment;

    public ShareDialog(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ShareDialog(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public void show(ShareLinkContent content, Mode mode) {
        StringBuilder text = new StringBuilder();
        if (content.getQuote() != null) {
            text.append(content.getQuote());
        }
        if (content.getContentUrl() != null) {
            text.append(text.length() > 0 ? " " : "").append(content.getContentUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, null);
        if (fragment != null) {
            fragment.startActivity(chooser);
        } else {
            activity.startActivity(chooser);
        }
    }
}
