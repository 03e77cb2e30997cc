// Stand-in for androidx emoji2's TextView helper: only what this project calls.
package emoji;

import android.widget.TextView;

public class TextViewHelper {
    public TextViewHelper(TextView view) {
    }
}
