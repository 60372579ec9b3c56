/*
 * Pager adapter that builds one zoomable PhotoView per model, in list order, and loads its image
 * from the network or from local storage depending on the URI scheme. The URI strings are copied
 * into pathList in the constructor, so getCount and page positions follow the list as it was then.
 * Each page's tap is forwarded to the supplied listener, and destroyItem removes the view that
 * instantiateItem added.
 */
package com.library.android.widget.photo.slider.adapter;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.library.android.widget.R;
import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.photo.slider.PhotoSliderTapListener;
import com.library.android.widget.photo.slider.model.PhotoSliderModel;
import com.library.android.widget.photo.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

public class PhotoSliderPagerAdapter extends PagerAdapter {
	
	private BasicActivity activity;
	
	private List<PhotoSliderModel> photoSliderModels;
	
	PhotoSliderTapListener photoSliderTapListener;

	/**
	 * URI string of each model, indexed by pager position.
	 */
	private List<String> pathList;

	public PhotoSliderPagerAdapter(BasicActivity activity, List<PhotoSliderModel> photoSliderModels, PhotoSliderTapListener photoSliderTapListener){
		this.activity = activity;
		this.photoSliderModels = photoSliderModels;
		this.photoSliderTapListener = photoSliderTapListener;
		pathList = new ArrayList<String>();
		for (PhotoSliderModel photoSliderModel : photoSliderModels) {
			pathList.add(photoSliderModel.getUriStr());
		}
	}

	@Override
	public int getCount() {
		return pathList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		//判断instantiateItem(ViewGroup, int)函数所返回来的Key与一个页面视图是否是 相同的值
		return view ==object;
	}
	
	@Override
	public View instantiateItem(ViewGroup container, final int position) {
		
			activity.getLayoutInflater().inflate(R.layout.container_photo_slider, container, false);
			
			// The PhotoView is both the page view and the key returned to the pager, which is why
			// isViewFromObject can compare by identity.
			PhotoView photoView = new PhotoView(container.getContext());
			
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			
			Uri pathUir = Uri.parse(pathList.get(position));
			
			String sheme = pathUir.getScheme();
			
			// Schemes starting with http, such as http and https, go to the remote loader; a null
			// scheme fails this test and falls through to the local branch.
			if(StringUtils.startsWith(sheme, "http")){
				
				ImageUtils.universalDisplayImageLoader(pathList.get(position), photoView);
			}else{
				
				String localPath = "file".equals(sheme) ? pathUir.getPath() : pathList.get(position);
				File file = new File(localPath);
			
			// A missing file gets the default image as its background, and no bitmap is decoded.
			if(!file.exists()){
				photoView.setBackgroundResource(R.drawable.default_image);
			}else{
				photoView.setImageBitmap(ImageUtils.getLoacalBitmap(localPath));
			}
			}
			photoView.setOnViewTapListener(new OnViewTapListener() {
				
				@Override
				public void onViewTap(View view, float x, float y) {
					
					// Goes to the listener given in the constructor, which PhotoSliderFragment
					// sets to itself.
					photoSliderTapListener.onPhotoViewTap(view, x, y);
				}
			});
			
			return photoView;
	}

	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		//销毁一个页面数据
		//可简单数据项object从页容器container中移除。
		container.removeView((View) object);
	}
	

}
