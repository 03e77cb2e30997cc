// Stand-in for androidx core's ContentInfoCompat builder interface: only what this project implements.
package content;

import android.net.Uri;
import android.os.Bundle;

public interface BuilderCompat {
    void setLinkUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
