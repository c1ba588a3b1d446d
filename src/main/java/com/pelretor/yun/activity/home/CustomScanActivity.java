package com.pelretor.yun.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * The QR scanner that ElectronicCertificateActivity starts for a result. Its camera view and
 * decoder (HMS Scan Kit, a device's camera) are not rebuilt here: the code's text is typed in, and
 * the screen hands it back as the scanner does, an HmsScan under "scanResult" with RESULT_OK.
 * Back cancels.
 */
public class CustomScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText code = new EditText(this);
        code.setHint("二维码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(code.getText())) {
                setResult(RESULT_OK, new Intent().putExtra("scanResult", new HmsScan(code.getText().toString())));
            }
            finish();
        });
        layout.addView(code);
        layout.addView(ok);
        setContentView(layout);
    }
}
