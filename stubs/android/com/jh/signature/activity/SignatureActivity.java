/* Stand-in for the maker's signature pad component: com.jh.signature.activity.SignatureActivity */
package com.jh.signature.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.eventControler.EventControler;
import com.jh.signature.model.SignEvent;
import com.jh.signature.view.SignatureView;

import java.io.File;
import java.io.IOException;

/**
 * Screen with a signature pad, a "clear" and a "done" button. Done saves the signature as
 * <fileName>.png in the app's files (signature folder), posts a SignEvent with the caller's type
 * and that path on the EventControler, and closes.
 */
public class SignatureActivity extends Activity {

    public static final String EXTRA_PEN_COLOR = "sign_pen_color";
    public static final String EXTRA_BG_COLOR = "sign_bg_color";
    public static final String EXTRA_PEN_WIDTH = "sign_pen_width";
    public static final String EXTRA_FILE_NAME = "sign_file_name";
    public static final String EXTRA_TYPE = "sign_type";

    private SignatureView signatureView;
    private String fileName;
    private String type;

    /**
     * penWidth is in dp; fileName names the picture (without extension); type comes back in the
     * SignEvent.
     */
    public static void startSignatureActivity(Context context, int penColor, int bgColor, int penWidth,
                                              String fileName, String type) {
        Intent intent = new Intent(context, SignatureActivity.class);
        intent.putExtra(EXTRA_PEN_COLOR, penColor);
        intent.putExtra(EXTRA_BG_COLOR, bgColor);
        intent.putExtra(EXTRA_PEN_WIDTH, penWidth);
        intent.putExtra(EXTRA_FILE_NAME, fileName);
        intent.putExtra(EXTRA_TYPE, type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int penColor = intent.getIntExtra(EXTRA_PEN_COLOR, Color.BLACK);
        int bgColor = intent.getIntExtra(EXTRA_BG_COLOR, Color.WHITE);
        int penWidth = intent.getIntExtra(EXTRA_PEN_WIDTH, 5);
        fileName = intent.getStringExtra(EXTRA_FILE_NAME);
        if (TextUtils.isEmpty(fileName)) {
            fileName = "sign" + System.currentTimeMillis();
        }
        type = intent.getStringExtra(EXTRA_TYPE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        TextView back = button("返回");
        TextView title = new TextView(this);
        title.setText("签名");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        TextView clear = button("清除");
        TextView done = button("完成");
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(clear);
        bar.addView(done);
        root.addView(bar);

        float penPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, penWidth, getResources().getDisplayMetrics());
        signatureView = new SignatureView(this, penColor, bgColor, penPx);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        int m = dp(12);
        lp.setMargins(m, m, m, m);
        root.addView(signatureView, lp);
        setContentView(root);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.clear();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        if (!signatureView.isSigned()) {
            Toast.makeText(this, "请先签名", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(new File(getFilesDir(), "signature"), fileName + ".png");
        try {
            signatureView.save(file);
        } catch (IOException e) {
            Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        EventControler.getDefault().post(new SignEvent(type, file.getAbsolutePath()));
        finish();
    }

    private TextView button(String text) {
        TextView v = new TextView(this);
        int pad = dp(14);
        v.setPadding(pad, pad, pad, pad);
        v.setText(text);
        v.setTextColor(Color.parseColor("#3F96FF"));
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return v;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
