package insets;

import android.content.ClipData;
import android.view.ContentInfo;

/** Content received by a view: its clip, flags and source. */
public interface ContentInfoProvider {
    ClipData getClip2();

    int getFlags2();

    ContentInfo getContentInfo();

    int getSource2();
}
