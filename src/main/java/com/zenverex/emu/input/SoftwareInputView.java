/*
 * Draws an on-screen gamepad (a stick, action buttons and a player-toggle button) over the game
 * and turns touches into bits in AppConfig.mInputData for the slot AppConfig.curPlayer. Initialise
 * builds the parts, onLayout loads their positions for the current orientation, onDraw paints
 * them, and onTouch follows each finger by pointer id so its release clears only what it pressed.
 * NEW_BUTTON picks one of two button layouts (btnFour with btnTwo, or the buttons list), and
 * NEW_ROKER picks grid-cell or angle-based stick handling. In edit mode drags move the controls
 * instead of sending input, and save or reset store or restore their layout per profile.
 */
package com.zenverex.emu.input;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import com.zenverex.emu.afba.AppConfig;
import com.zenverex.emu.afba.GameConfig;
import com.zenverex.emu.common.IGamepad;

/**
 * Registers itself as its own touch listener in Initialise, so every touch on the view reaches
 * onTouch; the IGamepad methods carry scale, alpha, save and reset requests to the pad parts.
 */
public class SoftwareInputView extends View implements
        View.OnTouchListener, IGamepad {

    /**
     * Stored as the stick's pointer id while no finger holds the stick; real pointer ids are never
     * negative, so findPointerIndex on it returns -1 and move events skip the stick.
     */
    private static final int INVALID_POINTER_ID = -1;
    /**
     * Holds the stick base (stickBottom) and knob (stick) images plus the direction cells that
     * handleStick tests.
     */
    private SoftwareStick mStick;
    /**
     * Only one button layout is built in Initialise: buttons when NEW_BUTTON is false, btnTwo and
     * btnFour when it is true, so code touching either set must sit behind the same check.
     */
    private SoftwareButtonList buttons;
    private ButtonTwo btnTwo;
    private ButtonFour btnFour;
    private final Context mCtx;

    /**
     * Last direction code the stick sent: 0 for none, 1 to 8 for the cells used in handleStick and
     * handleRockerHit; handleStick only moves the knob and vibrates when the new code differs, so
     * holding one direction does not buzz on every move event.
     */
    private int mActionPrev = 0;
    /**
     * When false, onDraw paints nothing; touches are still handled.
     */
    private boolean mActive = true;
    private int mButtonCount = 4;
    /**
     * Every bitmap is drawn through this paint, so its alpha sets the transparency of the whole
     * pad.
     */
    Paint paint = new Paint();
    private Vibrator vibrator = null;
    /**
     * Vibration length in milliseconds for stick direction changes; button presses pass the same
     * 20 as a literal.
     */
    private final int vibrateInterval = 20;
    /**
     * Its single button toggles a state that is copied into AppConfig.curPlayer, choosing which
     * player slot later touches write to.
     */
    SoftwareMenu mPause;
    private View parent;
    /**
     * While true, stick and button drags move the controls and send no input bits.
     */
    private boolean editMode = false;
    /**
     * In rocker mode the base image is drawn only while this is true; handleRocker sets it on a
     * press and a stick release clears it.
     */
    boolean bTouchDown;
    boolean NEW_BUTTON = false;//虚拟按键线性
    boolean NEW_ROKER = false;//虚拟摇杆样式
    final boolean hasPauseButton = true;

    /**
     * Clears the E and F turbo toggles, which each press on those buttons flips, so a new view
     * starts with both off.
     */
    public SoftwareInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx = context;
        GameConfig.eTurboClicked = false;
        GameConfig.fTurboClicked = false;
    }

    /**
     * Call init. Do not override this function by yourself, as this might mess
     * up buttons and sticks
     *
     * @param display      the display the view will cover
     * @param prefix
     * @param parent
     * @param buttonCount  - the number of buttons to be displayed
     */
    public void Initialise(Display display, String prefix, View parent,
                           int buttonCount) {
        // Fixed here for the life of the view; the drawing, touch, scale and save code all branch
        // on it, and only the matching button set exists.
        NEW_BUTTON = !AppConfig.bOldPadStyle;
        this.parent = parent;
        this.display = display;
        setWillNotDraw(false);
        paint.setARGB(255, 255, 255, 255);
        // The vibrator is only fetched here, so vibration in onTouch and handleStick needs
        // Initialise to have run first.
        vibrator = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
        mButtonCount = buttonCount;
        mStick = new SoftwareStick(buttonCount, this.parent);
        if (NEW_BUTTON) {
            btnTwo = new ButtonTwo(buttonCount, this.parent);
            btnFour = new ButtonFour(buttonCount, this.parent);
        } else {
            buttons = new SoftwareButtonList(prefix, this.parent, mButtonCount);
        }
        // Built for both layouts, and touches only start arriving once the listener below is set.
        mPause = new SoftwareMenu(buttonCount, this.parent);
        setOnTouchListener(this);
    }

    /**
     * Set by Initialise; onMeasure sizes the view to this display.
     */
    private Display display;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the whole display's width and height instead of the measure specs, so the pad
        // covers the full screen once Initialise has supplied a display.
        if (display != null) {
            AppConfig.log(Integer.toString(display.getWidth()) + "x"
                    + Integer.toString(display.getHeight()));
            setMeasuredDimension(display.getWidth(), display.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn while the view is inactive or the pad is turned off in AppConfig.
        super.onDraw(canvas);
        if (!mActive)
            return;
        if (!AppConfig.enablePad)
            return;

        // Drawn first, so the stick and buttons paint over the toggle button wherever they
        // overlap.
        canvas.drawBitmap(mPause.getBitmap(), null, mPause.menu[0].getBounds(),
                paint);

        // Rocker mode draws into RockerRect and SmallRockerRect, built in onLayout or reset and
        // moved by handleRocker; the base appears only while a finger holds the stick.
        if (NEW_ROKER) {
            final Bitmap stickBottom = mStick.stickBottom.getBitmap();
            final Bitmap stick = mStick.stick.getBitmap();
            if (bTouchDown == true)
                canvas.drawBitmap(stickBottom, null, RockerRect, paint);
            canvas.drawBitmap(stick, null, SmallRockerRect
                    , paint);
        } else {
            // Grid mode draws at the drawables' own bounds, which setStickCenter moves as the
            // finger changes cell.
            canvas.drawBitmap(mStick.stickBottom.getBitmap(), null,
                    mStick.stickBottom.getBounds(), paint);
            canvas.drawBitmap(mStick.stick.getBitmap(), null,
                    mStick.stick.getBounds(), paint);
        }

        // The new layout draws every A–D button and E and F with no visibility test; the old
        // layout skips buttons hidden through setFireButtonVisible.
        if (NEW_BUTTON) {
            for (CustomDrawable cd : btnFour.getButtons()) {
                canvas.drawBitmap(cd.getBitmap(), null, cd.getBounds(), paint);
            }
            // E,F
            canvas.drawBitmap(btnTwo.ButtonE.getBitmap(), null,
                    btnTwo.ButtonE.getBounds(), paint);
            canvas.drawBitmap(btnTwo.ButtonF.getBitmap(), null,
                    btnTwo.ButtonF.getBounds(), paint);
        } else {
            for (CustomDrawable cd : buttons.getButtons()) {
                if (cd.visible) {
                    canvas.drawBitmap(cd.getBitmap(), null, cd.getBounds(),
                            paint);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        // The parent's bounds are handed to the superclass in place of this view's own layout box.
        AppConfig.log(changed + ": " + parent.getWidth() + ":" + parent.getHeight());
        super.onLayout(changed, parent.getLeft(), parent.getTop(), parent.getRight(), parent.getBottom());
        AppConfig.log("this view: " + getWidth() + ":" + getHeight());
        // Positions are reloaded on every layout pass: orientation 0 for landscape, 1 for
        // portrait, the same value save passes, so load and save agree on the orientation.
        if (AppConfig.enablePad) {
            int orient = 0;
            if (AppConfig.landscape == true) {
                orient = 0;
            } else {
                orient = 1;
            }
            mStick.load(orient);
            mPause.load(orient);
            if (NEW_BUTTON) {
                btnTwo.load(orient);
                btnFour.load(orient);
            } else {
                buttons.load(orient);
            }
            // Rocker geometry comes from the loaded drawables: centres from getCenter, radii from
            // half the width, and each rect centred on its circle with the drawable's bounds size.
            // Example: base centre (200,300) with 80x80 bounds gives RockerRect (160,260,240,340).
            if (NEW_ROKER) {
                SmallRockerCircleX = mStick.stick.getCenter().x;
                SmallRockerCircleY = mStick.stick.getCenter().y;
                SmallRockerCircleR = mStick.stick.getWidth() / 2;
                RockerCircleX = mStick.stickBottom.getCenter().x;
                RockerCircleY = mStick.stickBottom.getCenter().y;
                RockerCircleR = mStick.stickBottom.getWidth() / 2;
                SmallRockerRect = new Rect(SmallRockerCircleX - mStick.stick.getBounds().width() / 2,
                        SmallRockerCircleY - mStick.stick.getBounds().height() / 2,
                        SmallRockerCircleX - mStick.stick.getBounds().width() / 2 + mStick.stick.getBounds().width(),
                        SmallRockerCircleY - mStick.stick.getBounds().height() / 2 + mStick.stick.getBounds().height());
                RockerRect = new Rect(RockerCircleX - mStick.stickBottom.getBounds().width() / 2,
                        RockerCircleY - mStick.stickBottom.getBounds().height() / 2,
                        RockerCircleX - mStick.stickBottom.getBounds().width() / 2 + mStick.stickBottom.getBounds().width(),
                        RockerCircleY - mStick.stickBottom.getBounds().height() / 2 + mStick.stickBottom.getBounds().height());
            }
            // The shared paint takes the stick's stored alpha, so the whole pad draws with that
            // transparency after layout.
            paint.setAlpha(mStick.stick.getAlpha());
            invalidate();
        }
    }

    /**
     * Returns true for every event while the pad is on, so the rest of the gesture keeps arriving
     * here; with the pad off it returns false and takes no action.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!AppConfig.enablePad) {
            return false;
        }

        final int eventAction = event.getAction();
        int curPointerId;
        // ACTION_POINTER_ID_MASK and ACTION_POINTER_ID_SHIFT are the platform's older names for
        // the pointer index mask and shift, so this is the index of the finger the action is
        // about; for ACTION_DOWN, ACTION_MOVE and ACTION_CANCEL it is 0.
        int realPointerIndex = ((eventAction & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT);
        // The id, unlike the index, stays the same for a finger through the whole gesture; it is
        // stored on the stick or button so the matching release can be found later.
        curPointerId = event.getPointerId(realPointerIndex);
        int realX, realY;
        switch (eventAction & MotionEvent.ACTION_MASK) {
            // This is the main handle for the stick. Pressing a finger on the
            // screen will call handleStick() as well.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // For ACTION_DOWN the plain getX and getY read index 0, the only finger down.
                if ((eventAction & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                    realX = (int) event.getX();
                } else {
                    realX = (int) event.getX(realPointerIndex);
                }

                if ((eventAction & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                    realY = (int) event.getY();
                } else {
                    realY = (int) event.getY(realPointerIndex);
                }

                // A press inside the stick base claims the stick for this finger. In rocker mode
                // bTouchDown is cleared first and handleRocker sets it again outside edit mode.
                if (NEW_ROKER) {
                    if (mStick.stickBottom.getBounds().contains(realX, realY)) {
                        bTouchDown = false;
                        mStick.mStickPointerID = curPointerId;
                        handleRocker(0, realX, realY);
                    }
                } else if (mStick.stickBottom.getBounds().contains(realX, realY)) {
                    mStick.mStickPointerID = curPointerId;
                    handleStick(0, realX, realY);
                }

                // Handle pause button
                if (mPause.menu[0].getBounds().contains(realX, realY)) {
                    mPause.switchPressed();
                    // Later bits go to the new player's slot; bits already set in the previous
                    // slot are not cleared here.
                    AppConfig.curPlayer = mPause.getState();
                    invalidate();
                } else {
                    // New layout: groups are tried in the order A–D, cross keys, E, F, and Done
                    // stops the search at the first hit, so each finger presses at most one
                    // control.
                    if (NEW_BUTTON) {
                        boolean Done = false;
                        // A,B,C,D
                        for (CustomDrawable cd : btnFour.getButtons()) {
                            if (cd.getBounds().contains(realX, realY)) {
                                cd.pointer = curPointerId;
                                // In this layout the button id itself is the input bit, with no
                                // mapping through getMappedKeyValue.
                                AppConfig.mInputData[AppConfig.curPlayer] |= cd.id;

                                GameConfig
                                        .setTurboKeyClickIfEnabled(cd.id);
                                if (AppConfig.enableVibrator) {
                                    vibrator.vibrate(20);
                                }
                                Done = true;
                                break;
                            }
                        }

                        // UP,DOWN,LEFT,RIGHT
                        if (Done == false) {
                            // Cross cells are only tested when the finger is inside btnFour's
                            // overall bounds; entries whose key is 0 are skipped, and crossPointer
                            // remembers the finger for its release.
                            if (btnFour.getBounds().contains(realX, realY)) {
                                for (int i = 0; i < 5; i++) {
                                    if (btnFour.crossKey[i] != 0) {
                                        if (btnFour.crossRect[i].contains(
                                                realX, realY)) {
                                            btnFour.crossPointer[i] = curPointerId;
                                            AppConfig.mInputData[AppConfig.curPlayer] |= btnFour.crossKey[i];
                                            if (AppConfig.enableVibrator) {
                                                vibrator.vibrate(20);
                                            }
                                            Done = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        // E
                        if (Done == false) {
                            if (btnTwo.ButtonE.getBounds().contains(realX,
                                    realY)) {
                                btnTwo.ButtonE.pointer = curPointerId;
                                // Every press flips the E turbo flag, so a second press turns it
                                // back; the E key bit is set either way.
                                GameConfig.eTurboClicked = (GameConfig.eTurboClicked ? false
                                        : true);
                                AppConfig.mInputData[AppConfig.curPlayer] |= GameConfig.ekey;
                                if (AppConfig.enableVibrator) {
                                    vibrator.vibrate(20);
                                }
                                Done = true;
                            }
                        }
                        // F
                        if (Done == false) {
                            if (btnTwo.ButtonF.getBounds().contains(realX,
                                    realY)) {
                                btnTwo.ButtonF.pointer = curPointerId;
                                // Same toggle-and-set as E, using the F flag and GameConfig.fkey.
                                GameConfig.fTurboClicked = (GameConfig.fTurboClicked ? false
                                        : true);
                                AppConfig.mInputData[AppConfig.curPlayer] |= GameConfig.fkey;
                                if (AppConfig.enableVibrator) {
                                    vibrator.vibrate(20);
                                }
                                Done = true;
                            }
                        }
                    } else {
                        // Old layout: the first visible button under the finger wins. Ids 1024 and
                        // 2048 flip the E and F turbo flags, the same ids getMappedKeyValue maps
                        // to ekey and fkey; other ids go to setTurboKeyClickIfEnabled. The bit set
                        // is the mapped value, so id 64 sets GameConfig.akey.
                        for (CustomDrawable cd : buttons.getButtons()) {
                            if (cd.visible == true
                                    && cd.getBounds().contains(realX, realY)) {
                                // Set the pointer ID so we know this pointer
                                // belongs to this specific button.
                                cd.pointer = curPointerId;
                                if (cd.id == 1024) {
                                    GameConfig.eTurboClicked = (GameConfig.eTurboClicked ? false
                                            : true);
                                } else if (cd.id == 2048) {
                                    GameConfig.fTurboClicked = (GameConfig.fTurboClicked ? false
                                            : true);
                                } else {
                                    GameConfig.setTurboKeyClickIfEnabled(cd.id);
                                }
                                AppConfig.mInputData[AppConfig.curPlayer] |= getMappedKeyValue(cd.id);

                                if (AppConfig.enableVibrator) {
                                    vibrator.vibrate(20);
                                }
                                break;
                            }
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture lets go of every finger: each one after the first is
                // released as its own pointer-up, the first one below.
                for (int i = 1; i < event.getPointerCount(); i++) {
                    // Each copy of the cancel event is rewritten as a pointer-up for index i and
                    // run back through onTouch, then recycled because obtain takes it from the
                    // shared event pool.
                    MotionEvent up = MotionEvent.obtain(event);
                    up.setAction(MotionEvent.ACTION_POINTER_UP | (i << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    onTouch(v, up);
                    up.recycle();
                }
            // A cancel falls through to here with index 0, releasing the first finger the same way
            // as a normal lift.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:

                // Check if the pointer that was released is belonging to the
                // gamestick, then search for the corresponding button and
                // reset its status.
                if (curPointerId == mStick.mStickPointerID) {
                    // The knob is recentred only outside edit mode. Rocker mode puts the knob
                    // circle back on the base centre and rebuilds SmallRockerRect around it; grid
                    // mode moves the knob to the base's centre.
                    if (!editMode) {
                        if (NEW_ROKER) {
                            SmallRockerCircleX = RockerCircleX;
                            SmallRockerCircleY = RockerCircleY;
                            SmallRockerRect.left = SmallRockerCircleX - mStick.stick.getBounds().width() / 2;
                            SmallRockerRect.top = SmallRockerCircleY - mStick.stick.getBounds().height() / 2;
                            SmallRockerRect.right = SmallRockerRect.left + mStick.stick.getBounds().width();
                            SmallRockerRect.bottom = SmallRockerRect.top + mStick.stick.getBounds().height();
                            bTouchDown = false;
                        } else {
                            mStick.setStickCenter(
                                    mStick.stickBottom.getCenter().x, mStick.stickBottom.getCenter().y);
                        }
                        invalidate();
                    }
                    // All four direction bits are cleared whatever the romOrient rotation, since
                    // the rotation only changes which of these same four bits get set.
                    AppConfig.mInputData[AppConfig.curPlayer] &= ~(1 << 0); // up
                    AppConfig.mInputData[AppConfig.curPlayer] &= ~(1 << 2); // left
                    AppConfig.mInputData[AppConfig.curPlayer] &= ~(1 << 1); // down
                    AppConfig.mInputData[AppConfig.curPlayer] &= ~(1 << 3); // right
                    // Frees the stick; resetting mActionPrev to 0 makes the next press move the
                    // knob and vibrate even in the same direction as before.
                    mStick.mStickPointerID = INVALID_POINTER_ID;
                    mActionPrev = 0;

                }

                // Only the control tied to this finger's id is released, searched in the same
                // group order as on press; its pointer goes back to -1 so a later finger with a
                // reused id cannot release it.
                if (NEW_BUTTON) {

                    boolean Done = false;

                    // A,B,C,D
                    for (CustomDrawable cd : btnFour.getButtons()) {
                        if (curPointerId == cd.pointer) {
                            cd.pointer = -1;
                            // Clears exactly the bit the press set, since this layout uses the id
                            // itself as the bit.
                            AppConfig.mInputData[AppConfig.curPlayer] &= ~cd.id;
                            Done = true;
                            break;
                        }
                    }

                    // Up,Down,Left,Right
                    if (Done == false) {
                        for (int i = 0; i < 5; i++) {
                            if (btnFour.crossKey[i] != 0) {
                                if (curPointerId == btnFour.crossPointer[i]) {
                                    btnFour.crossPointer[i] = -1;
                                    AppConfig.mInputData[AppConfig.curPlayer] &= ~btnFour.crossKey[i];
                                    Done = true;
                                    break;
                                }
                            }
                        }
                    }

                    // E
                    if (Done == false) {
                        if (curPointerId == btnTwo.ButtonE.pointer) {
                            btnTwo.ButtonE.pointer = -1;
                            AppConfig.mInputData[AppConfig.curPlayer] &= ~GameConfig.ekey;
                            Done = true;
                        }
                    }

                    // F
                    if (Done == false) {
                        if (curPointerId == btnTwo.ButtonF.pointer) {
                            btnTwo.ButtonF.pointer = -1;
                            AppConfig.mInputData[AppConfig.curPlayer] &= ~GameConfig.fkey;
                            Done = true;
                        }
                    }

                } else {
                    // Clears the mapped value the press set; ids outside getMappedKeyValue's table
                    // map to 0, so they set and clear nothing.
                    for (CustomDrawable cd : buttons.getButtons()) {
                        if (cd.visible == true) {
                            if (curPointerId == cd.pointer
                                    && cd.visible == true) {
                                cd.pointer = -1; // finger is up -> no
                                // pointer
                                AppConfig.mInputData[AppConfig.curPlayer] &= ~getMappedKeyValue(cd.id);
                                break;
                            }
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_OUTSIDE:
                // Gives -1 while no finger holds the stick or when the stick's finger is missing
                // from this event; move events pass from = 2, so handleStick tests
                // mScreenRectDirection.
                int stickPointerIndex = event
                        .findPointerIndex(mStick.mStickPointerID);
                if (stickPointerIndex != -1) {
                    if (NEW_ROKER) {
                        handleRocker(2, (int) event.getX(stickPointerIndex),
                                (int) event.getY(stickPointerIndex));
                    } else {
                        handleStick(2, (int) event.getX(stickPointerIndex),
                                (int) event.getY(stickPointerIndex));
                    }
                }
                // In edit mode the stick is moved by the calls above and the buttons here. For
                // ACTION_MOVE the index is 0, so the first finger on screen drives the drag even
                // when several are down.
                if (editMode) {
                    int tempx, tempy;
                    // if 1 pointer on screen
                    if ((eventAction & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE)
                        tempx = (int) event.getX();
                    else
                        // >= 2 pointers on screen
                        tempx = (int) event.getX(realPointerIndex);

                    if ((eventAction & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE)
                        tempy = (int) event.getY();
                    else
                        // >= 2 pointers on screen
                        tempy = (int) event.getY(realPointerIndex);

                    // Moves the whole btnTwo or btnFour group so its centre follows the finger
                    // while the finger is inside that group's bounds; btnTwo is tested first.
                    if (NEW_BUTTON) {
                        if (btnTwo.getBounds().contains(tempx, tempy)) {
                            btnTwo.setCenter(tempx, tempy);
                            invalidate();
                        } else if (btnFour.getBounds().contains(tempx, tempy)) {
                            btnFour.setCenter(tempx, tempy);
                            invalidate();
                        }

                    } else {

                        // only the first visible button under the finger is moved
                        for (CustomDrawable cd : buttons.getButtons()) {
                            invalidate();
                            if (cd.visible == true
                                    && cd.getBounds().contains(tempx, tempy)) {
                                buttons.setCenter(cd.id, tempx, tempy);
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Turns an old-layout button id into the bit sent to the game: 16 and 32 pass through
     * unchanged, 64 to 2048 become GameConfig.akey to fkey, which the config can change, and any
     * other id gives 0, which the callers' OR and AND-NOT leave without effect.
     */
    int getMappedKeyValue(int key) {
        int value = 0;
        switch (key) {
            case 16:
                value = 16;
                break;
            case 32:
                value = 32;
                break;
            case 64:
                value = GameConfig.akey;
                break;
            case 128:
                value = GameConfig.bkey;
                break;
            case 256:
                value = GameConfig.ckey;
                break;
            case 512:
                value = GameConfig.dkey;
                break;
            case 1024:
                value = GameConfig.ekey;
                break;
            case 2048:
                value = GameConfig.fkey;
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * In edit mode the press or drag moves the whole stick. Otherwise a press tests mStick's
     * mStickRectDirection cells and a move tests mScreenRectDirection, then sets the bits for the
     * first cell that holds the point.
     */
    private void handleStick(int from /* 0 = down, 2 = move */, int realX, int realY) {
        if (editMode) {
            mStick.setCenter(realX, realY);
            invalidate();
        } else {
            Rect[] pos;
            if (from == 0) {
                pos = mStick.mStickRectDirection;
            } else {
                pos = mStick.mScreenRectDirection;
            }

            // Directions are cleared before testing, so a point in none of the eight cells sends
            // no direction; mActionPrev keeps its value, so going back into the same cell neither
            // moves the knob nor vibrates.
            AppConfig.mInputData[AppConfig.curPlayer] &= ~(1 << 0); // up
            AppConfig.mInputData[AppConfig.curPlayer] &= ~(1 << 2); // left
            AppConfig.mInputData[AppConfig.curPlayer] &= ~(1 << 1); // down
            AppConfig.mInputData[AppConfig.curPlayer] &= ~(1 << 3); // right

            // Cells are tested in a fixed order and the first one containing the point wins, which
            // decides the result where cells overlap.
            if (pos[1].contains(realX, realY)) // up_left
            {
                if (mActionPrev != 1) {
                    // Diagonal cells pull the knob toward their corner by the knob size divided by
                    // 1.5. Example: cell left 0 and top 0 with a 90x90 knob puts the knob centre
                    // at (60,60).
                    mStick.setStickCenter(
                            mStick.mStickRectDirection[1].left
                                    + (int) (mStick.stick.getWidth() / 1.5f),
                            mStick.mStickRectDirection[1].top
                                    + (int) (mStick.stick.getHeight() / 1.5f));
                    invalidate();
                    if (AppConfig.enableVibrator) {
                        vibrator.vibrate(vibrateInterval);
                    }
                }
                // When bit 4 of GameConfig.romOrient is set, every direction is turned a quarter
                // turn: up becomes right, right becomes down, down becomes left and left becomes
                // up, so up_left sends up plus right. handleRockerHit uses the same table.
                if ((GameConfig.romOrient & 4) != 0) {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 0) | (1 << 3); // up + right
                } else {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 0); // up
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 2); // left
                }
                mActionPrev = 1;
            } else if (pos[2].contains(realX, realY)) // up
            {
                if (mActionPrev != 2) {
                    // Straight cells centre the knob on the cell's middle line, half a knob in
                    // from the outer edge. Example: cell centreX 150 and top 0 with a 90 px knob
                    // gives (150,45).
                    mStick.setStickCenter(mStick.mStickRectDirection[2]
                            .centerX(), mStick.mStickRectDirection[2].top
                            + (int) (mStick.stick.getHeight() / 2));
                    invalidate();
                    if (AppConfig.enableVibrator) {
                        vibrator.vibrate(vibrateInterval);
                    }
                }
                if ((GameConfig.romOrient & 4) != 0) {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 3); // right
                } else {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 0); // up
                }
                mActionPrev = 2;
            } else if (pos[3].contains(realX, realY)) // up_right
            {
                if (mActionPrev != 3) {
                    mStick.setStickCenter(
                            mStick.mStickRectDirection[3].right
                                    - (int) (mStick.stick.getWidth() / 1.5f),
                            mStick.mStickRectDirection[3].top
                                    + (int) (mStick.stick.getHeight() / 1.5f));
                    invalidate();
                    if (AppConfig.enableVibrator) {
                        vibrator.vibrate(vibrateInterval);
                    }
                }
                if ((GameConfig.romOrient & 4) != 0) {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 1) | (1 << 3); // down + right
                } else {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 0); // up
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 3); // right
                }
                mActionPrev = 3;
            } else if (pos[5].contains(realX, realY)) // right
            {
                // The knob sits against the cell's right edge, half a knob width inside it, at the
                // cell's vertical middle.
                if (mActionPrev != 5) {
                    mStick.setStickCenter(
                            mStick.mStickRectDirection[5].right
                                    - (int) (mStick.stick.getWidth() / 2),
                            mStick.mStickRectDirection[5].centerY());
                    invalidate();
                    if (AppConfig.enableVibrator) {
                        vibrator.vibrate(vibrateInterval);
                    }
                }
                if ((GameConfig.romOrient & 4) != 0) {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 1); // down
                } else {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 3); // right
                }
                mActionPrev = 5;
            } else if (pos[8].contains(realX, realY)) // bottom_right
            {
                if (mActionPrev != 8) {
                    // Mirror of the up_left case toward the bottom-right corner: right edge minus
                    // width/1.5, bottom edge minus height/1.5.
                    mStick.setStickCenter(
                            mStick.mStickRectDirection[8].right
                                    - (int) (mStick.stick.getWidth() / 1.5f),
                                    mStick.mStickRectDirection[8].bottom
                                    - (int) (mStick.stick.getHeight() / 1.5f));

                    invalidate();
                    if (AppConfig.enableVibrator) {
                        vibrator.vibrate(vibrateInterval);
                    }
                }
                if ((GameConfig.romOrient & 4) != 0) {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 1) | (1 << 2); // down + left
                } else {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 1); // down
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 3); // right
                }
                mActionPrev = 8;
            } else if (pos[7].contains(realX, realY)) // bottom
            {
                if (mActionPrev != 7) {
                    // The knob sits half its height above the cell's bottom edge, on the cell's
                    // centre line.
                    mStick.setStickCenter(mStick.mStickRectDirection[7]
                            .centerX(), mStick.mStickRectDirection[7].bottom
                            - (int) (mStick.stick.getHeight() / 2));
                    invalidate();
                    if (AppConfig.enableVibrator) {
                        vibrator.vibrate(vibrateInterval);
                    }
                }
                if ((GameConfig.romOrient & 4) != 0) {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 2); // left
                } else {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 1); // down
                }
                mActionPrev = 7;
            } else if (pos[6].contains(realX, realY)) // bottom_left
            {
                if (mActionPrev != 6) {
                    // Left edge plus width/1.5 and bottom edge minus height/1.5 place the knob
                    // toward the bottom-left corner.
                    mStick.setStickCenter(
                            mStick.mStickRectDirection[6].left
                                    + (int) (mStick.stick.getWidth() / 1.5f),
                                    mStick.mStickRectDirection[6].bottom
                                    - (int) (mStick.stick.getHeight() / 1.5f));
                    invalidate();
                    if (AppConfig.enableVibrator) {
                        vibrator.vibrate(vibrateInterval);
                    }
                }
                if ((GameConfig.romOrient & 4) != 0) {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 0) | (1 << 2); // up + left
                } else {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 1); // down
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 2); // left
                }
                mActionPrev = 6;
            } else if (pos[4].contains(realX, realY)) // left
            {
                if (mActionPrev != 4) {
                    // The knob sits half its width in from the cell's left edge, at the cell's
                    // vertical middle.
                    mStick.setStickCenter(mStick.mStickRectDirection[4].left
                            + (int) (mStick.stick.getWidth() / 2),
                            mStick.mStickRectDirection[4].centerY());
                    invalidate();
                    if (AppConfig.enableVibrator) {
                        vibrator.vibrate(vibrateInterval);
                    }
                }
                if ((GameConfig.romOrient & 4) != 0) {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 0); // up
                } else {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 2); // left
                }
                mActionPrev = 4;
            }
        }
    }

    /**
     * Saves positions under this profile for the current orientation, using the same 0 or 1 that
     * onLayout loads; only the set built for the active layout is saved, and mPause is loaded in
     * onLayout but not saved here.
     */
    @Override
    public void save(int profile) {
        AppConfig.log("saving new input configuration!");

        int orient = 0;
        if (AppConfig.landscape == true) {
            orient = 0;
        } else {
            orient = 1;
        }

        mStick.save(profile, orient);
        if (NEW_BUTTON) {
            btnTwo.save(profile, orient);
            btnFour.save(profile, orient);
        } else {
            buttons.save(profile, orient);
        }

        invalidate();
    }

    /**
     * Resets alpha and scales through the public setters so their range checks and rocker rect
     * rebuild apply, then resets the knob for the profile and recomputes positions; rocker circles
     * are refreshed after the stick has moved.
     */
    @Override
    public void reset(int profile) {
        // 100 lies inside setAlpha's 0 to 255 range, so it is always applied.
        setAlpha(100);
        setStickScale(1.0f);
        setButtonsScale(1.0f);

        mStick.stick.reset(profile);
        mStick.updatePos();

        if (NEW_ROKER) {
            SmallRockerCircleX = mStick.stick.getCenter().x;
            SmallRockerCircleY = mStick.stick.getCenter().y;
            SmallRockerCircleR = mStick.stick.getWidth() / 2;
            RockerCircleX = mStick.stickBottom.getCenter().x;
            RockerCircleY = mStick.stickBottom.getCenter().y;
            RockerCircleR = mStick.stickBottom.getWidth() / 2;
            SmallRockerRect = new Rect(SmallRockerCircleX - mStick.stick.getBounds().width() / 2,
                    SmallRockerCircleY - mStick.stick.getBounds().height() / 2,
                    SmallRockerCircleX - mStick.stick.getBounds().width() / 2 + mStick.stick.getBounds().width(),
                    SmallRockerCircleY - mStick.stick.getBounds().height() / 2 + mStick.stick.getBounds().height());
            RockerRect = new Rect(RockerCircleX - mStick.stickBottom.getBounds().width() / 2,
                    RockerCircleY - mStick.stickBottom.getBounds().height() / 2,
                    RockerCircleX - mStick.stickBottom.getBounds().width() / 2 + mStick.stickBottom.getBounds().width(),
                    RockerCircleY - mStick.stickBottom.getBounds().height() / 2 + mStick.stickBottom.getBounds().height());
        }
        if (NEW_BUTTON) {
            btnTwo.updatePos();
            btnFour.updatePos();
        } else {
            buttons.updatePos();
        }
        invalidate();
    }

    @Override
    public void setActive(boolean active) {
        mActive = active;
        invalidate();
    }

    @Override
    public void setStyle(int style) {
    }

    @Override
    public float getStickScale() {
        return mStick.stick.getScale();
    }

    /**
     * Reports one button's scale as the buttons' scale: ButtonA in the new layout, the first
     * listed button in the old one.
     */
    @Override
    public float getButtonsScale() {
        if (NEW_BUTTON) {
            return btnFour.ButtonA.getScale();
        }
        return buttons.getButtons().get(0).getScale();
    }

    @Override
    public int getPadAlpha() {
        return mStick.stick.getAlpha();
    }

    @Override
    public void postInvalidate(int delay) {
    }

    /**
     * Scales outside 0.2 to 2.0 are ignored, though a redraw is still requested. Rocker rects are
     * rebuilt at the new size around the same centres; the circle radii are only refreshed in
     * onLayout, reset and edit drags.
     */
    @Override
    public void setStickScale(float scale) {
        if (scale >= 0.2f && scale <= 2.0f) {
            mStick.setScale(scale);
            if (NEW_ROKER) {
                SmallRockerRect = new Rect(SmallRockerCircleX - mStick.stick.getBounds().width() / 2,
                        SmallRockerCircleY - mStick.stick.getBounds().height() / 2,
                        SmallRockerCircleX - mStick.stick.getBounds().width() / 2 + mStick.stick.getBounds().width(),
                        SmallRockerCircleY - mStick.stick.getBounds().height() / 2 + mStick.stick.getBounds().height());
                RockerRect = new Rect(RockerCircleX - mStick.stickBottom.getBounds().width() / 2,
                        RockerCircleY - mStick.stickBottom.getBounds().height() / 2,
                        RockerCircleX - mStick.stickBottom.getBounds().width() / 2 + mStick.stickBottom.getBounds().width(),
                        RockerCircleY - mStick.stickBottom.getBounds().height() / 2 + mStick.stickBottom.getBounds().height());
            }
        }
        invalidate();
    }

    @Override
    public void setButtonsScale(float scale) {
        if (scale >= 0.2f && scale <= 2.0f) {
            if (NEW_BUTTON) {
                btnTwo.setScale(scale);
                btnFour.setScale(scale);
            } else {
                buttons.setScale(scale);
            }
        }
        invalidate();
    }

    /**
     * Values outside 0 to 255 are ignored. The paint's alpha is set too because onDraw draws every
     * bitmap through it.
     */
    @Override
    public void setAlpha(int alpha) {
        if (alpha >= 0 && alpha <= 255) {
            mStick.setAlpha(alpha);
            if (NEW_BUTTON) {
                btnTwo.setAlpha(alpha);
                btnFour.setAlpha(alpha);
            } else {
                buttons.setAlpha(alpha);
            }
            paint.setAlpha(alpha);
        }
        invalidate();
    }

    /**
     * Rocker state in view pixels: knob and base centres and radii. These starting values hold
     * only until onLayout, reset or an edit drag copies the real geometry from mStick.
     */
    private int SmallRockerCircleX = 100;
    private int SmallRockerCircleY = 100;
    private int SmallRockerCircleR = 30;
    private int RockerCircleX = 100;
    private int RockerCircleY = 100;
    private int RockerCircleR = 60;
    /**
     * Null until onLayout in rocker mode or reset creates them; handleRocker and the release code
     * then change their edges in place.
     */
    private Rect SmallRockerRect;
    private Rect RockerRect;
    /**
     * Sector edges in radians for handleRocker, splitting the upper and lower half-circles into
     * right, diagonal, straight, diagonal and left sectors. Example: 1.0 lies between 0.3927 and
     * 1.1781, which is the up_right sector above the centre.
     */
    final float rad_1 = 0.3927F;
    final float rad_3 = 1.1781F;
    final float rad_5 = 1.9634999F;
    final float rad_7 = 2.7489F;

    // calculates the radian
    public double getRad(float px1, float py1, float px2, float py2) {
        float x = px2 - px1;
        float y = py1 - py2;
        float cosAngle = x / (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
        float rad = (float) Math.acos(cosAngle);
        if (py2 < py1) {
            rad = -rad;
        }
        return rad;
    }

    /**
     * Places the knob centre at distance R from (x,y) along rad; a negative rad from getRad gives
     * a negative sine, so the knob moves up the screen. Example: centre (100,100), R 30, rad
     * -1.5708 give (100,70).
     */
    public void setRokerXY(float x, float y, float R, double rad) {
        SmallRockerCircleX = (int) ((float) (R * Math.cos(rad)) + x);
        SmallRockerCircleY = (int) ((float) (R * Math.sin(rad)) + y);
    }

    /**
     * Returns false in edit mode and true otherwise. In edit mode a drag inside the base moves the
     * whole stick and copies the new centres, radii and rects from mStick; outside it the
     * direction bits are rebuilt from the finger's angle around the base centre.
     */
    boolean handleRocker(int from, int realX, int realY) {
        boolean Done = false;
        if (editMode) {
            if (mStick.stickBottom.getBounds().contains(realX, realY)) {
                mStick.setCenter(realX, realY);
                SmallRockerCircleX = mStick.stick.getCenter().x;
                SmallRockerCircleY = mStick.stick.getCenter().y;
                SmallRockerCircleR = mStick.stick.getWidth() / 2;
                RockerCircleX = mStick.stickBottom.getCenter().x;
                RockerCircleY = mStick.stickBottom.getCenter().y;
                RockerCircleR = mStick.stickBottom.getWidth() / 2;
                SmallRockerRect.left = SmallRockerCircleX - mStick.stick.getBounds().width() / 2;
                SmallRockerRect.top = SmallRockerCircleY - mStick.stick.getBounds().height() / 2;
                SmallRockerRect.right = SmallRockerRect.left + mStick.stick.getBounds().width();
                SmallRockerRect.bottom = SmallRockerRect.top + mStick.stick.getBounds().height();
                RockerRect.left = RockerCircleX - mStick.stickBottom.getBounds().width() / 2;
                RockerRect.top = RockerCircleY - mStick.stickBottom.getBounds().height() / 2;
                RockerRect.right = RockerRect.left + mStick.stickBottom.getBounds().width();
                RockerRect.bottom = RockerRect.top + mStick.stickBottom.getBounds().height();
                invalidate();
            }
        } else {
            AppConfig.mInputData[AppConfig.curPlayer] &= ~(1 << 0); // up
            AppConfig.mInputData[AppConfig.curPlayer] &= ~(1 << 2); // left
            AppConfig.mInputData[AppConfig.curPlayer] &= ~(1 << 1); // down
            AppConfig.mInputData[AppConfig.curPlayer] &= ~(1 << 3); // right
            // Both shown callers pass 0 or 2, so this block runs for every press and move.
            if (from == 0 || from == 2) {
                double rad;
                rad = getRad(RockerCircleX, RockerCircleY, realX, realY);
                // keep the small circle inside the rocker circle
                if (Math.sqrt(Math.pow((RockerCircleX - realX), 2) + Math.pow((RockerCircleY - realY), 2)) >= RockerCircleR) {
                    setRokerXY(RockerCircleX, RockerCircleY, RockerCircleR - SmallRockerCircleR, rad);
                } else {
                    SmallRockerCircleX = realX;
                    SmallRockerCircleY = realY;
                }
                int dx = SmallRockerCircleX - RockerCircleX;
                int dy = SmallRockerCircleY - RockerCircleY;
                // Dead zone: a knob within 5 px of the centre on both axes sends no direction; a
                // drag along one axis sends the straight direction of that axis.
                if (Math.abs(dx) > 5 || Math.abs(dy) > 5) {
                    // With dy < 0 (knob above the centre) rad is negated into 0..π. Otherwise rad is
                    // already in 0..π and the same edges pick the mirrored sectors.
                    if (dy < 0) {
                        rad = -rad;
                        // Example: knob straight above the centre gives rad -1.5708 from getRad,
                        // 1.5708 after negation, which lies between 1.1781 and 1.9635, so up.
                        if (rad <= rad_1)
                            handleRockerHit(5); // right
                        else if (rad <= rad_3)
                            handleRockerHit(3); // up_right
                        else if (rad <= rad_5)
                            handleRockerHit(2); // up
                        else if (rad <= rad_7)
                            handleRockerHit(1); // up_left
                        else
                            handleRockerHit(4); // left
                    } else {
                        // Example: rad 2.0 lies between 1.9635 and 2.7489, so bottom_left; near 0
                        // is right and near π is left, the same edges as the upper half.
                        if (rad <= rad_1)
                            handleRockerHit(5);
                        else if (rad <= rad_3)
                            handleRockerHit(8); // bottom_right
                        else if (rad <= rad_5)
                            handleRockerHit(7); // bottom
                        else if (rad <= rad_7)
                            handleRockerHit(6); // bottom_left
                        else
                            handleRockerHit(4); // left
                    }
                } else {
                    // Resets mActionPrev so leaving the dead zone counts as a new direction.
                    handleRockerHit(0); // no key
                }
                // The knob rect is recentred on the clamped knob centre at the knob's bounds size,
                // ready for onDraw.
                SmallRockerRect.left = SmallRockerCircleX - mStick.stick.getBounds().width() / 2;
                SmallRockerRect.top = SmallRockerCircleY - mStick.stick.getBounds().height() / 2;
                SmallRockerRect.right = SmallRockerRect.left + mStick.stick.getBounds().width();
                SmallRockerRect.bottom = SmallRockerRect.top + mStick.stick.getBounds().height();
                bTouchDown = true;
                invalidate();
            }

            Done = true;
        }
        return Done;
    }

    /**
     * Sets the direction bits for a code from 1 to 8, with the same cell numbering and romOrient
     * rotation as handleStick; it only ORs bits, so the caller must clear them first, and it
     * neither moves the knob nor vibrates.
     */
    void handleRockerHit(int rockerValue) {
        switch (rockerValue) {
            case 0:
                mActionPrev = 0;
                break;
            case 1: // up_left
                if ((GameConfig.romOrient & 4) != 0) {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 0) | (1 << 3); // up + right
                } else {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 0); // up
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 2); // left
                }
                mActionPrev = 1;
                break;
            case 2: // up
                if ((GameConfig.romOrient & 4) != 0) {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 3); // right
                } else {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 0); // up
                }
                mActionPrev = 2;
                break;
            case 3: // up_right
                if ((GameConfig.romOrient & 4) != 0) {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 1) | (1 << 3); // down + right
                } else {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 0); // up
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 3); // right
                }
                mActionPrev = 3;
                break;
            case 4: // left
                if ((GameConfig.romOrient & 4) != 0) {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 0); // up
                } else {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 2); // left
                }
                mActionPrev = 4;
                break;
            case 5: // right
                if ((GameConfig.romOrient & 4) != 0) {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 1); // down
                } else {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 3); // right
                }
                mActionPrev = 5;
                break;
            case 6: // down_left
                if ((GameConfig.romOrient & 4) != 0) {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 0) | (1 << 2); // up + left
                } else {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 1); // down
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 2); // left
                }
                mActionPrev = 6;
                break;
            case 7: // down
                if ((GameConfig.romOrient & 4) != 0) {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 2); // left
                } else {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 1); // down
                }
                mActionPrev = 7;
                break;
            case 8: // down_right
                if ((GameConfig.romOrient & 4) != 0) {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 1) | (1 << 2); // down + left
                } else {
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 1); // down
                    AppConfig.mInputData[AppConfig.curPlayer] |= (1 << 3); // right
                }
                mActionPrev = 8;
                break;
            default:
                mActionPrev = 0;
                break;
        }
    }

    public void setFireButtonVisible(int id, boolean is_visible) {
        // Only the old layout has per-button visibility. The test reads AppConfig.bOldPadStyle at
        // call time, which matches the set built in Initialise only while that flag has not
        // changed since.
        if (AppConfig.bOldPadStyle)
            buttons.getButton(id).visible = is_visible;
    }

    /**
     * Only stores the flag; the touch handlers read it on the next event and no redraw is
     * requested.
     */
    public void setEditMode(boolean state) {
        editMode = state;
    }

    public void updateVisible() {
        // Recomputes positions for the layout named by AppConfig.bOldPadStyle at call time, then
        // redraws so visibility changes show.
        if (AppConfig.bOldPadStyle) {
            buttons.updatePos();
        } else {
            btnFour.updatePos();
            btnTwo.updatePos();
        }
        invalidate();
    }
}
