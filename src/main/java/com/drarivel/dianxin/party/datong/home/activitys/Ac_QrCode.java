/*
 * Scans QR codes from the live camera preview. When the SurfaceView's surface is created, the
 * camera opens and streams frames to onPreviewFrame, which tries to decode each frame and acts on
 * the first success. A web URL opens Ac_WebView and any other text shows in a toast; the activity
 * finishes either way.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.Ac_WebView;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;

/**
 * 扫一扫(签到):相机预览帧用zxing解码二维码
 */
public class Ac_QrCode extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private Camera camera;
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected int getContentViewId() {
        return R.layout.ac_qrcode;
    }

    @Override
    protected void initView() {
        initTitle("扫一扫");
        ((SurfaceView) findViewById(R.id.sv_preview)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() returns null when there is no back camera. The next call then throws,
            // and the catch reports the failure and finishes.
            camera = Camera.open();
            // Turns only the on-screen preview; the frame bytes keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            CustomToast.makeText(mContext, "打开相机失败").show();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // 预览尺寸沿用相机默认值
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is cleared before stopping so no frame reaches a released camera.
            // Nulling the field makes a second call do nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text;
        try {
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
        } catch (ReaderException e) {
            return; // 本帧没有二维码
        }
        // Stops further frames so only the first decoded code is handled, because finish does not
        // end the activity at once.
        camera.setPreviewCallback(null);
        if (text.startsWith("http://") || text.startsWith("https://")) {
            Intent intent = new Intent(mContext, Ac_WebView.class);
            intent.putExtra("title", "扫描结果");
            intent.putExtra("url", text);
            startActivity(intent);
        } else {
            CustomToast.makeText(mContext, text).show();
        }
        finish();
    }
}
