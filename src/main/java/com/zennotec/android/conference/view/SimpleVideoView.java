/*
 * Keeps one tile for the local participant plus one tile per remote video stream, and positions
 * them. setLayoutInfos reconciles the tiles with a new stream list, inserts new ones by priority,
 * picks the main tile and gives every tile an order; onLayout then stretches full-screen tiles
 * over the whole bounds and puts the rest in bottom-anchored slots derived from that order.
 * Tapping a small tile swaps it with the full-screen one, while tapping the full-screen tile
 * toggles the fragment's controls. Two handler loops re-request rendering every 33 ms, one for
 * remote tiles and one for the self tile.
 */
package com.zennotec.android.conference.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.VideoInfo;
import com.zennotec.android.application.DzfyApplication;
import com.zennotec.android.conference.util.ScreenUtils;
import com.zennotec.android.conference.model.ParticipantInfo;
import com.zennotec.android.conference.meetingui.MeetingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one video full screen and the other videos as small tiles in rows
 * along the bottom edge.
 */
@SuppressLint("NewApi")
public class SimpleVideoView extends ViewGroup implements
		PersonLayoutListener {
	private static final String TAG = SimpleVideoView.class.getSimpleName();
	/**
	 * Remote tiles in display priority, where index 0 is the main candidate; LayoutRefreshTask
	 * renders each entry.
	 */
	List<MeetingPersonLayout> personLayouts = new ArrayList<MeetingPersonLayout>();
	/**
	 * Bound to the looper of the thread that constructs the view; both render loops post here.
	 */
	private Handler handler = new Handler();
	/**
	 * Last bounds passed to onLayout, read by the full-screen and slot math; before the first
	 * layout, right and bottom default to the screen size.
	 */
	private int layoutLeft = 0;
	private int layoutTop = 0;
	private int layoutRight = ScreenUtils.getScreenWidth();
	private int layoutBottom = ScreenUtils.getScreenHeight();

	/**
	 * The local participant's tile, added as a child in initView and never stored in
	 * personLayouts.
	 */
	MeetingPersonLayout selfLayout;
	
	/**
	 * Tiles per row: slot index % columnCount gives the column and index / columnCount the row.
	 */
	private int columnCount = 4;

	/**
	 * Only this many leading entries of personLayouts are positioned by onLayout.
	 */
	private int maxVisibleCount = 5;

	private MeetingFragment fragment;
	/**
	 * Both runnables are reused single instances so removeCallbacks can cancel exactly these
	 * loops.
	 */
	private Runnable refreshRunnable = new LayoutRefreshTask(this);
	private Runnable pollRunnable = new PollTask(this);

	public SimpleVideoView(Context context) {
		super(context);
		initView();
	}

	public SimpleVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		ParticipantInfo conferenceListener = DzfyApplication.getInstance()
				.getConferenceListener();
		// The self tile starts full screen on the local stream; arrangeLayouts later reassigns its
		// order and flag.
		selfLayout = new MeetingPersonLayout(getContext());
		selfLayout.setSourceID(NemoSDK.getInstance().getLocalVideoStreamID());
		selfLayout.setContent(false);
		selfLayout.setShowText(conferenceListener.getTitle() + ":"
				+ conferenceListener.getName());
		selfLayout.setPersonId(conferenceListener.getParticipantId());
		// getOrder yields a string, so a non-numeric value makes parseInt throw and the view fails
		// to construct.
		selfLayout
				.setOrder(Integer.parseInt(DzfyApplication.getInstance().getConferenceListener().getOrder()));
		selfLayout.setFullScrean(true);
		addView(selfLayout);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Caps the positioned tiles, e.g. with 7 remote tiles only indexes 0 to 4 are laid out.
		int n = Math.min(personLayouts.size(), maxVisibleCount);
		// Bounds are stored before any placement because setViewFullScreen and the slot getters
		// read them.
		layoutLeft = l;
		layoutTop = t;
		layoutRight = r;
		layoutBottom = b;
		// The self tile is placed first; each small tile calls bringToFront, so later small tiles
		// draw above earlier ones and above the full-screen tile.
		if (selfLayout.isFullScreen()) {
			setViewFullScreen(selfLayout);
		} else {
			setViewSmallScreen(selfLayout);
		}
		
		for (int layoutIndex = 0; layoutIndex < n; layoutIndex++) {
			if(personLayouts.get(layoutIndex).isFullScreen()){
				setViewFullScreen(personLayouts.get(layoutIndex));
			}else{
				setViewSmallScreen(personLayouts.get(layoutIndex));
			}
		}
	}

	final void scheduleRefresh() {
		// LayoutRefreshTask calls this at the end of each run, so one call keeps remote tiles
		// rendering every 33 ms until the callback is removed.
		handler.postDelayed(refreshRunnable, 33);
	}

	public void startPolling() {
		// Removing first keeps a single poll chain even if startPolling is called twice.
		handler.removeCallbacks(pollRunnable);
		schedulePoll();
	}

	public void stopPolling() {
		handler.removeCallbacks(pollRunnable);
	}

	final void schedulePoll() {
		handler.postDelayed(pollRunnable, 33);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children get the parent's size as an UNSPECIFIED hint only, since onLayout sets their
		// real bounds.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View view = getChildAt(i);
			view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
		}
	}

	/**
	 * Takes the full current stream list: tiles whose participant is absent are removed, so an
	 * empty list removes every remote tile.
	 */
	public void setLayoutInfos(List<VideoInfo> infos) {
		// Unmatched tiles are collected and removed after the loop, because removing from
		// personLayouts while iterating it would throw ConcurrentModificationException.
		List<MeetingPersonLayout> toRemove = new ArrayList<MeetingPersonLayout>();
		outer:
		for (MeetingPersonLayout personLayout : personLayouts) {
			for (VideoInfo info : infos) {
				// A matched tile keeps its place in the list and only takes the new source ID and
				// content flag.
				if (info.getParticipantId() == personLayout.getParticipantId()) {
					personLayout.setSourceID(info.getDataSourceID());
					personLayout.setContent(info.isContent());
					continue outer;
				}
			}
			toRemove.add(personLayout);
			removeView(personLayout);
		}
		personLayouts.removeAll(toRemove);

		// Second pass adds a tile for each stream still without one, in the order of infos.
		for (int infoIndex = 0; infoIndex < infos.size(); infoIndex++) {
			boolean found = false;
			for (MeetingPersonLayout personLayout : personLayouts) {
				if (personLayout.getParticipantId() == infos.get(infoIndex)
						.getParticipantId()) {
					found = true;
					break;
				}
			}
			if (!found) {
				if (infos.size() - 1 >= infoIndex) {
					// When the participant lookup by remote name yields null, createPersonLayout
					// builds a plain tile labelled with the remote name.
					MeetingPersonLayout personLayout = createPersonLayout(
							fragment.findParticipant(infos.get(infoIndex)
									.getRemoteName()), infos.get(infoIndex));
					addView(personLayout);
					// Insertion keeps priority at the front: a shared screen goes to index 0,
					// while a shared screen holds index 0 everything else is appended, and
					// otherwise a compere goes first. E.g. with [compere A, B], a new shared
					// screen S gives [S, A, B] and a later compere C gives [S, A, B, C].
					if (personLayouts.size() == 0) {
						personLayouts.add(personLayout);
					} else if (personLayout.isSharedScreen()) {
						personLayouts.add(0, personLayout);
					} else if (personLayouts.get(0).isSharedScreen()) {
						personLayouts.add(personLayout);
					} else {
						if (personLayout.getRole().equals("compere")) {
							personLayouts.add(0, personLayout);
						} else {
							personLayouts.add(personLayout);
						}
					}
				} else
					return;
			}

		}
		// arrangeLayouts rewrites every order and slot from the chosen main tile, requestLayout
		// makes onLayout apply them, and scheduleRefresh starts rendering.
		MeetingPersonLayout viewFullScreen = getMainLayout();
		arrangeLayouts(viewFullScreen);
		requestLayout();
		scheduleRefresh();
	}

	public void release() {
		// Drops the tile list and cancels every pending callback on the handler, stopping both
		// render loops.
		destroyDrawingCache();
		personLayouts.clear();
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Builds a tile in one of three shapes, chosen by the stream's content flag and whether a
	 * participant record exists.
	 */
	private MeetingPersonLayout createPersonLayout(ParticipantInfo conferenceListener,
			VideoInfo info) {
		MeetingPersonLayout personLayout = new MeetingPersonLayout(getContext());
		// A content stream becomes a shared-screen tile whose person ID is the sharer's remote
		// name and whose label is the sharer's name, or remote name, plus a fixed suffix.
		if (info.isContent()) {
			personLayout.setPersonId(info.getRemoteName());
			personLayout.setShowText((conferenceListener != null ? conferenceListener.getName() : info.getRemoteName()) + "的共享桌面");
			personLayout.setParticipantId(info.getParticipantId());
			personLayout.setSourceID(info.getDataSourceID());
			personLayout.setSharedScreen(true);
		} else if(conferenceListener==null){
			personLayout.setPersonId("");
			personLayout.setShowText(info.getRemoteName());
			personLayout.setParticipantId(info.getParticipantId());
			personLayout.setSourceID(info.getDataSourceID());
			personLayout.setMicMute(info.isAudioMute());
			personLayout.setVideoMute(info.isVideoMute());
			personLayout.setXyDevice(true);
			personLayout.setMicMute(info.isAudioMute());
			personLayout.setVideoMute(info.isVideoMute());
		} else {
			personLayout.setRole(conferenceListener.getRole());
			personLayout.setPersonId(info.getRemoteName());
			personLayout.setShowText(conferenceListener.getTitle() + ":"
					+ conferenceListener.getName());
			personLayout.setParticipantId(info.getParticipantId());
			personLayout.setSourceID(info.getDataSourceID());
			personLayout.setMicMute(info.isAudioMute());
			personLayout.setVideoMute(info.isVideoMute());
		}

		return personLayout;
	}

	private void setViewFullScreen(MeetingPersonLayout view) {
			view.setFullScrean(true);
			// The fragment's mic icon shows only for ordinary participant tiles, and its
			// background follows this tile's mic state.
			if(!(view.isXyDevice()||view.isSharedScreen())){
				fragment.videoIcon.setVisibility(View.VISIBLE);
			}else{
				fragment.videoIcon.setVisibility(View.GONE);
			}
			fragment.setNameText(view.getShowText(),true);
			if (view.micMute) {
				fragment.videoIcon.setBackgroundResource(2130837589);
			} else {
				fragment.videoIcon.setBackgroundResource(2130837590);
			}
			view.setMovingAreaX(layoutRight);
			view.setMovingAreaY(layoutBottom);
			// Covers the whole stored area, so small tiles laid out afterwards sit on top of it.
			view.layout(layoutLeft, layoutTop, layoutRight, layoutBottom);
			view.setClick(this);
	}

	private void setViewSmallScreen(MeetingPersonLayout view) {
		view.setFullScrean(false);
		view.setMovingAreaX(layoutRight);
		view.setMovingAreaY(layoutBottom);
		// Bounds that are empty, outside the area or still full screen go back to the tile slot
		if (view.left >= view.right || view.top >= view.bottom) {
			placeInSlot(view, view.getOrder());
		} else if (view.bottom > layoutBottom || view.right > layoutRight) {
			placeInSlot(view, view.getOrder());
		} else if (view.left == layoutLeft && view.top == layoutTop && view.right == layoutRight && view.bottom == layoutBottom) {
			placeInSlot(view, view.getOrder());
		}
		// Bounds that pass the checks are kept, so a tile given a slot by copyLayoutBounds stays
		// where it was put.
		view.layout((int) view.left, (int) view.top, (int) view.right, (int) view.bottom);
		view.bringToFront();
		view.setClick(this);
	}

	private void placeInSlot(MeetingPersonLayout meetingPersonLayout, int order) {
		// Order 2 maps to slot 0, and lower orders clamp to slot 0 in the getters. E.g. area 0,0
		// to 800,600 gives 200x150 slots; order 7 is slot 5, column 1, row 1: left 200, right 400,
		// top 300, bottom 450.
		meetingPersonLayout.left = getSlotLeft(order - 2);
		meetingPersonLayout.right = getSlotRight(order - 2);
		meetingPersonLayout.bottom = getSlotBottom(order - 2);
		meetingPersonLayout.top = getSlotTop(order - 2);
	}

	public void clearLayouts() {
		// Stops only the refresh loop, leaving the self poll running; with no remote tiles left,
		// self becomes full screen again.
		handler.removeCallbacks(refreshRunnable);

		for (MeetingPersonLayout meetingPersonLayout : personLayouts) {
			removeView(meetingPersonLayout);
		}
		personLayouts.clear();
		selfLayout.setFullScrean(true);
		requestLayout();
	}

	/**
	 * Must be called before setLayoutInfos or the first onLayout, since both read the fragment.
	 */
	public void setmFragement(MeetingFragment mFragement) {
		this.fragment = mFragement;
	}

	private float getSlotWidth() {
		// A quarter of the area width, computed in int before conversion to float.
		return (layoutRight - layoutLeft) / 4;
	}

	private float getSlotHeight() {
		// A quarter of the area height, with each edge divided separately in int arithmetic.
		return layoutBottom * 1 / 4 - layoutTop / 4;
	}

	private float getSlotLeft(int index) {
		int column = 0;
		if (index < 0) {
			index = 0;
		}
		column = (index % columnCount);
		// Measured from x = 0, with columns wrapping every columnCount slots.
		return column * getSlotWidth();
	}

	private float getSlotTop(int index) {
		int row = 0;
		if (index < 0) {
			index = 0;
		}
		row = (index / columnCount);
		// Rows stack upward, so row 0 sits directly above layoutBottom.
		return layoutBottom - (row + 1) * getSlotHeight();
	}

	private float getSlotRight(int index) {
		int column = 0;
		if (index < 0) {
			index = 0;
		}
		column = (index % columnCount);
		return (column + 1) * getSlotWidth();
	}

	private float getSlotBottom(int index) {
		int row = 0;
		if (index < 0) {
			index = 0;
		}
		row = (index / columnCount);
		return layoutBottom - (row) * getSlotHeight();
	}

	private void arrangeLayouts(MeetingPersonLayout viewFullScreen) {
		// getMainLayout returns either selfLayout or the first remote tile, so this branch means
		// remote tile 0 is the main one.
		if (personLayouts.contains(viewFullScreen)) {
			for (int i = 0; i < personLayouts.size(); i++) {
				if (i == 0) {
					personLayouts.get(i).setFullScrean(true);
					// The main tile gets order 0 and every small remote tile its list index plus
					// 2.
					personLayouts.get(i).setOrder(i);
				} else {
					personLayouts.get(i).setFullScrean(false);
					personLayouts.get(i).setOrder(i + 2);
					placeInSlot(personLayouts.get(i), i + 2);
				}
			}
			// Self takes order 2, the first slot; e.g. with three remote tiles, tile 0 is full
			// screen, self is in slot 0 and tiles 1 and 2 are in slots 1 and 2.
			selfLayout.setFullScrean(false);
			selfLayout.setOrder(2);
			placeInSlot(selfLayout, 2);
		} else {
			// Self is main, so remote tile i takes slot i, e.g. tiles 0 and 1 in slots 0 and 1.
			for (int i = 0; i < personLayouts.size(); i++) {
				personLayouts.get(i).setFullScrean(false);
				personLayouts.get(i).setOrder(i + 2);
				placeInSlot(personLayouts.get(i), i + 2);
			}
			selfLayout.setOrder(0);
			selfLayout.setFullScrean(true);
		}
	}
	public MeetingPersonLayout getFullScreenLayout()
	{
		// Returns the first remote tile flagged full screen, falling back to self when none is.
		for (MeetingPersonLayout personLayout : personLayouts) {
			if(personLayout.isFullScreen())
			{
				return personLayout;
			}
		}
		return selfLayout;
	}
	
	private MeetingPersonLayout findPersonLayout(String peopleName)
	{
		// Self is checked first, so it wins if a remote tile has the same person ID.
		if(selfLayout.getPersonId().equals(peopleName))
			return selfLayout;
		
		for (MeetingPersonLayout personLayout : personLayouts) {
			// Shared-screen tiles reuse the sharer's remote name as person ID, so they are skipped
			// to keep mute changes on the sharer's own tile.
			if(personLayout.isSharedScreen())
				continue;
			
			if(personLayout.getPersonId().equals(peopleName))
			{
				return personLayout;
			}
		}
		return null;
	}
	
	public boolean muteMicrophones(List<String> participantIds){
		// Unknown IDs are ignored; the result is true when any changed tile is full screen,
		// telling whether the full-screen tile's state changed.
		boolean needMove = false;
		for(String id:participantIds){
			MeetingPersonLayout layout = findPersonLayout(id);
			if(layout!=null){
				layout.setMicMute(true);
				layout.updateViews();
				if(!needMove){
					needMove = layout.isFullScreen();
				}
			}
		}
		return needMove;
	}
	
	public boolean unmuteMicrophones(List<String> participantIds){
		boolean needMove = false;
		for(String id:participantIds){
			MeetingPersonLayout layout = findPersonLayout(id);
			if(layout!=null){
				layout.setMicMute(false);
				layout.updateViews();
				if(!needMove){
					needMove = layout.isFullScreen();
				}
			}
		}
		return needMove;
	}
	
	public boolean muteVideos(List<String> participantIds){
		// Same pattern for the video flag: set it, refresh the tile, report whether a full-screen
		// tile was touched.
		boolean needMove = false;
		for(String id:participantIds){
			MeetingPersonLayout layout = findPersonLayout(id);
			if(layout!=null){
				layout.setVideoMute(true);
				layout.updateViews();
				if(!needMove){
					needMove = layout.isFullScreen();
				}
			}
		}
		return needMove;
	}
	
	public boolean unmuteVideos(List<String> paricipantIds){
		boolean needMove = false;
		for(String id:paricipantIds){
			MeetingPersonLayout layout = findPersonLayout(id);
			if(layout!=null){
				layout.setVideoMute(false);
				layout.updateViews();
				if(!needMove){
					needMove = layout.isFullScreen();
				}
			}
		}
		return needMove;
	}

	private MeetingPersonLayout getMainLayout() {
		if (personLayouts.size() == 0) {
			return selfLayout;
		}
		// Self stays main only as a visible compere; otherwise the first remote tile wins, which
		// insertion order makes a shared screen or compere when one exists.
		return (selfLayout.getRole().equals("compere")&&selfLayout.getVisibility()==View.VISIBLE)?selfLayout:personLayouts.get(0);
	}

	/**
	 * Hands l2's slot bounds to l1 and swaps the full-screen flags; the next onLayout keeps those
	 * bounds for l1 because they pass setViewSmallScreen's checks.
	 */
	private void copyLayoutBounds(MeetingPersonLayout l1, MeetingPersonLayout l2){
		l1.left = l2.left;
		l1.top = l2.top;
		l1.right = l2.right;
		l1.bottom = l2.bottom;
		l1.setFullScrean(false);
		l2.setFullScrean(true);
	}
	
	@Override
	public synchronized void onPersonClick(MeetingPersonLayout layout) {
		// Tapping the full-screen tile toggles the fragment's controls and its visible flag, and
		// any error thrown there is caught.
		if(layout.isFullScreen() ){
			try {
				if (fragment.visible) {
					fragment.hideControls();
					fragment.visible = false;
				} else {
					fragment.showControls();
					fragment.visible = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Throwable t) {
			}
		}else{
			// Tapping a small tile swaps it with the current full-screen one: the first remote
			// tile flagged full screen, or self.
			if(!selfLayout.isFullScreen()){
				for (MeetingPersonLayout personLayout : personLayouts) {
					if(personLayout.isFullScreen()){
						copyLayoutBounds(personLayout,layout);
						break;
					}
				}
			}else{
				copyLayoutBounds(selfLayout,layout);
			}
			// requestLayout applies the swapped bounds and scheduleRefresh keeps rendering.
			requestLayout();
			scheduleRefresh();
		}
	}

	@Override
	public synchronized void onSpeakerChanged(MeetingPersonLayout layout) {
		// A null speaker makes every tile movable.
		if(layout==null){
			selfLayout.movable = true;
			int count = personLayouts.size();
			for (int i = 0; i < count; i++) {
				personLayouts.get(i).movable = true;
			}
			return;
		}
		// A remote speaker makes only the tile with that participant ID movable and pins self.
		if(personLayouts.contains(layout)){
			selfLayout.movable = false;
			int count = personLayouts.size();
			for (int i = 0; i < count; i++) {
				if(layout.getParticipantId()==personLayouts.get(i).getParticipantId()){
					personLayouts.get(i).movable = true;
				}else{
					personLayouts.get(i).movable = false;
				}
			}
		}else{
			// Any other layout, such as self, leaves only the self tile movable.
			selfLayout.movable = true;
			int count = personLayouts.size();
			for (int i = 0; i < count; i++) {
				personLayouts.get(i).movable = false;
			}
		}
	}

}
