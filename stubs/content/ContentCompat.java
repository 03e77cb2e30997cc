// Stand-in for androidx core's ContentInfoCompat interface: only what this project implements.
package content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentCompat {
    ContentInfo getContentInfo();

    ClipData getClip();

    int getFlags();

    int getSource();
}
