/*
 * A Gallery that gives each child a static transformation: the child at the exact horizontal
 * centre is drawn opaque, the others at half alpha with a depth offset set by their distance.
 * Every constructor enables static transformations, so the framework calls
 * getChildStaticTransformation for each child. That method measures the offset from
 * mCoveflowCenter, cached in onSizeChanged, and passes a clamped angle to transformImageBitmap,
 * which builds the matrix with a Camera.
 */
package com.tordarel.games.specialcolumn;

import com.tordarel.games.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.Gallery;

public class GalleryFlow extends Gallery {

	private Camera mCamera = new Camera();
	private int mMaxRotationAngle = 55;
	private int mMaxZoom = -500;
	private int mCoveflowCenter;
	private boolean mAlphaMode = true;
	private boolean mCircleMode = false;
	private Context mContext;

	public GalleryFlow(Context context) {
		super(context);
		this.setStaticTransformationsEnabled(true);
		mContext = context;
	}

	public GalleryFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setStaticTransformationsEnabled(true);
		mContext = context;
	}

	public GalleryFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setStaticTransformationsEnabled(true);
		mContext = context;
	}

	/**
	 * Midpoint of the area inside the horizontal padding, e.g. width 480 with paddings 20 and 40
	 * gives (480 - 60) / 2 + 20 = 230.
	 */
	private int getCenterOfCoverflow() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
				+ getPaddingLeft();
	}

	private static int getCenterOfView(View view) {
		return view.getLeft() + view.getWidth() / 2;
	}

	/**
	 * The sign of rotationAngle is dropped, so children the same distance to either side get the
	 * same depth.
	 */
	private void transformImageBitmap(View view, Transformation t,
			int rotationAngle, int translationX) {
		mCamera.save();
		final Matrix imageMatrix = t.getMatrix();
		final int imageHeight = view.getLayoutParams().height;
		final int imageWidth = view.getLayoutParams().width;
		final int rotation = Math.abs(rotationAngle);
		mCamera.translate(0.0f, 0.0f, 100.0f);
		// Depth is mMaxZoom plus 1.5 times the angle, on top of the fixed 100; e.g. angle 20 with
		// the defaults adds -500 + 30 = -470.
		if (rotation <= mMaxRotationAngle) {
			float zoomAmount = (float) (mMaxZoom + (rotation * 1.5));
			mCamera.translate(0.0f, 0.0f, zoomAmount);
			if (mCircleMode) {
				// Circle mode shifts nearer items vertically by 155 and farther ones by 255 - 2.5
				// times the angle, e.g. 50 gives 130, meeting 155 exactly at 40.
				if (rotation < 40) {
					mCamera.translate(0.0f, 155.0f, 0);
				} else {
					mCamera.translate(0.0f, (255.0f - rotation * 2.5f), 0.0f);
				}
			}
		}
		mCamera.rotateY(0);
		mCamera.getMatrix(imageMatrix);
		// Shifting by half the layout size before and after makes the camera transform act about
		// the child's centre; ImageAdapter's 120x106 items shift by 60 and 53.
		imageMatrix.preTranslate(-(imageWidth / 2), -(imageHeight / 2));
		imageMatrix.postTranslate((imageWidth / 2), (imageHeight / 2));
		// Restoring the saved state lets each child start from the same camera.
		mCamera.restore();
	}

	public boolean getAlphaMode() {
		return mAlphaMode;
	}

	@SuppressLint("NewApi")
	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {

		final int childCenter = getCenterOfView(child);
		final int childWidth = child.getWidth();
		int rotationAngle = 0;
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		// Exact equality, so only a child centred to the pixel gets full alpha and angle 0.
		if (childCenter == mCoveflowCenter) {
			child.setAlpha(1.0f);
			transformImageBitmap(child, t, 0, 0);
			Animation zoom_in = AnimationUtils.loadAnimation(mContext,
					R.anim.zoom_in);
			zoom_in.setFillAfter(true);
		} else {
			Animation zoom_out = AnimationUtils.loadAnimation(mContext,
					R.anim.zoom_out);
			zoom_out.setFillAfter(true);
			child.setAlpha(0.5f);
			// The angle grows by mMaxRotationAngle per child width of offset and is positive left
			// of centre: centre 230, child centre 110, width 120 gives 55, and a child two widths
			// away gives 110, clamped to 55.
			rotationAngle = (int) (((float) (mCoveflowCenter - childCenter) / childWidth) * mMaxRotationAngle);
			if (Math.abs(rotationAngle) > mMaxRotationAngle) {
				rotationAngle = (rotationAngle < 0) ? -mMaxRotationAngle
						: mMaxRotationAngle;
			}
			transformImageBitmap(
					child,
					t,
					rotationAngle,
					(int) Math
							.floor((mCoveflowCenter - childCenter) / (childWidth == 0 ? 1 : childWidth)));
		}
		return true;
	}

	public boolean getCircleMode() {
		return this.mCircleMode;
	}

	public int getMaxRotationAngle() {
		return this.mMaxRotationAngle;
	}

	public int getMaxZoom() {
		return this.mMaxZoom;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Cached here, once the width is known, because every draw compares child centres against
		// it.
		this.mCoveflowCenter = getCenterOfCoverflow();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setAlphaMode(boolean isAlpha) {
		this.mAlphaMode = isAlpha;
	}

	public void setCircleMode(boolean isCircle) {
		this.mCircleMode = isCircle;
	}

	public void setMaxRotationAngle(int maxRotationAngle) {
		mMaxRotationAngle = maxRotationAngle;
	}

	public void setMaxZoom(int maxZoom) {
		mMaxZoom = maxZoom;
	}
}
