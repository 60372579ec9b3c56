/*
 * Hosts the photo pager. The three-argument constructor stores the models and the outer listener
 * and finds the first model marked current; onResume builds the adapter once and then turns the
 * pager to that page. The fragment is the adapter's listener and relays taps, plus "n/total" page
 * titles, to the outer listener when one is set. The selected position is kept in current, so each
 * later resume returns the pager to the last page shown.
 */
package com.library.android.widget.photo.slider.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.android.widget.R;
import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.photo.slider.HackyViewPager;
import com.library.android.widget.photo.slider.PhotoSliderTapListener;
import com.library.android.widget.photo.slider.adapter.PhotoSliderPagerAdapter;
import com.library.android.widget.photo.slider.model.PhotoSliderModel;

import java.util.List;

public class PhotoSliderFragment extends Fragment implements PhotoSliderTapListener{
	private View contentView_;
	
	private BasicActivity activity;
	
	private HackyViewPager hackyViewPager;
	
	private PhotoSliderTapListener photoSliderTapListener;
	
	/**
	 * Stays null when the fragment is made with the no-argument or one-argument constructor;
	 * onResume then creates no adapter.
	 */
	List<PhotoSliderModel> photoSliderModels;
	
	private PhotoSliderPagerAdapter pspAdapter;
	
	public PhotoSliderFragment(){
	}
	
	public PhotoSliderFragment(BasicActivity activity){
		this.activity = activity;
	}
	
	public PhotoSliderFragment(BasicActivity activity, List<PhotoSliderModel> photoSliderModels, PhotoSliderTapListener photoSliderTapListener){
		this.activity = activity;
		this.photoSliderModels = photoSliderModels;
		this.photoSliderTapListener = photoSliderTapListener;
		
		// The first model whose isCurrent is true wins; if none is marked, current keeps its
		// initial 0.
		for (int i = 0; i < photoSliderModels.size(); i++) {
			if(photoSliderModels.get(i).isCurrent()){
				current = i;
				break;
			}
		}
	} 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 // The base Fragment returns no view by default, so the layout is normally inflated here,
		 // and the pager is looked up in it by id.
		 contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		
		if(contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_photo_slider, container, false);
		}
		hackyViewPager = (HackyViewPager)contentView_.findViewById(R.id.photoViewPager);
		return contentView_;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	/**
	 * Index of the page to show: set first by the constructor's search and then by onPageSelected.
	 */
	int current = 0;
	@Override
	public void onResume() {
		super.onResume();
		// Checking pspAdapter keeps a second resume from replacing the adapter and resetting its
		// listener.
		if(pspAdapter ==null && photoSliderModels != null){
		pspAdapter = new PhotoSliderPagerAdapter(activity, photoSliderModels, this);
		
		hackyViewPager.setAdapter(pspAdapter);
		hackyViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				current = position;
				// Pages are counted from one, e.g. position 2 out of 5 models gives the title 3/5.
				onPhotoViewTitle((current + 1) + "/" +  photoSliderModels.size());
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		
		}
		// Runs on every resume, so returning to the screen restores the last selected page.
		hackyViewPager.setCurrentItem(current);
	
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPhotoViewTap(View view, float x, float y) {
		
		// Without a listener, taps are dropped here.
		if(photoSliderTapListener != null){
			photoSliderTapListener.onPhotoViewTap(view, x, y);
		}
	}
	
	@Override
	public void onPhotoViewTitle(String title) {
		
		if(photoSliderTapListener != null){
			photoSliderTapListener.onPhotoViewTitle(title);
		}
	}
	
	
}
