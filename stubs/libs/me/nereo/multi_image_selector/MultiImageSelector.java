// Stand-in for lovetuzitong's MultiImageSelector (me.nereo.multi_image_selector), written for this project from the app's calls.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class MultiImageSelector {
    static final String EXTRA_RESULT = "select_result"; // 结果: ArrayList<String> 图片路径
    static final String EXTRA_SHOW_CAMERA = "show_camera";
    static final String EXTRA_COUNT = "max_select_count";
    static final String EXTRA_SINGLE = "single";
    static final String EXTRA_ORIGIN = "default_list";

    private final Intent intent;

    private MultiImageSelector(Context context) {
        intent = new Intent(context, MultiImageSelectorActivity.class);
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector(context);
    }

    public MultiImageSelector showCamera(boolean show) {
        intent.putExtra(EXTRA_SHOW_CAMERA, show);
        return this;
    }

    public MultiImageSelector count(int count) {
        intent.putExtra(EXTRA_COUNT, count);
        return this;
    }

    public MultiImageSelector single() {
        intent.putExtra(EXTRA_SINGLE, true);
        return this;
    }

    public MultiImageSelector multi() {
        intent.putExtra(EXTRA_SINGLE, false);
        return this;
    }

    // 预先选中的图片
    public MultiImageSelector origin(ArrayList<String> images) {
        intent.putStringArrayListExtra(EXTRA_ORIGIN, images);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        // Starts without checking storage permission; MultiImageSelector starts only when it is
        // granted and shows a toast otherwise.
        activity.startActivityForResult(intent, requestCode);
    }
}
