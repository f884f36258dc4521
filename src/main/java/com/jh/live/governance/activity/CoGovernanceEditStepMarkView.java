/*
 * Lets the user pin labelled marks onto a store picture and submit them. initView copies the given
 * violations with their checked flags cleared, inflates the layout, builds one
 * CoGovernanceMarkView chip per violation in a flow layout, and loads the picture twice with
 * Glide: once into the image view to size the DragView, and once to record the bitmap's real
 * dimensions. Clicking a chip sets nowCheckedViolations. A tap on the DragView then builds an
 * ImageMark and a label view beside the tap, both keyed in markList by an increasing counter.
 * Dragging a label updates its stored position, the delete icons remove it, and submit hands
 * markList to the listener.
 */
package com.jh.live.governance.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.live.governance.drag.DragView;
import com.jh.live.governance.interfaces.DragStepBackListener;
import com.jh.live.governance.model.CoImage;
import com.jh.live.governance.model.ImageMark;
import com.jh.live.governance.model.Violations;
import com.jh.live.views.FlowLinearLayout;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CoGovernanceEditStepMarkView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "CoGovernanceImgEditMainFragment";
    private RelativeLayout mainLayout;
    private RelativeLayout topimg;
    private TextView bottom_commit;
    private TextView tv_add;
    private ImageView img_drag;
    private TextView tv_storename;
    private DragView mDragView;
    private FlowLinearLayout fl_mark;
    private EditText ed_mark;
    private Context mContext;
    private DragStepBackListener listener;

    private CoImage mData;
    /**
     * Keys are imageMark counter values, the same ids given to DragView.addDragView and stored as
     * the delete icons' tags, so map entries and label views stay paired. Keys are never reused
     * because the counter only grows.
     */
    private HashMap<Integer, ImageMark> markList = new HashMap<>();
    // 标记
    private int imageMark = 0;
    /**
     * Stays null until a chip is clicked; addViewMark refuses taps until then.
     */
    private Violations nowCheckedViolations = null;
    List<Violations> violationsList = new ArrayList<>();

    /**
     * Parallel to violationsList by index; the chip click callback reads both lists with the same
     * index j.
     */
    List<CoGovernanceMarkView> violationsViewList = new ArrayList<>();
    private int imageWidth = 0, imageHeight = 0;
    private int sumWidth = 0;
    private View empty_view;

    /**
     * Filled by the second Glide load; a mark added before that load finishes records 0 for both
     * values.
     */
    private int imageRealWidth = 0, imageRealHeight = 0;

    public CoGovernanceEditStepMarkView(Context context) {
        super(context);
    }

    public CoGovernanceEditStepMarkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CoGovernanceEditStepMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CoGovernanceEditStepMarkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * violations must be non-null because it is iterated. The same Violations objects are kept, so
     * clearing their checked flag also changes the caller's objects.
     */
    public void initView(Context context, DragStepBackListener listener, CoImage mData, List<Violations> violations, int sumWidth) {
        this.mContext = context;
        this.mData = mData;
        this.violationsList.clear();
        for (Violations violation : violations) {
            violation.setChecked(false);
            this.violationsList.add(violation);
        }
        this.sumWidth = sumWidth;
        this.listener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.activity_co_drag_img_edit, this);
        initView(view);
        initData();
    }

    private void initView(View view) {
        tv_storename = (TextView) view.findViewById(R.id.tv_storename);
        img_drag = (ImageView) view.findViewById(R.id.img_drag);
        mainLayout = (RelativeLayout) view.findViewById(R.id.mainLayout);
        topimg = (RelativeLayout) view.findViewById(R.id.topimg);
        fl_mark = (FlowLinearLayout) view.findViewById(R.id.fl_mark);
        ed_mark = (EditText) view.findViewById(R.id.ed_mark);
        empty_view = view.findViewById(R.id.empty_view);
        tv_add = (TextView) view.findViewById(R.id.tv_add);
        tv_add.setOnClickListener(this);
        bottom_commit = (TextView) view.findViewById(R.id.bottom_commit);
        bottom_commit.setOnClickListener(this);

        mDragView = (DragView) view.findViewById(R.id.dragview);
        // ACTION_DOWN records the start point. On ACTION_UP, horizontal movement under 6 px counts
        // as a tap: a mark is placed at the up point and false is returned. Every other event
        // returns true. Vertical movement is not checked.
        mDragView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean flag = true;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = event.getX();
                    y1 = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    x2 = event.getX();
                    y2 = event.getY();
                    if (Math.abs(x1 - x2) < 6) {
                        flag = false;
                        addViewMark((int) event.getX(), (int) event.getY());
                    } else if (Math.abs(x1 - x2) > 60) {
                    }
                }
                return flag;
            }
        });

        // Turns a label's new top-left corner back into the mark's anchor point, reversing the
        // offsets used in addViewMark. Example: a left-side label 200 wide and 60 high moved to
        // (100, 40) gives an anchor of (300, 70).
        mDragView.setOnMoveDragView(new DragView.MoveDragViewStop() {

            @Override
            public void onDeleteDragView(int markIndex, int left, int top) {
                ImageMark mark = markList.get(markIndex);
                if (mark != null) {
                    if (mark.isLeftMark()) {
                        mark.setLeft(mark.getMarkWidth() + left);
                        mark.setTop(mark.getMarkHeight() / 2 + top);
                    } else {
                        mark.setLeft(left);
                        mark.setTop(mark.getMarkHeight() / 2 + top);
                    }
                    Log.e("ImageMark", "left:" + mark.getLeft() + ";top:" + mark.getTop() + ";ImageWidth:" + mark.getInitWidth() + ";ImageHeight:" + mark.getInitHeight());

                }

            }
        });
        ed_mark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the IME Done action or an Enter key. For a key event, only ACTION_DOWN
                // adds a mark, so the matching ACTION_UP does not add a second one; both are still
                // consumed by returning true.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        addMark();
                    }
                    return true;
                }
                return false;
            }
        });
        // Chips are built here, before initData loads the picture.
        setMarkList();
    }

    private void initData() {

        // A provisional width that setHeight overwrites with the bitmap width once the first load
        // succeeds.
        imageWidth = sumWidth - mainLayout.getPaddingLeft() * 2 - topimg.getPaddingLeft() * 2 - dip2px(27) * 2;

        if (mData != null) {
            tv_storename.setText(mData.getStoreName());
            // The first load sizes the DragView through setHeight. If it fails, the error drawable
            // is shown, the DragView keeps its size and empty_view stays visible.
            Glide.with(mContext).load(mData.getOriginalPicture()).asBitmap().animate(R.anim.drag_img_show_anim).error(R.drawable.icon_drag_default_img).listener(new RequestListener<String, Bitmap>() {

                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    int imgW = resource.getWidth();
                    int imgH = resource.getHeight();
                    setHeight(imgW,imgH);

                    return false;
                }

            }).into(img_drag);

            // The second, separate load only records the bitmap's pixel size into imageRealWidth
            // and imageRealHeight for later marks.
            Glide.with(mContext).load(mData.getOriginalPicture()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bmp, GlideAnimation<? super Bitmap> glideAnimation) {
                    imageRealWidth = bmp.getWidth();
                    imageRealHeight = bmp.getHeight();
                }

            });

        }

    }

    /**
     * Start (x1, y1) and end (x2, y2) of the current touch, written by the DragView touch
     * listener.
     */
    float x1 = 0, y1 = 0, x2 = 0, y2 = 0;
    boolean isclick = false;
    long startTime = 0, endTime = 0;

    // 添加标志点
    private void addViewMark(int markX, int markY) {

        if (nowCheckedViolations == null) {
            JHToastUtils.showShortToast("请先选择不合格项");
            return;
        }

        // The counter rises even when the edge check below rejects the tap, so keys can skip
        // numbers.
        imageMark++;
        final String code = nowCheckedViolations.getAttrCode();

        // Depending on whether the violation has a code, the name goes into exactly one of the two
        // text arguments. Custom chips created by addMark always have an empty code.
        final ImageMark mark = new ImageMark(TextUtils.isEmpty(code) ? "" : nowCheckedViolations.getAttrName(), nowCheckedViolations.getAttrCode(), imageHeight,
                imageWidth, 50, 50, markX, markY,
                TextUtils.isEmpty(code) ? nowCheckedViolations.getAttrName() : "");

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // 使用自定义的布局xml文件
        View selfView = inflater.inflate(R.layout.drag_self_view, null);
        RelativeLayout drag_right = (RelativeLayout) selfView.findViewById(R.id.drag_right);
        RelativeLayout drag_left = (RelativeLayout) selfView.findViewById(R.id.drag_left);
        TextView ed_drag_left = (TextView) selfView.findViewById(R.id.ed_drag_left);
        ed_drag_left.setText(TextUtils.isEmpty(mark.getAttrTxt()) ? mark.getText() : mark.getAttrTxt());
        final ImageView iv_drag_del_left = (ImageView) selfView.findViewById(R.id.iv_drag_del_left);
        iv_drag_del_left.setTag(imageMark);
        iv_drag_del_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds this mark's counter value, so the click removes the matching
                // DragView child and markList entry even after later marks have been added.
                int nowMark = (int) iv_drag_del_left.getTag();
                mDragView.onDeleteMoveLayout(nowMark);
                markList.remove(nowMark);
            }
        });

        TextView ed_drag_right = (TextView) selfView.findViewById(R.id.ed_drag_right);
        ed_drag_right.setText(TextUtils.isEmpty(mark.getAttrTxt()) ? mark.getText() : mark.getAttrTxt());
        final ImageView iv_drag_del_right = (ImageView) selfView.findViewById(R.id.iv_drag_del_right);
        iv_drag_del_right.setTag(imageMark);
        iv_drag_del_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int nowMark = (int) iv_drag_del_right.getTag();
                mDragView.onDeleteMoveLayout(nowMark);
                markList.remove(nowMark);
            }
        });

        // measure(0, 0) is an UNSPECIFIED measure, giving the label's natural size before it is
        // attached.
        selfView.measure(0, 0);
        boolean isLeftMark = false;
        int markViewWidth = selfView.getMeasuredWidth();
        int markViewHeight = selfView.getMeasuredHeight();
        // If the label would overflow to the right of the tap, the left variant is shown and x
        // moves left by the label width. Example: with imageWidth 800, a tap at x 700 and a label
        // width of 200, 100 < 200, so x becomes 500.
        if (imageWidth - markX < markViewWidth) {
            drag_right.setVisibility(View.GONE);
            drag_left.setVisibility(View.VISIBLE);
            markX = markX - markViewWidth;
            isLeftMark = true;
        } else {
            drag_right.setVisibility(View.VISIBLE);
            drag_left.setVisibility(View.GONE);
        }

        // Rejects taps within half a label height of the top or bottom edge. Example: with a label
        // height of 60 and imageHeight 800, taps at y 20 and y 780 are both rejected.
        if (markY < markViewHeight / 2 || Math.abs(markY - imageHeight) < markViewHeight / 2) {
            JHToastUtils.showShortToast("点击位置太靠边缘");
            return;
        }

        mark.setLeftMark(isLeftMark);
        mark.setMarkWidth(markViewWidth);
        mark.setMarkHeight(markViewHeight);

        mark.setImageRealHeight(imageRealHeight);
        mark.setImageRealWidth(imageRealWidth);


        // The stored mark keeps the original tap point; only the view placed in the DragView uses
        // the shifted top-left corner.
        markList.put(imageMark, mark);

        Log.e("ImageMark", "left:" + mark.getLeft() + ";top:" + mark.getTop() + ";ImageWidth:" + mark.getInitWidth() + ";ImageHeight:" + mark.getInitHeight());

        // Moves y up by half the label height so the label is vertically centred on the tap. The
        // last argument ties the view to its markList key.
        mDragView.addDragView(selfView, markX, markY - (markViewHeight / 2), true, false, imageMark);

    }

    /**
     * Sizes the DragView to the bitmap's pixel size, records that size for the placement and edge
     * checks, and hides empty_view.
     */
    private void setHeight(int imgW,int imgH)
    {
        empty_view.setVisibility(GONE);
        ViewGroup.LayoutParams layoutParams = mDragView.getLayoutParams();
        layoutParams.width=imgW;
        layoutParams.height=imgH;
        imageHeight=imgH;
        imageWidth=imgW;
        mDragView.setLayoutParams(layoutParams);
    }

    /**
     * Clears the flow layout and adds one chip per violation, passing each chip its list index as
     * its position.
     */
    public void setMarkList() {

        if (violationsList != null) {
            fl_mark.setVisibility(VISIBLE);
            fl_mark.removeAllViews();
            fl_mark.setRowSpace(mContext, 10);
            for (int i = 0; i < violationsList.size(); i++) {


                Violations mData = violationsList.get(i);
                fl_mark.addView(getTipsText(mData, i));
            }
            fl_mark.measure(0, 0);
        } else {
            fl_mark.setVisibility(GONE);
        }

    }

    /**
     * The chip's position is the index into violationsList and violationsViewList. Its callback
     * checks only the clicked entry, asks every chip to redraw through changeView, and makes that
     * entry the current violation for new marks.
     */
    private View getTipsText(Violations mData, int position) {
        CoGovernanceMarkView view = new CoGovernanceMarkView(mContext);
        view.initView(mContext, position, mData);
        view.setOnClickListener(this);
        view.setTag(position);
        view.setClickBackListener(new CoGovernanceMarkView.ClickBackListener() {
            @Override
            public void onClickBack(int clickPosition) {
                for (int j = 0; j < violationsList.size(); j++) {
                    if (clickPosition == j) {
                        violationsList.get(j).setChecked(true);
                    } else {
                        violationsList.get(j).setChecked(false);
                    }

                    violationsViewList.get(j).changeView();
                }

                nowCheckedViolations = violationsList.get(clickPosition);
                fl_mark.invalidate();
            }
        });
        violationsViewList.add(view);
        return view;
    }

    private int dip2px(int dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_true) {
            ImageMark mark = markList.get(imageMark);
            JHToastUtils.showShortToast("点击位置:" + mark.getLeft() + "," + mark.getTop());
        } else if (v.getId() == R.id.tv_add) {
            addMark();
        } else if (v.getId() == R.id.bottom_commit) {
            // Submits only when at least one mark exists. The map itself is passed to the
            // listener.
            if (markList.size() > 0) {

                listener.ImageMarkBack(markList);
            } else {
                JHToastUtils.showShortToast("请先点击图片标注不合格项");
            }
        }
    }

    /**
     * Empty input only shows a toast. Otherwise a custom violation with an empty code is appended
     * and its chip added, and the soft keyboard is hidden. The input box is cleared in both cases.
     */
    private void addMark() {
        String addMarkStr = ed_mark.getText().toString();

        if (TextUtils.isEmpty(addMarkStr)) {
            JHToastUtils.showShortToast("请先输入不合格原因");

        } else {

            violationsList.add(new Violations("", addMarkStr, "0", false));

            // The position passed is the new entry's index, keeping the chip, violationsList and
            // violationsViewList aligned.
            fl_mark.addView(getTipsText(violationsList.get(violationsList.size() - 1), violationsList.size() - 1));
            fl_mark.invalidate();

            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(ed_mark.getWindowToken(), 0);
        }
        ed_mark.setText("");
    }

}
