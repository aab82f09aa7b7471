// Stand-in for MaterialShowcaseView, which is not served here: only the members this app calls.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows its items one after another. The position reached is kept in shared preferences under
 * the sequence id, and a finished sequence has fired and does not show again.
 */
public class MaterialShowcaseSequence {
    public interface OnSequenceItemDismissedListener {
        void onDismiss(MaterialShowcaseView itemView, int position);
    }

    private static final int FINISHED = -1;
    private final Activity activity;
    private final String key;
    private final SharedPreferences prefs;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private OnSequenceItemDismissedListener onItemDismissedListener;
    private int position;

    public MaterialShowcaseSequence(Activity activity, String sequenceID) {
        this.activity = activity;
        key = "status_" + sequenceID;
        prefs = activity.getSharedPreferences("material_showcaseview_prefs", Activity.MODE_PRIVATE);
    }

    public boolean hasFired() {
        return prefs.getInt(key, 0) == FINISHED;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView view) {
        items.add(view);
        return this;
    }

    public void setOnItemDismissedListener(OnSequenceItemDismissedListener listener) {
        onItemDismissedListener = listener;
    }

    public void start() {
        if (hasFired()) return;
        position = prefs.getInt(key, 0);
        showNext();
    }

    private void showNext() {
        if (position >= items.size()) {
            prefs.edit().putInt(key, FINISHED).apply();
            return;
        }
        MaterialShowcaseView view = items.get(position);
        view.setOnDismissed(() -> {
            if (onItemDismissedListener != null) onItemDismissedListener.onDismiss(view, position);
            position++;
            prefs.edit().putInt(key, position).apply();
            showNext();
        });
        view.show(activity);
    }
}
