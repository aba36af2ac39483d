// Stand-in for com.mylhyl:acp's AcpListener, written for this project from the app's calls.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
