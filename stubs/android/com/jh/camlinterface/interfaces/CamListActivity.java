/* Stand-in for another component's implementation: the camera tool component's camera list; this machine has no camera, so none is found. */
package com.jh.camlinterface.interfaces;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CamListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("摄像头列表");
        TextView empty = new TextView(this);
        empty.setText("未发现摄像头");
        setContentView(empty);
    }
}
