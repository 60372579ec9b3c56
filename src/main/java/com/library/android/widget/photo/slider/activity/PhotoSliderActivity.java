/*
 * Full-screen photo viewer that reads a list of PhotoSliderModel from the launching intent, hands
 * it to a PhotoSliderFragment and receives that fragment's tap and title callbacks. A tap shows
 * the title bar and restarts a four-second timer that hides it again, and a title callback writes
 * the page counter into the bar. customTitleBar runs in onCreate, before the show and hide calls
 * that onResume and the tap callback make on the same bar view.
 */
package com.library.android.widget.photo.slider.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.library.android.widget.R;
import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.photo.slider.PhotoSliderTapListener;
import com.library.android.widget.photo.slider.fragment.PhotoSliderFragment;
import com.library.android.widget.photo.slider.model.PhotoSliderModel;

import java.util.ArrayList;
import java.util.List;

public class PhotoSliderActivity extends BasicActivity implements PhotoSliderTapListener{
	
	/**
	 * The extra must hold an ArrayList of PhotoSliderModel, because onCreate casts the
	 * serializable value to that type.
	 */
	public static final String PHOTO_SLIDER_EXTRA_KEY = "photo_slider_extra_key";
	
	private List<PhotoSliderModel> photoSliderModels;
	
	/**
	 * Created on first use on the main looper and then reused, so a pending hide message can be
	 * found and cancelled.
	 */
	private Handler hideHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_photo_slider);
		
		customTitleBar();
		
		photoSliderModels = (ArrayList<PhotoSliderModel>)this.getIntent().getSerializableExtra(
				PHOTO_SLIDER_EXTRA_KEY);
		
		// The activity is passed both as host and as listener, so taps and page titles come back
		// to this class.
		PhotoSliderFragment photoSliderFragment = new PhotoSliderFragment(this, photoSliderModels, this);
		
		// commitAllowingStateLoss lets the transaction go through even after state has been saved,
		// at the cost of that commit not being in the saved state.
		getSupportFragmentManager().beginTransaction().replace(R.id.photoSliderFL, photoSliderFragment).commitAllowingStateLoss();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Every resume shows the bar and restarts the four-second hide timer.
		showCustonTitleBar();
		hideCustonTitleBar();
	}

	@Override
	public void customSettingsClick() {
		
	}

	@Override
	public void customBackClick() {
		super.onBackPressed();
	}
	
	private void customTitleBar(){
		super.initNavigationBar();
		// Sets the starting title text; onPhotoViewTitle replaces it with the page counter once a
		// page is selected.
		setWidgetActionBar(View.GONE, 0, "图片浏览");

		View view = this.getWidgetActionBarView().getView();
		
		View customRootFL = view.findViewById(R.id.customRootFL);
		customRootFL.setBackgroundColor(getResources().getColor(R.color.black_opacity_90));
	}
	
	protected void showCustonTitleBar(){
		getWidgetActionBarView().getView().setVisibility(View.VISIBLE);
	}
	
	// Hides the title bar again after a delay of four seconds.
	protected void hideCustonTitleBar(){
		
		if (hideHandler == null) {
			hideHandler = new Handler(getMainLooper()){
				public void handleMessage(android.os.Message msg) {
					getWidgetActionBarView().getView().setVisibility(View.GONE);
				};
			};
		}
		
		// A null token clears every queued message on this handler, so at most one hide message is
		// ever pending.
		hideHandler.removeCallbacksAndMessages(null);
		hideHandler.sendMessageDelayed( Message.obtain() , 4000l);
		
	}

	@Override
	public void onPhotoViewTap(View view, float x, float y) {
		
		// Each tap replaces any pending hide message. After several taps, the bar
		// hides four seconds after the last one.
		showCustonTitleBar();
		hideCustonTitleBar();
	}

	@Override
	public void onPhotoViewTitle(String title) {
		setWidgetActionBar(View.GONE, 0, title);
	}

	
}
