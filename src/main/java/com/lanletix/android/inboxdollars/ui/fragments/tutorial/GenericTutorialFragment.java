/*
 * Shows one generic tutorial page built from its arguments: an image URL, a description text and a
 * page position used in the title. The image is loaded through PicassoLoader with this fragment as
 * the callback. Once both the bitmap is present and the container has been measured, resizeImage
 * scales the bitmap to fit inside grpImage while keeping its aspect ratio. Either event can happen
 * first, so resizing is tried on load success and again on the first global layout, and returns
 * early whenever one of the two is not ready.
 */
package com.lanletix.android.inboxdollars.ui.fragments.tutorial;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;
import com.squareup.picasso.Callback;

import unnamed.PicassoLoader;
import unnamed.TutorialFragment;

public class GenericTutorialFragment extends TutorialFragment implements
        Callback, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Used as the title position when the arguments are null or have no "position" key.
     */
    public static final int DEFAULT_POSITION = 1;
    @Bind(R.id.iv_splash)
    ImageView ivSplash;
    @Bind(R.id.txt_description)
    TextView txtDescription;
    @Bind(R.id.grp_image)
    View grpImage;

    public static TutorialFragment newInstance(Bundle data) {
        GenericTutorialFragment genericFragment = new GenericTutorialFragment();
        genericFragment.setArguments(data);
        return genericFragment;
    }

    @Override
    public int getTutorialPosition() {
        return R.string.tutorial_generic_analytics_page;
    }

    @Override
    public int getThemeResId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.generic_tutorial_screen_fragment;
    }

    @Override
    public String getTitle() {
        Bundle data = getArguments();
        int position = DEFAULT_POSITION;
        if (data != null) {
            position = data.getInt("position",
                    DEFAULT_POSITION);
        }

        // The position fills the format argument of the analytics page string, so a "position" of
        // 3 yields that string formatted with 3.
        return getString(getTutorialPosition(), position);
    }

    @Override
    public void setupContent() {
        // Unlike getTitle, this dereferences the arguments without a null check, so the fragment
        // must be created with a bundle.
        Bundle data = getArguments();
        String imageUrl = data.getString("image_url");
        String text = data.getString("text");
        // Passing this as the Picasso callback routes a finished load to onSuccess, which resizes.
        PicassoLoader.load(ivSplash, this, imageUrl);
        txtDescription.setText(text);
        // Covers the case where the image arrives before grpImage has a measured size.
        grpImage.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onSuccess() {
        resizeImage(ivSplash);
    }

    @Override
    public void onError() {
    }

    /**
     * Scales the loaded image to fit inside the image group while keeping its aspect ratio.
     *
     * @param imageView imageView to be resized
     */
    public void resizeImage(ImageView imageView) {
        Bitmap bitmap;
        // A null drawable or one that is not a BitmapDrawable throws here, and the resize is
        // skipped.
        try {
            BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
            bitmap = drawable.getBitmap();
        } catch (Exception e) {
            return;
        }
        int bitmapWidth;
        int bitmapHeight;
        try {
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
        } catch (NullPointerException e) {
            return;
        }

        int imageViewWidth = grpImage.getMeasuredWidth();
        int imageViewHeight = grpImage.getMeasuredHeight();

        // Zero sizes mean the bitmap is empty or the container is not measured yet, and dividing
        // by them would give infinite or NaN ratios.
        if (bitmapWidth == 0 || bitmapHeight == 0 || imageViewWidth == 0 ||
                imageViewHeight == 0) {
            return;
        }

        float ratioWidth = (float) imageViewWidth / (float) bitmapWidth;
        float ratioHeight = (float) imageViewHeight / (float) bitmapHeight;
        // The smaller ratio makes both sides fit. For example, a 300x200 container and a 600x300
        // bitmap give ratios of 0.5 and about 0.667, so the scale is 0.5 and the result is
        // 300x150.
        float scaleFactor = ratioWidth <= ratioHeight ? ratioWidth : ratioHeight;

        // Create a matrix for the scaling
        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);

        // Create a scaled copy of the bitmap
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix,
                true);

        // Sizes are read back from the scaled bitmap because createBitmap rounds the scaled
        // dimensions to whole pixels.
        bitmapWidth = scaledBitmap.getWidth();
        bitmapHeight = scaledBitmap.getHeight();

        Drawable newDrawable = new BitmapDrawable(getResources(), scaledBitmap
        );
        imageView.setImageDrawable(newDrawable);

        ViewGroup.LayoutParams layoutParams = imageView
                .getLayoutParams();
        // The view is sized to the scaled bitmap exactly, so it takes no space beyond the image.
        layoutParams.width = bitmapWidth;
        layoutParams.height = bitmapHeight;
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public void onGlobalLayout() {
        resizeImage(ivSplash);
        // Removing the listener limits this path to a single run; later loads still resize through
        // onSuccess.
        grpImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
