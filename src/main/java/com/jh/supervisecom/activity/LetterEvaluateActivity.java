/*
 * Lets the user give a letter a star rating and a written description, then posts both with the
 * letter's id to the comment endpoint. onCreate first wires the views, then reads the id and sets
 * the rating listener, then adds the click handlers. The listener keeps the latest rating in
 * mRatingCount and shows its label. On a success confirmed by the server, it posts a
 * LetterDetailOperateEvent of type 1 and closes. A rejection or a failure keeps the screen open
 * and shows a toast.
 */
package com.jh.supervisecom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.supervisecom.R;
import com.jh.supervisecom.entity.req.SubCommentReq;
import com.jh.supervisecom.entity.resp.SubCommentRes;
import com.jh.supervisecom.event.LetterDetailOperateEvent;
import com.jh.supervisecom.util.HttpUrl;
import com.jh.supervisecom.view.FocusEditText;
import com.jh.supervisecom.view.RatingBar;

public class LetterEvaluateActivity extends JHFragmentActivity implements View.OnClickListener {
    private RatingBar rating_bar;
    private ImageView iv_return;
    private TextView tv_title;
    private TextView tv_status;
    private TextView tv_operate;
    private FocusEditText et_evaluate;
    private ProgressDialog mProgressDialog;

    /**
     * Id read from the launching intent and sent unchanged as the request's exId.
     */
    private String complaintId;
    /**
     * Last rating reported by the bar. It stays 0 until the user touches the bar, and submitData
     * treats 0 as no rating chosen.
     */
    private float mRatingCount;

    /**
     * The "id" key must match the one initData reads. Without it, complaintId is null and is sent as the
     * exId.
     */
    public static void startActivity(Context context,String id) {
        Intent intent = new Intent(context, LetterEvaluateActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_evaluate);

        initView();
        initData();
        initEvent();
    }

    private void initView(){
        iv_return                = (ImageView)                   findViewById(R.id.iv_return);
        tv_title                 = (TextView)                    findViewById(R.id.tv_title);
        tv_status                 = (TextView)                    findViewById(R.id.tv_status);
        tv_operate                 = (TextView)                    findViewById(R.id.tv_operate);
        rating_bar                 = (RatingBar)                    findViewById(R.id.rating_bar);
        et_evaluate                 = (FocusEditText)                    findViewById(R.id.et_evaluate);

        // One dialog is reused for every submission: it is shown before the request and dismissed
        // in both callbacks.
        mProgressDialog = new ProgressDialog(this, "提交中...", true);
    }

    private void initData(){
        tv_title.setText("发表评价");

        complaintId = getIntent().getStringExtra("id");

        // The label and the stored rating are updated together, so tv_status always matches the
        // value submitData will send.
        rating_bar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                tv_status.setText(getStarLabel(ratingCount));
                mRatingCount = ratingCount;
            }
        });
    }

    private void initEvent(){
        iv_return.setOnClickListener(this);
        tv_operate.setOnClickListener(this);
    }

    /**
     * Only whole ratings from 1 to 5 map to a text label. Zero and any other value, such as 2.5,
     * give an empty label.
     */
    private String getStarLabel(float mark) {
        return
                0 == mark ? "" :
                        1 == mark ? "很差" :
                                2 == mark ? "差" :
                                        3 == mark ? "一般" :
                                                4 == mark ? "好" :
                                                        5 == mark ? "非常好" :
                                                                "";
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_return) {
            this.finish();
        } else if (view.getId() == R.id.tv_operate) {
            submitData();
        }
    }

    private void submitData(){
        // The trimmed text is what gets sent; inner spaces are kept.
        String evaluateContent=et_evaluate.getText().toString().trim();

        // The rating is checked before the text, so when both are missing only the rating toast
        // appears.
        if(mRatingCount==0f){
            BaseToastV.getInstance(this).showToastShort("请选择服务评级");
        }
        else if(TextUtils.isEmpty(evaluateContent.replaceAll(" ",""))){
            BaseToastV.getInstance(this).showToastShort("请填写描述");
        }
        else{
            mProgressDialog.show();

            SubCommentReq param = new SubCommentReq();
            param.setExId(complaintId);
            param.setContent(evaluateContent);
            // The cast drops any fraction, so a rating of 3.5 is sent as 3.
            param.setScore((int)mRatingCount);
            HttpRequestUtils.postHttpData(param, HttpUrl.SubComment(), new ICallBack<SubCommentRes>() {
                @Override
                public void success(SubCommentRes obj) {
                    mProgressDialog.dismiss();
                    // isIsSuccess is the server's verdict. A delivered response with a false flag
                    // shows the server's message and keeps the screen open for another try.
                    if (obj.isIsSuccess()) {

                        LetterDetailOperateEvent event=new LetterDetailOperateEvent();
                        // Type 1 is the value MyLetterListActivity reacts to by reloading its
                        // counts and lists.
                        event.setType(1);//发表评论
                        EventControler.getDefault().post(event);
                        
                        // The screen closes only after the event is posted, so a listening list
                        // screen starts its refresh as this one goes away.
                        finish();
                    } else {
                        BaseToastV.getInstance(LetterEvaluateActivity.this).showToastShort(obj.getMessage());
                    }
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    // The dialog is dismissed on failure too, so the user can submit again.
                    mProgressDialog.dismiss();
                    BaseToastV.getInstance(LetterEvaluateActivity.this).showToastShort(errMsg);
                }
            }, SubCommentRes.class);
        }
    }
}
