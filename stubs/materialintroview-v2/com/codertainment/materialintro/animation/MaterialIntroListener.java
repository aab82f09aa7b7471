// Stand-in for MaterialIntroView-v2, which is not served here: only the members this app calls.
package com.codertainment.materialintro.animation;

public interface MaterialIntroListener {
    void onIntroDone(boolean onUserClick, String viewId);
}
