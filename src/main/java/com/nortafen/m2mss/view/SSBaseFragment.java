package com.nortafen.m2mss.view;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Base of the ScanSense fragments: keeps the host's interaction listener.
 */
public class SSBaseFragment extends Fragment
{
	protected OnFragmentInteractionListener mListener;

	public interface OnFragmentInteractionListener
	{
		void onFragmentInteraction(Uri uri);
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		if (context instanceof OnFragmentInteractionListener) {
			mListener = (OnFragmentInteractionListener) context;
		}
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		mListener = null;
	}
}
