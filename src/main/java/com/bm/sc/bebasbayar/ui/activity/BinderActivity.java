/*
 * Base for activities that build their view from a ViewBinding. onCreate stores the result of the
 * subclass's getBinder in binder and sets its root as the content view, so subclasses must call
 * super.onCreate before using binder. The session fields are left for subclasses to assign.
 */
package com.bm.sc.bebasbayar.ui.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;

public abstract class BinderActivity<VB extends ViewBinding> extends BaseActivity {

  protected AppSession appSession;
  protected ConfigSession configSession;
  protected DataSession dataSession;
  protected VB binder;

  @Nullable
  public abstract VB getBinder();

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binder = getBinder();
    // A null binding leaves the content view unset.
    if (binder != null) {
      this.setContentView(binder.getRoot());
    }
  }
}
