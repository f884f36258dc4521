/* Stand-in for the maker's framework: the feedback screen (text box and send button), built in code. */
package com.jh.common.about.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;

/**
 * Sends {AppId, UserId, Content} as JSON to
 * address "FeedbackAddress" + {@link #PATH}; closes after the server took it.
 */
public class FeedBackActivityNew extends Activity {
    public static final String PATH = "Pelmedor.AMP.Feedback.SV.FeedbackSV.svc/SaveFeedback";

    private EditText input;
    private Button send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        input = new EditText(this);
        input.setHint("请输入您的意见和建议");
        input.setMinLines(5);
        layout.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        send = new Button(this);
        send.setText("提交");
        layout.addView(send);
        setContentView(layout);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        final String content = input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            BaseToastV.getInstance(this).showToastShort("请输入反馈内容");
            return;
        }
        send.setEnabled(false);
        final JsonObject body = new JsonObject();
        body.addProperty("AppId", AppSystem.getInstance().getAppId());
        body.addProperty("UserId", ContextDTO.getCurrentUserId());
        body.addProperty("Content", content);
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    ContextDTO.getWebClient().request(
                            AddressConfig.getInstance().getAddress("FeedbackAddress") + PATH, body.toString());
                    return true;
                } catch (RuntimeException e) {
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean ok) {
                send.setEnabled(true);
                if (ok) {
                    BaseToastV.getInstance(FeedBackActivityNew.this).showToastShort("提交成功");
                    finish();
                } else {
                    BaseToastV.getInstance(FeedBackActivityNew.this).showToastShort("提交失败");
                }
            }
        }.execute();
    }
}
