/*
 * Describes one deposit or virtual-account option as a FlexibleAdapter item that shows only an
 * icon. The adapter inflates getLayoutRes, wraps it with createViewHolder, and bindViewHolder sets
 * the icon from resId. The name fields, webUrl and the va flag are carried as data and are not
 * rendered here. Identity is the pair of resId and bankName.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.view.View;
import android.widget.ImageView;

import com.bm.sc.bebasbayar.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class DepositVARegister extends AbstractFlexibleItem<DepositVARegister.RegisterViewHolder> {
    /**
     * Only webUrl starts as an empty string. bankName, depName and name start as null.
     */
    public String bankName,depName,name,webUrl = "";
    public int resId;
    public final int defaultId = -1;
    public boolean va = false;

    public DepositVARegister() {
    }

    @Override
    public boolean equals(Object inObject) {
        if(inObject instanceof DepositVARegister) {
            DepositVARegister cast = (DepositVARegister) inObject;
            // The argument's bankName has equals called on it, so an item built with the
            // no-argument constructor needs bankName set before it is compared.
            return (cast.resId == this.resId && cast.bankName.equals(this.bankName));
        } else return false;
    }

    @Override
    public int hashCode() {
        // Using resId alone stays consistent with equals, since equal items always share resId.
        // Items with the same icon but different banks only collide in hash buckets.
        return this.resId;
    }

    public DepositVARegister(int resId, String depName, String bankName) {
        this.resId = resId;
        this.depName = depName;
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDepName() {
        return depName;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isVa() {
        return va;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setVa(boolean va) {
        this.va = va;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.component_va_register;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> flexibleAdapter, RegisterViewHolder registerViewHolder, int i, List<Object> list) {
        // Only the icon is bound; depName, name and webUrl never reach the view.
        RegisterViewHolder.getIconView(registerViewHolder).setImageResource(this.resId);
    }

    @Override
    public RegisterViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> flexibleAdapter) {
        return new RegisterViewHolder(view, flexibleAdapter);
    }

    public static class RegisterViewHolder extends FlexibleViewHolder {
        public final ImageView iconView;

        public RegisterViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.iconView = view.findViewById(R.id.scf_icon);
        }

        public static ImageView getIconView(RegisterViewHolder registerViewHolder) {
            return registerViewHolder.iconView;
        }
    }
}
