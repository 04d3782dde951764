// Stand-in for Luban 1.0.x (top.zibin.luban), which no registry serves: written for this project.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
