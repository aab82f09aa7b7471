/*
 * Greys out and disables a button, remembering its earlier look in view tags so it can be restored
 * later. loading and disable store the current alpha under TAG_BG and lower it by 0.5. loading on
 * a Button also stores its text under TAG_TITLE and shows an indicator. reset reads the tags back,
 * restores whatever it finds and enables the view.
 */
package com.bm.sc.bebasbayar.helper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.core.view.ViewCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.util.android.ViewTagger;
import com.bm.sc.util.common.Var;

/**
 * This class is to disable/enable a Button
 */
public class Buttonizer {
    // To store old title
    public static final int TAG_TITLE = R.ViewIds.buttonizer_tag_title;
    // To store old alpha value
    public static final int TAG_BG = R.ViewIds.buttonizer_tag_bg;

    public static void loading(Button btn){
        loading(btn, "loading...");
    }

    /**
     * Each call overwrites both tags with the current state, so two calls without reset save the
     * loading text and the lowered alpha. Alpha 1.0 becomes 0.5, then 0.0, and reset brings back
     * only 0.5.
     */
    public static void loading(Button btn, String loadingIndicator){
        String text = btn.getText().toString();
        float alpha = ViewCompat.getAlpha(btn);
        ViewTagger.setTag(btn, TAG_TITLE, text);
        ViewTagger.setTag(btn, TAG_BG, alpha);
        ViewCompat.setAlpha(btn, alpha - 0.5f);
        btn.setText(loadingIndicator);
        btn.setEnabled(false);
    }

    public static void reset(Button btn){
        Object obj = ViewTagger.getTag(btn, TAG_TITLE);
        // The title is restored only if a non-empty String was stored; otherwise the current text
        // stays.
        if(obj instanceof String){
            String title = Var.toString(obj, "");
            if(!title.isEmpty())
                btn.setText(title);
        }
        obj = ViewTagger.getTag(btn, TAG_BG);
        // The float was stored autoboxed, so the Float check finds it; with no tag the alpha is
        // left as it is.
        if(obj instanceof Float){
            float defAlpha = (Float)obj;
            ViewCompat.setAlpha(btn, defAlpha);
        }
        btn.setEnabled(true);
    }

    /**
     * Stores only the alpha, not the text, so a later reset(Button) restores the text only if an
     * earlier loading left a title tag.
     */
    public static void disableWithAlpha(View view){
        float defAlpha = ViewCompat.getAlpha(view);
        ViewTagger.setTag(view, TAG_BG, defAlpha);
        float alpha = defAlpha - 0.5f;
        ViewCompat.setAlpha(view, alpha);
        view.setEnabled(false);
    }

    public static void disable(Button btn){
        disableWithAlpha(btn);
    }

    public static void disable(ImageButton imgBtn){
        disableWithAlpha(imgBtn);
    }

    public static void loading(ImageButton imgBtn){
        float defAlpha = ViewCompat.getAlpha(imgBtn);
        ViewTagger.setTag(imgBtn, TAG_BG, defAlpha);
        ViewCompat.setAlpha(imgBtn, defAlpha - 0.5f);
        imgBtn.setEnabled(false);
    }

    public static void reset(ImageButton imgBtn){
        Object obj = ViewTagger.getTag(imgBtn, TAG_BG);
        if(obj instanceof Float){
            float defAlpha = (Float) obj;
            ViewCompat.setAlpha(imgBtn, defAlpha);
        }
        imgBtn.setEnabled(true);
    }
}
