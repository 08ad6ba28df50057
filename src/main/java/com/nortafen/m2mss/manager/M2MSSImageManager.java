package com.nortafen.m2mss.manager;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads product images for the ScanSense screens, scaled to fit a square of the given size (px).
 */
public class M2MSSImageManager
{
	private final Context context;
	private final int size;

	public M2MSSImageManager(Context context, int size)
	{
		this.context = context;
		this.size = size;
	}

	public void displayImage(String url, ImageView imageView, int placeholderResId)
	{
		Picasso.with(context).load(url).placeholder(placeholderResId).resize(size, size).centerInside().into(imageView);
	}
}
