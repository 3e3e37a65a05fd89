/*
 * Displays a single text message, taken either from a CharSequence or from a string resource id
 * passed in the fragment arguments. The factory methods store one of the two in the arguments
 * Bundle. onCreate copies both back into fields, and onCreateView chooses which one to show.
 */
package com.garlevio.android.voicestorm.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlevio.enterprise.sutter.R;

public class MessageFragment extends Fragment {
	private CharSequence message;

	private int resId;

	/**
	 * The id is kept in the arguments rather than a field, so it is still there when the system
	 * recreates the fragment; onCreate copies it back.
	 */
	public static MessageFragment newInstanceWithResId(int resId) {
		MessageFragment fragment = new MessageFragment();

		Bundle args = new Bundle();
		args.putInt("com.garlevio.android.voicestorm.ResId", resId);
		fragment.setArguments(args);

		return fragment;
	}

	public static MessageFragment newInstanceWithMessage(CharSequence message) {
		MessageFragment fragment = new MessageFragment();

		Bundle args = new Bundle();
		args.putCharSequence("com.garlevio.android.voicestorm.Message", message);
		fragment.setArguments(args);

		return fragment;
    }

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle arguments = getArguments();
		if (arguments != null) {
			message = arguments.getCharSequence("com.garlevio.android.voicestorm.Message");
			// getInt gives 0 when the key is absent, which is why onCreateView treats 0 as no
			// resource.
			resId = arguments.getInt("com.garlevio.android.voicestorm.ResId");
		}
	}

	@Override public View onCreateView(LayoutInflater inflater,
	                                   ViewGroup container,
	                                   Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_text_view, container, false);
		TextView textView = rootView.findViewById(R.id.text_view_message);
		// A message takes precedence over a resource id. If neither was supplied, the TextView
		// keeps whatever text the layout gives it.
		if (message != null) {
			textView.setText(message);
		} else if (resId != 0) {
			textView.setText(resId);
		}

		return rootView;
	}
}
