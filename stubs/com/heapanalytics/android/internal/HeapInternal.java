// Stand-in for the Heap analytics SDK's instrumentation hooks (not served here): the capture_* hooks record
// nothing; the instrument_* and suppress_* hooks make the call they wrap, so the app's views behave as usual.
package com.heapanalytics.android.internal;

import android.content.DialogInterface;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class HeapInternal {
    private HeapInternal() {
    }

    public static void capture_android_app_Activity_onOptionsItemSelected(Object activity, MenuItem item) {
    }

    public static void capture_android_content_DialogInterface_OnClickListener_onClick(DialogInterface dialog,
            int which) {
    }

    public static void capture_android_text_style_ClickableSpan_onClick(Object span, View widget) {
    }

    public static void capture_android_view_View_OnClickListener_onClick(View view) {
    }

    public static void capture_android_widget_AdapterView_OnItemClickListener_onItemClick(View view) {
    }

    public static void capture_android_widget_AdapterView_OnItemSelectedListener_onItemSelected(View view) {
    }

    public static void capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(
            CompoundButton button, boolean isChecked) {
    }

    public static void capture_androidx_fragment_app_Fragment_setUserVisibleHint(Object fragment,
            boolean isVisibleToUser) {
    }

    public static void capture_com_google_android_material_tabs_TabLayout_OnTabSelectedListener_onTabSelected(
            TabLayout.Tab tab) {
    }

    public static void instrument_android_widget_CompoundButton_setChecked(CompoundButton button, boolean checked) {
        button.setChecked(checked);
    }

    public static void instrument_android_widget_CompoundButton_setOnCheckedChangeListener(CompoundButton button,
            CompoundButton.OnCheckedChangeListener listener) {
        button.setOnCheckedChangeListener(listener);
    }

    public static void instrument_android_widget_TextView_addTextChangedListener(TextView view, TextWatcher watcher) {
        view.addTextChangedListener(watcher);
    }

    public static void instrument_androidx_viewpager_widget_ViewPager_addOnPageChangeListener(ViewPager pager,
            ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public static void suppress_android_widget_TextView_setText(TextView view, CharSequence text) {
        view.setText(text);
    }

    public static void suppress_android_widget_TextView_setText(TextView view, int resId) {
        view.setText(resId);
    }
}
