// Stand-in for the ad-measurement SDK's tree walker: visits a view and, through the processor, its children.
package treewalker;

import android.view.View;

import org.json.JSONObject;

import app.background.BackgroundColorListener;
import walking.ViewVisitor;

public class TreeWalker implements ViewVisitor {
    public void visit(View view, BackgroundColorListener processor, JSONObject state, boolean isColdStart) {
        processor.dispatchViews(view, state, this, false, isColdStart);
    }
}
