/*
 * A draggable tile that shows one video stream with a name bar, mic and camera icons, and a
 * full-screen info panel when video is muted. The mute, full-screen and device flags only record
 * state; updateViews and onLayout apply them on the next layout pass. Touch handling moves the
 * tile inside a width and height set by setMovingAreaX/Y, reports press and release to the
 * PersonLayoutListener, and reports a click when the tile moved under 5 px on each axis.
 */
package com.zennotec.android.conference.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvirex.sdk.otf.OpenGLTextureView;
import com.zennotec.android.conference.R;
import com.zennotec.android.conference.util.ScreenUtils;

/**
 * 会议界面个人或共享VIEW
 * 
 */
public class MeetingPersonLayout extends RelativeLayout {

	private OpenGLTextureView videoView;
	private ImageView cameraIcon;
	private ImageView micIcon;
	private RelativeLayout nameBar;
	private TextView showTextView;
	private boolean fullScreen = false;
	/**
	 * Proposed or current bounds; saveBounds resets them to the real ones after each layout and
	 * whenever a move is refused.
	 */
	public float left = 0;
	public float right = 0;
	public float top = 0;
	public float bottom = 0;
	/**
	 * Both stay 0 until setMovingAreaX/Y are called; meanwhile the right-edge check always fires
	 * together with the bottom check, so every drag is refused.
	 */
	private int movingAreaWidth = 0;
	private int movingAreaHeight = 0;
	private int order = 2;
	/**
	 * Pixel inset that onLayout uses to place the icons inside the name bar.
	 */
	private int iconMargin = 5;
	public boolean micMute = false;
	private boolean videoMute = false;
	public boolean movable = true;
	private PersonLayoutListener clickListener;
	/**
	 * Set while a second pointer is down, so move events are ignored until it lifts.
	 */
	private boolean touchLocked = false;
	private float downX;
	private float downY;
	/**
	 * Tile position at touch-down, compared with the position at release to tell a click from a
	 * drag.
	 */
	private int startLeft;
	private int startTop;
	private View personInfoView;
	private int participantId;
	private String personId;
	private String role = "";
	private boolean sharedScreen = false;
	private boolean xyDevice = false;

	public MeetingPersonLayout(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * Same setup as the one-argument constructor; attrs is not read.
	 */
	public MeetingPersonLayout(Context context, AttributeSet attrs) {
		super(context);
		initViews(context);
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When not movable, returning false leaves the touch to the parent, and no listener call
		// is made.
		if(!movable){
			return false;
		}
		boolean used = true;
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (clickListener != null) {
				clickListener.onSpeakerChanged(this);
			}
			downX = x;
			downY = y;
			startLeft = getLeft();
			startTop = getTop();
			break;
		case MotionEvent.ACTION_MOVE:
			if(touchLocked){
				break;
			}
			// The delta is measured in view coordinates, and the tile moves with each layout.
			// Example: down at x=50, the finger moves 10 px right, x reads 60 and the tile shifts
			// 10, so the next reading is back near 50.
			int movedX = (int) (x - downX);
			int movedY = (int) (y - downY);
			left = getLeft() + movedX;
			top = getTop() + movedY;
			right = getRight() + movedX;
			bottom = getBottom() + movedY;
			// Each edge check restores the axis that crossed; if the other axis is also out of
			// range, the move is dropped. Example: left=-3 with top inside the area keeps the old
			// x but still applies the new y.
			if(left <= 0){
				left = getLeft();
				right = getRight();
				if(top <= 0 || bottom >= movingAreaHeight){
					saveBounds();
					break;
				}
			}
			if(top <= 0){
				top = getTop();
				bottom = getBottom();
				if(left <= 0 || right >= movingAreaWidth){
					saveBounds();
					break;
				}
			}
			if(right >= movingAreaWidth){
				right = getRight();
				left = getLeft();
				if(top <= 0 || bottom >= movingAreaHeight){
					saveBounds();
					break;
				}
			}
			if(bottom >= movingAreaHeight){
				bottom = getBottom();
				top = getTop();
				if(left <= 0 || right >= movingAreaWidth){
					saveBounds();
					break;
				}
			}
			// In full screen the bounds are still computed, but the tile is not moved.
			if (!fullScreen) {
				layout((int)left, (int)top, (int)right, (int)bottom);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (clickListener != null) {
				clickListener.onSpeakerChanged(null);
			}
			// Uses real positions rather than touch deltas. Example: start left 100 and end left
			// 103 gives 3, under 5, so with a similar y this counts as a click.
			int movedXSum = Math.abs(startLeft - getLeft());
			int movedYSum = Math.abs(startTop - getTop());
			if (movedXSum < 5 && movedYSum < 5 && clickListener != null) {
				clickListener.onPersonClick(this);
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			touchLocked = true;
			// a second pointer is not consumed
			return false;
		case MotionEvent.ACTION_POINTER_UP:
			touchLocked = false;
			break;
		default:
			break;
		}

		return used;
	}

	/**
	 * Adds the children in drawing order: video at the back, then the text, name bar, icons and
	 * the info panel on top.
	 */
	private void initViews(Context context) {
		videoView = new OpenGLTextureView(context);
		addView(videoView);

		showTextView = new TextView(context);
		showTextView.setMaxEms(7);
		showTextView.setSingleLine(true);
		showTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		showTextView.setTextColor(getResources().getColor(R.color.white2));
		showTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		addView(showTextView);

		nameBar = new RelativeLayout(context);
		nameBar.setBackgroundResource(R.drawable.bg_shape_bar);
		addView(nameBar);

		micIcon = new ImageView(context);
		micIcon.setBackgroundResource(R.drawable.microphone_on);
		addView(micIcon);

		cameraIcon = new ImageView(context);
		cameraIcon.setBackgroundResource(R.drawable.camera_off);
		addView(cameraIcon);

		// Inflated without a parent and sized to the whole screen; it stays hidden until
		// updateViews shows it for a muted full-screen tile.
		personInfoView = LayoutInflater.from(context).inflate(R.layout.view_person_info, null);
		LayoutParams layoutParams = new LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
		personInfoView.setLayoutParams(layoutParams);
		personInfoView.setVisibility(View.GONE);
		addView(personInfoView);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// RelativeLayout places the children first; the explicit layout calls below then override
		// those positions.
		super.onLayout(changed, l, t, r, b);
		// Running updateViews on every layout is how the mute and full-screen flags take effect.
		updateViews();
		// l - l and t - t are 0, so the video fills the tile in its own coordinates.
		videoView.layout(l- l, t- t, getWidth(), getHeight());
		
		if (fullScreen) {
			// Zero-size bounds hide the overlay without changing its visibility.
			nameBar.layout(0, 0, 0, 0);
			micIcon.layout(0, 0, 0, 0);
			cameraIcon.layout(0, 0, 0, 0);
			showTextView.layout(0, 0, 0, 0);
		} else {
			// Every bottom-row item takes its height from the text view. Example: a 300x200 tile
			// with text 20 high and 60 wide puts the bar at y 180..200 and the text at x 120..180.
			nameBar.layout(l- l, getHeight() - showTextView.getHeight(), getWidth(), getHeight());
			micIcon.layout(l- l + iconMargin, getHeight()
					- showTextView.getHeight() + iconMargin,
					(showTextView.getHeight()) + iconMargin, getHeight());
			// iconMargin / 2 * 3 is integer math: 5 / 2 = 2, times 3 gives 6. With width 300 and
			// text height 20, the icon spans x 286..295.
			cameraIcon.layout(getWidth() - (showTextView.getHeight())
					+ iconMargin / 2 * 3, getHeight()
					- showTextView.getHeight() + iconMargin, getWidth()
					- iconMargin, getHeight());

			showTextView.layout(getWidth() / 2 - showTextView.getWidth() / 2,
					getHeight() - showTextView.getHeight(), getWidth() / 2
							+ showTextView.getWidth() / 2, getHeight());
		}
		
		// Mic and camera icons are hidden for a shared screen or an xyDevice tile and shown
		// otherwise, on every layout.
		if(sharedScreen || xyDevice){
			micIcon.setVisibility(View.GONE);
			cameraIcon.setVisibility(View.GONE);
		}else{
			micIcon.setVisibility(View.VISIBLE);
			cameraIcon.setVisibility(View.VISIBLE);
		}
		
		// Resyncs the public bounds after layout, so the next drag starts from the current
		// position.
		saveBounds();
	}

	/**
	 * The info panel is shown only when video is muted in full screen, and with video on outside
	 * full screen the panel is left as it was. Each icon switches to its selected drawable while
	 * muted.
	 */
	public void updateViews() {
		if (videoMute) {
			if (fullScreen) {
				// The params are rebuilt on each call, so the current screen size is used.
				LayoutParams layoutParams = new LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
				personInfoView.setLayoutParams(layoutParams);
				personInfoView.setVisibility(View.VISIBLE);
			} else {
				personInfoView.setVisibility(View.GONE);
			}
			cameraIcon.setBackgroundResource(R.drawable.camera_off_selected);
		} else {
			if (fullScreen) {
				personInfoView.setVisibility(View.GONE);
			}
			cameraIcon.setBackgroundResource(R.drawable.camera_off);
		}
		if (micMute) {
			micIcon.setBackgroundResource(R.drawable.microphone_off_selected);
		} else {
			micIcon.setBackgroundResource(R.drawable.microphone_on);
		}

	}

	private void saveBounds() {
		left = getLeft();
		top = getTop();
		right = getRight();
		bottom = getBottom();
	}

	/**
	 * Stored only; the icon changes at the next updateViews, which runs on layout.
	 */
	public void setMicMute(boolean mute) {
		micMute = mute;
	}
	
	public void setVideoMute(boolean mute){
		videoMute = mute;
	}

	public void setSourceID(String sourceID) {
		videoView.setSourceID(sourceID);
	}
	
	public void setContent(boolean content) {
		videoView.setContent(content);
	}

	public void setClick(PersonLayoutListener click) {
		this.clickListener = click;
	}

	public void requestVideoRender(){
		videoView.requestRender();
	}

	/**
	 * Stored only; onLayout and onTouchEvent read it on their next run.
	 */
	public void setFullScrean(boolean fullScrean) {
		this.fullScreen = fullScrean;
	}

	public boolean isFullScreen(){
		return fullScreen;
	}
	
	public void setParticipantId(int participantId) {
		this.participantId = participantId;
	}

	public int getParticipantId() {
		return participantId;
	}

	public String getShowText() {
		return showTextView.getText().toString();
	}

	public void setShowText(String showtext) {
		showTextView.setText(showtext);
	}

	/**
	 * Y sets the height limit and X the width limit used by the drag edge checks.
	 */
	public void setMovingAreaY(int position) {
		movingAreaHeight = position;
	}
	public void setMovingAreaX(int position) {
		movingAreaWidth = position;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public boolean isSharedScreen() {
		return sharedScreen;
	}

	/**
	 * Hides the mic and camera icons on the next layout, as setXyDevice does.
	 */
	public void setSharedScreen(boolean sharedScreen) {
		this.sharedScreen = sharedScreen;
	}

	public boolean isXyDevice() {
		return xyDevice;
	}

	public void setXyDevice(boolean xyDevice) {
		this.xyDevice = xyDevice;
	}

}
