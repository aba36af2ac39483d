// Stand-in for com.mylhyl:acp's AcpActivity, written for this project: a transparent activity that asks the system.
package com.mylhyl.acp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class AcpActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        boolean explain = false;
        for (String p : permissions) explain |= ActivityCompat.shouldShowRequestPermissionRationale(this, p);
        String rational = Acp.instance.options.rationalMessage;
        if (explain && rational != null) {
            new AlertDialog.Builder(this).setMessage(rational).setCancelable(false).setPositiveButton("我知道了",
                    (dialog, which) -> ActivityCompat.requestPermissions(this, permissions, 1)).show();
        } else {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        Acp acp = Acp.instance;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        }
        if (denied.isEmpty()) {
            acp.listener.onGranted();
            finish();
        } else if (acp.options.deniedMessage == null) {
            deny(denied);
        } else {
            new AlertDialog.Builder(this).setMessage(acp.options.deniedMessage).setCancelable(false)
                    .setNegativeButton("关闭", (dialog, which) -> deny(denied))
                    .setPositiveButton("设置权限", (dialog, which) -> {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null)));
                        deny(denied);
                    }).show();
        }
    }

    private void deny(List<String> denied) {
        Acp.instance.listener.onDenied(denied);
        finish();
    }
}
