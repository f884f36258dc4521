/*
 * Dialog on a fixed style whose int-layout setContentView also lets outside taps cancel it and
 * sizes its window to the full screen, centered with no dimming; content set with a View keeps the
 * style's window settings.
 */
package com.jh.einfo.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.jh.einfo.R;
import com.jh.einfo.utils.DeviceUtils;

public class BaseDialog extends Dialog {
    protected Context mContext;
    private WindowManager.LayoutParams layoutParams;

    public BaseDialog(Context context) {
        super(context, R.style.normal_remind_dialog);
        mContext = context;
    }

    /**
     * 还要对layoutParams进行一些矫正
     *
     * @param layoutResID
     */

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setCanceledOnTouchOutside(true);
        // The live attributes are read after the content is set, edited, and written back so the
        // window applies them.
        layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0f;
        layoutParams.height = DeviceUtils.getScreenHeight(mContext);
        layoutParams.width = DeviceUtils.getScreenWidth(mContext);
        getWindow().setAttributes(layoutParams);
    }
}
