/*
 * Builds the app's catalogue of menu entries and keeps it in static fields. It turns a remote menu
 * configuration into the home grid, the sidebar groups and the activity a link should open.
 * renewMenu must run first: it reads the merchant id, phone number and privilege list from
 * AppSession, then creates each MenuListEntity with its activity, icons, launch bundle, enabled
 * flag and configuration name, and indexes the entries that can be favourites in menuByFavoritKey.
 * Configuration rows come from setMenuConfigurator, or are read lazily from ConfigSession through
 * getMenuConfigs. getListHomeGridMain and getListSidebarMenuFromFirebase match those rows by name
 * against getAllMenus and write icons, titles and flags onto the shared entries, or use fixed
 * layouts when there are no rows. pathSelector maps menu, submenu and reference strings to an
 * activity class, and the favourite helpers map activities and stored keys back to entries.
 */
package com.bm.sc.bebasbayar.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.MenuConfigEntity;
import com.bm.sc.bebasbayar.adapter.entity.MenuGroupEntity;
import com.bm.sc.bebasbayar.adapter.entity.MenuListEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.LockActivity;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.activity.account.AlatPromosiActivity;
import com.bm.sc.bebasbayar.ui.activity.account.DetailActivity;
import com.bm.sc.bebasbayar.ui.activity.account.DevicesActivity;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.bebasbayar.ui.activity.account.TestimoniActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.AuthOtpActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.AutoDebitActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.CashMiscActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.CashWithdrawActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.NewQRScannerActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.TransferActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.TransferToBankActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.TransferWithdrawActivity;
import com.bm.sc.bebasbayar.ui.activity.education.PrintingTestActivity;
import com.bm.sc.bebasbayar.ui.activity.info.AboutActivity;
import com.bm.sc.bebasbayar.ui.activity.info.BalanceReportActivity;
import com.bm.sc.bebasbayar.ui.activity.info.CashbackReportActivity;
import com.bm.sc.bebasbayar.ui.activity.info.CommissionListActivity;
import com.bm.sc.bebasbayar.ui.activity.info.DownloadActivity;
import com.bm.sc.bebasbayar.ui.activity.info.ListInquiryActivity;
import com.bm.sc.bebasbayar.ui.activity.info.NewsFeedActivity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.bebasbayar.ui.activity.info.PromoActivity;
import com.bm.sc.bebasbayar.ui.activity.info.PulsaGamePriceActivity;
import com.bm.sc.bebasbayar.ui.activity.info.ReportingActivity;
import com.bm.sc.bebasbayar.ui.activity.info.SelfNumberActivity;
import com.bm.sc.bebasbayar.ui.activity.info.TextTrxActivity;
import com.bm.sc.bebasbayar.ui.activity.info.TransactionReportActivity;
import com.bm.sc.bebasbayar.ui.activity.info.TransferReportActivity;
import com.bm.sc.bebasbayar.ui.activity.mail.BroadcastActivity;
import com.bm.sc.bebasbayar.ui.activity.mail.ComplaintActivity;
import com.bm.sc.bebasbayar.ui.activity.mail.NewMailboxActivity;
import com.bm.sc.bebasbayar.ui.activity.mail.NotificationActivity;
import com.bm.sc.bebasbayar.ui.activity.tcico.QRGeneratorActivity;
import com.bm.sc.bebasbayar.ui.activity.ticket.KeretaActivity;
import com.bm.sc.bebasbayar.ui.activity.ticket.PlaneActivity;
import com.bm.sc.bebasbayar.ui.activity.ticket.PlaneListBookedActivity;
import com.bm.sc.bebasbayar.ui.activity.ticket.RefundListActivity;
import com.bm.sc.bebasbayar.ui.activity.ticket.TrainActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.AsuransiActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.CCActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.CekSaldoEmoneyActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.EmoneyActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.FinanceActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.GASActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.GameActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.GdPeduliActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.HPPascaActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.PBBActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.PDAMActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.PKBActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.PLNActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.PajakNegaraActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.PulsaActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.RusunawaActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.SppActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.StreamingActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.TVActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.TelkomActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.ZakatActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.paketdata.PaketDataActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.FavoritFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * All state here is static, so one set of entries is shared by every screen in the process. A
 * title, icon or enabled flag written by one builder is what the next builder, pathSelector or
 * favourite lookup sees, until renewMenu replaces the objects. Any method that dereferences the
 * menu fields needs renewMenu to have run in this process; needRenew reports whether it has.
 */
public class MenuConfig {

    // menus that can be marked as favorite, keyed by "<merchantId>:<activity class>[:suffix]"
    public static final LinkedHashMap<String, MenuListEntity> menuByFavoritKey = new LinkedHashMap<String, MenuListEntity>();

    /**
     * The mutable menu fields below start null, and renewMenu assigns most of them a new object on
     * each call. A reference to an entry held elsewhere therefore points at the previous object
     * after a renew, and changes made to it no longer reach these fields.
     */
    public static final MenuListEntity menuUpgrade     = null;
    public static MenuListEntity menuChangePin         = null;
    public static MenuListEntity menuAccountDetail     = null;
    public static MenuListEntity menuLogout            = null;
    public static MenuListEntity menuLock              = null;
    public static MenuListEntity menuDevices           = null;
    public static MenuListEntity menuMediaPromotion    = null;
    public static MenuListEntity menuFreelanceMarketing= null;
    public static MenuListEntity menuTestimoni         = null;
    public static MenuListEntity menuNewsFeed          = null;
    public static MenuListEntity menuPromo             = null;
    public static MenuListEntity menuTrxReport         = null;
    public static MenuListEntity menuBalanceReport     = null;
    public static MenuListEntity menuBonusReport       = null;
    public static MenuListEntity menuCashbackReport    = null;
    public static MenuListEntity menuTransferReport    = null;
    public static MenuListEntity menuAutoPayment       = null;
    public static MenuListEntity menuMailMember        = null;
    public static MenuListEntity menuMailComplaint     = null;
    public static MenuListEntity menuMailNotification  = null;
    public static MenuListEntity menuPulsa             = null;
    /**
     * Opens the same PulsaActivity as menuPulsa but with the data mode tag. It is not in
     * getAllMenus, so configuration rows cannot show or change it. It is reached through
     * favourites, where its key carries the :DATA suffix, and through getFavoritKey when a
     * PulsaActivity reports it was opened as data.
     */
    public static MenuListEntity menuPulsaData         = null;
    public static MenuListEntity menuDataPackage       = null;
    public static MenuListEntity menuGame              = null;
    public static MenuListEntity menuTopup             = null;
    public static MenuListEntity menuPln               = null;
    public static MenuListEntity menuPdam              = null;
    public static MenuListEntity menuPostpaid          = null;
    public static MenuListEntity menuSpeedy            = null;
    public static MenuListEntity menuFinance           = null;
    public static MenuListEntity menuCreditCard        = null;
    public static MenuListEntity menuTv                = null;
    public static MenuListEntity menuInsurance         = null;
    public static MenuListEntity menuBpjsKs            = null;
    public static MenuListEntity menuZakat             = null;
    public static MenuListEntity menuVehicleTax        = null;
    public static MenuListEntity menuLandTax           = null;
    public static MenuListEntity menuGas               = null;
    public static MenuListEntity menuProperty          = null;
    public static MenuListEntity menuSpp               = null;
    public static MenuListEntity menuStateTax          = null;
    public static MenuListEntity menuStateTaxKua       = null;
    public static MenuListEntity menuStateTaxEtilang   = null;
    public static MenuListEntity menuStateTaxSpt       = null;
    public static MenuListEntity menuStateTaxPassport  = null;
    public static MenuListEntity menuTrain             = null;
    public static MenuListEntity menuPlane             = null;
    public static MenuListEntity menuPlaneRefund       = null;
    public static MenuListEntity menuPlaneBooking      = null;
    public static MenuListEntity menuDeposit           = null;
    public static MenuListEntity menuCashTransfer      = null;
    public static MenuListEntity menuCashOut           = null;
    public static MenuListEntity menuTransferToBank    = null;
    /**
     * renewMenu builds this entry with an empty target string and disables it. pathSelector's
     * "cashout" case therefore opens the BottomNavigationActivity fallback unless a configuration
     * row applied by the home grid or sidebar builder has enabled it since.
     */
    public static MenuListEntity menuCashToCash        = null;
    public static MenuListEntity menuCashMisc          = null;
    public static MenuListEntity menuScti              = null;
    public static MenuListEntity menuAbout             = null;
    public static MenuListEntity menuHelpGeneral       = null;
    public static MenuListEntity menuCommissionTrx     = null;
    public static MenuListEntity menuAffiliateCommission= null;
    public static MenuListEntity menuTextTrx           = null;
    public static MenuListEntity menuPulsaGamePrice    = null;
    public static MenuListEntity menuStreaming         = null;
    public static MenuListEntity menuEbook             = null;
    public static MenuListEntity menuGuide             = null;
    public static MenuListEntity menuCustomerId        = null;
    public static MenuListEntity menuGenerateQr        = null;
    public static MenuListEntity menuScanQris          = null;
    public static MenuListEntity menuPrintTest         = null;
    public static MenuListEntity menuRating            = null;
    /**
     * Shares the train flow but opens KeretaActivity with is:railink set to true. getFavoritKey
     * tells it apart from menuTrain by asking the KeretaActivity whether it runs in Railink mode.
     * A Railink screen falls through to the class-based lookup, which finds this entry under the
     * KeretaActivity key.
     */
    public static MenuListEntity menuRailink           = null;
    public static MenuListEntity menuCashWithdraw      = null;
    public static MenuListEntity menuPrivacyPolicy     = null;
    /**
     * Set only by pathSelector's "bpjsks" and "bonus_komisi_afiliasi" cases. It stays null until then.
     */
    public static Bundle activityBundle                = null;
    public static MenuListEntity menuLiveChat          = null;
    public static MenuListEntity menuEmoneyBalance     = null;
    public static MenuListEntity menuMerchantQris      = null;
    public static MenuListEntity menuEcommerce         = null;
    /**
     * Cache of parsed MenuConfigEntity rows, although the list is declared raw. loadMenuConfigs
     * and setMenuConfigurator each replace it with a new list rather than editing it.
     * getMenuConfigs treats an empty list as not loaded, so a configuration with no rows is read
     * again from ConfigSession on every call.
     */
    public static ArrayList menuConfigs = new ArrayList();
    public final String TAG = MenuConfig.class.getSimpleName();

    // all configurable menus, keyed by the variable name used in the remote menu configuration
    public static LinkedHashMap<String, MenuListEntity> getAllMenus() {

        // Builds a new map on every call from the current field values, so it reflects the latest
        // renewMenu. Any of these fields that is still null throws NullPointerException at
        // getVariableName. Callers only look entries up by name, so the insertion order kept by
        // LinkedHashMap does not set display order. Entries not listed here, such as
        // menuPulsaData, menuCashTransfer, menuBonusReport, menuEbook and menuRailink's sibling
        // menuTrain's bundle variants, cannot be matched by configuration rows.
        final LinkedHashMap<String, MenuListEntity> menus = new LinkedHashMap<String, MenuListEntity>();
        menus.put(menuAutoPayment.getVariableName(), menuAutoPayment);
        menus.put(menuScti.getVariableName(), menuScti);
        menus.put(menuCashOut.getVariableName(), menuCashOut);
        menus.put(menuTransferToBank.getVariableName(), menuTransferToBank);
        menus.put(menuGenerateQr.getVariableName(), menuGenerateQr);
        menus.put(menuScanQris.getVariableName(), menuScanQris);
        menus.put(menuCashWithdraw.getVariableName(), menuCashWithdraw);
        menus.put(menuPulsa.getVariableName(), menuPulsa);
        menus.put(menuDataPackage.getVariableName(), menuDataPackage);
        menus.put(menuPln.getVariableName(), menuPln);
        menus.put(menuTrain.getVariableName(), menuTrain);
        menus.put(menuPlane.getVariableName(), menuPlane);
        menus.put(menuTopup.getVariableName(), menuTopup);
        menus.put(menuBpjsKs.getVariableName(), menuBpjsKs);
        menus.put(menuPdam.getVariableName(), menuPdam);
        menus.put(menuGame.getVariableName(), menuGame);
        menus.put(menuStreaming.getVariableName(), menuStreaming);
        menus.put(menuFinance.getVariableName(), menuFinance);
        menus.put(menuPostpaid.getVariableName(), menuPostpaid);
        menus.put(menuTv.getVariableName(), menuTv);
        menus.put(menuCreditCard.getVariableName(), menuCreditCard);
        menus.put(menuInsurance.getVariableName(), menuInsurance);
        menus.put(menuStateTax.getVariableName(), menuStateTax);
        menus.put(menuStateTaxKua.getVariableName(), menuStateTaxKua);
        menus.put(menuStateTaxEtilang.getVariableName(), menuStateTaxEtilang);
        menus.put(menuStateTaxSpt.getVariableName(), menuStateTaxSpt);
        menus.put(menuStateTaxPassport.getVariableName(), menuStateTaxPassport);
        menus.put(menuVehicleTax.getVariableName(), menuVehicleTax);
        menus.put(menuSpeedy.getVariableName(), menuSpeedy);
        menus.put(menuLandTax.getVariableName(), menuLandTax);
        menus.put(menuGas.getVariableName(), menuGas);
        menus.put(menuZakat.getVariableName(), menuZakat);
        menus.put(menuDeposit.getVariableName(), menuDeposit);
        menus.put(menuRailink.getVariableName(), menuRailink);
        menus.put(menuProperty.getVariableName(), menuProperty);
        menus.put(menuSpp.getVariableName(), menuSpp);
        menus.put(menuCashMisc.getVariableName(), menuCashMisc);
        menus.put(menuCashToCash.getVariableName(), menuCashToCash);
        menus.put(menuMailMember.getVariableName(), menuMailMember);
        menus.put(menuMailComplaint.getVariableName(), menuMailComplaint);
        menus.put(menuMediaPromotion.getVariableName(), menuMediaPromotion);
        menus.put(menuNewsFeed.getVariableName(), menuNewsFeed);
        menus.put(menuPromo.getVariableName(), menuPromo);
        menus.put(menuPrivacyPolicy.getVariableName(), menuPrivacyPolicy);
        menus.put(menuCustomerId.getVariableName(), menuCustomerId);
        menus.put(menuFreelanceMarketing.getVariableName(), menuFreelanceMarketing);
        menus.put(menuTrxReport.getVariableName(), menuTrxReport);
        menus.put(menuCashbackReport.getVariableName(), menuCashbackReport);
        menus.put(menuBalanceReport.getVariableName(), menuBalanceReport);
        menus.put(menuTransferReport.getVariableName(), menuTransferReport);
        menus.put(menuPulsaGamePrice.getVariableName(), menuPulsaGamePrice);
        menus.put(menuAbout.getVariableName(), menuAbout);
        menus.put(menuLiveChat.getVariableName(), menuLiveChat);
        menus.put(menuPlaneBooking.getVariableName(), menuPlaneBooking);
        menus.put(menuPlaneRefund.getVariableName(), menuPlaneRefund);
        menus.put(menuAccountDetail.getVariableName(), menuAccountDetail);
        menus.put(menuChangePin.getVariableName(), menuChangePin);
        menus.put(menuDevices.getVariableName(), menuDevices);
        menus.put(menuTestimoni.getVariableName(), menuTestimoni);
        menus.put(menuRating.getVariableName(), menuRating);
        menus.put(menuTextTrx.getVariableName(), menuTextTrx);
        menus.put(menuCommissionTrx.getVariableName(), menuCommissionTrx);
        menus.put(menuPrintTest.getVariableName(), menuPrintTest);
        menus.put(menuLock.getVariableName(), menuLock);
        menus.put(menuLogout.getVariableName(), menuLogout);
        menus.put(menuMerchantQris.getVariableName(), menuMerchantQris);
        menus.put(menuEcommerce.getVariableName(), menuEcommerce);
        menus.put(menuEmoneyBalance.getVariableName(), menuEmoneyBalance);

        return menus;
    }

    /**
     * Returns the cached rows when the list has any, and otherwise parses them from ConfigSession
     * through loadMenuConfigs. Both the null branch and the empty branch reload, so an empty
     * configuration costs a session read on every call. A non-empty list pushed by
     * setMenuConfigurator is returned as it is, without reading the stored set.
     */
    public static ArrayList getMenuConfigs(ConfigSession confSess){
        if (menuConfigs!= null) {
            if (menuConfigs.size() > 0) {
                return menuConfigs;
            } else {
                return loadMenuConfigs(confSess);
            }
        } else {
            return loadMenuConfigs(confSess);
        }
    }

    /**
     * Builds the key under which an entry is stored in menuByFavoritKey and in the user's saved
     * favourites. Several entries open the same activity class, so the class name alone cannot
     * tell them apart: menuPulsa and menuPulsaData both use PulsaActivity, and menuInsurance and
     * menuBpjsKs both use AsuransiActivity. Those entries get a suffix. Example: merchant "M1"
     * with menuSpeedy gives "M1:com.bm.sc.bebasbayar.ui.activity.ubp.TelkomActivity:SPEEDY".
     * Entries that share a class and get no suffix build equal keys.
     */
    public static String buildFavoritKey(final String merchantId, final MenuListEntity menu) {

        String key = buildMenuKey(merchantId, menu.getActivity());

        // menu is compared with the current static fields, so a suffix is added only when the
        // field already holds this object. renewMenu assigns each field before it calls this
        // method for that entry. If that order is swapped, the comparison runs against the
        // previous object and the suffix may be lost.
        if (menu.equals(menuSpeedy))
            key += ":SPEEDY";
        else if (menu.equals(menuBpjsKs))
            key += ":ASRBPJSKS";
        else if (menu.equals(menuPulsaData))
            key += ":DATA";
        else if (menu.equals(menuTopup))
            key += ":TOPUP";

        return key;
    }

    /**
     * Example: merchant "M1" and PLNActivity give
     * "M1:com.bm.sc.bebasbayar.ui.activity.ubp.PLNActivity". A null merchantId is concatenated as
     * the text "null" instead of throwing. getName returns the fully qualified class name, so
     * moving or renaming an activity class changes the key, and favourites saved under the old key
     * stop resolving.
     */
    public static String buildMenuKey(final String merchantId, final Class activity) {
        return merchantId + ":" + activity.getName();
    }

    /**
     * Rebuilds menuConfigs from the set stored in ConfigSession under prop:conf:menu. The returned
     * list is the new cache itself, so getMenuConfigs hands out this same object until the next
     * load or setMenuConfigurator.
     */
    public static ArrayList loadMenuConfigs(ConfigSession confSess){
        menuConfigs = new ArrayList();
        // new ArrayList copies the set, so the rows keep the iteration order of the set that
        // retrieveSet returns, and that order becomes the home grid order. If retrieveSet returns
        // null, the ArrayList constructor throws NullPointerException.
        ArrayList confMenus = new ArrayList(confSess.retrieveSet("prop:conf:menu"));
        for(int i = 0; i < confMenus.size(); i++){
            MenuConfigEntity menuConf = new MenuConfigEntity();

            // Each element is cast to HashMap, so a row of any other type throws
            // ClassCastException. A missing menu, icon or sidebar icon becomes an empty string.
            // The builders read an empty icon as "keep the current icon", and an empty menu name
            // matches no entry in getAllMenus, so that row is skipped.
            if(((HashMap)confMenus.get(i)).get("menu") != null)
                menuConf.setMenu(Var.toString(((HashMap)confMenus.get(i)).get("menu").toString(),""));
            else
                menuConf.setMenu("");

            if(((HashMap)confMenus.get(i)).get("icon") != null)
                menuConf.setIcon(Var.toString(((HashMap)confMenus.get(i)).get("icon").toString(),""));
            else
                menuConf.setIcon("");

             if(((HashMap)confMenus.get(i)).get("icon_menu_sidebar") != null)
                 menuConf.setIconMenuSidebar(Var.toString(((HashMap)confMenus.get(i)).get("icon_menu_sidebar").toString(),""));
             else
                 menuConf.setIconMenuSidebar("");

            // A missing label is stored as null rather than empty. The home grid keeps the current
            // title for both null and empty labels, while the sidebar keeps it only for null and
            // applies an empty label as a blank title.
            if(((HashMap)confMenus.get(i)).get("label") != null)
                menuConf.setLabel(Var.toString(((HashMap)confMenus.get(i)).get("label").toString(),""));
            else
                menuConf.setLabel(null);

            // A flag is false when its key is absent, and false is also the value passed to
            // Var.toBoolean here. A row therefore shows, enables or places a menu only when it
            // says so explicitly. setMenuConfigurator passes true to Var.toBoolean instead, so the
            // same present but unparsable value can end up different depending on which path
            // loaded the rows.
            if(((HashMap)confMenus.get(i)).get("visible") != null)
                menuConf.setVisible(Var.toBoolean(((HashMap)confMenus.get(i)).get("visible").toString(), false));
            else
                menuConf.setVisible(false);


            if(((HashMap)confMenus.get(i)).get("enable") != null)
                menuConf.setEnable(Var.toBoolean(((HashMap)confMenus.get(i)).get("enable").toString(), false));
            else
                menuConf.setEnable(false);


            if(((HashMap)confMenus.get(i)).get("menu_home") != null)
                menuConf.setMenuHome(Var.toBoolean(((HashMap)confMenus.get(i)).get("menu_home").toString(), false));
            else
                menuConf.setMenuHome(false);

            if(((HashMap)confMenus.get(i)).get("menu_side_bar") != null)
                menuConf.setMenuSideBar(Var.toBoolean(((HashMap)confMenus.get(i)).get("menu_side_bar").toString(), false));
            else
                menuConf.setMenuSideBar(false);

            // Every row is kept, including rows whose name matches no entry. The builders skip
            // those through their getAllMenus lookup, so a configuration can name menus that this
            // code does not know.
            menuConfigs.add(menuConf);
        }

        return menuConfigs;
    }

    /**
     * Finds the favourite key for the screen being shown, or returns an empty string when it has
     * none. Activities that serve more than one entry are resolved first from their own state,
     * because the generic lookup at the end rebuilds only the unsuffixed merchant and class key.
     * Every other activity is found by that lookup from the stored merchant id and the activity's
     * runtime class.
     */
    public static String getFavoritKey(BaseActivity activity) {

        // Screens that report they are not eligible return early, before any cast, switch or
        // session read.
        if (!activity.isEligibleForFavorit())
            return "";

        if (activity instanceof TelkomActivity || activity instanceof AsuransiActivity) {
            // The product code decides between the Telkom and BPJS entries. Switching on a null
            // String throws NullPointerException, so the selected product must be set before this
            // is called. A code other than the three cases leaves the switch with no return and
            // continues to the generic lookup, which builds the unsuffixed key for TelkomActivity
            // or AsuransiActivity.
            final String key = ((TransactionActivity) activity).getSelectedProductCode();

            switch (key) {
                case "SPEEDY":
                case "TELEPON":
                    // SPEEDY and TELEPON both map to the one Telkom entry, whose stored key ends
                    // in :SPEEDY. This matches pathSelector, where "speedy" and "phone" also open
                    // menuSpeedy.
                    return menuSpeedy.getFavoritKey();

                case "ASRBPJSKS":
                    return menuBpjsKs.getFavoritKey();
            }
        } else if (activity instanceof KeretaActivity && !((KeretaActivity) activity).isRailink())
            return menuTrain.getFavoritKey();
        else if (activity instanceof PulsaActivity) {
            // PulsaActivity serves both menuPulsa and menuPulsaData, and only the data entry's key
            // ends in :DATA. The activity is asked which mode it was opened in. The data branch
            // dereferences menuPulsaData without a null check, while the regular branch returns an
            // empty key when menuPulsa is null.
            if (((PulsaActivity) activity).isAssignedAsData())
                return menuPulsaData.getFavoritKey();
            else
                return menuPulsa != null? menuPulsa.getFavoritKey() : "";
        } else if (activity instanceof EmoneyActivity)
            return menuTopup != null ? menuTopup.getFavoritKey() : "";


        // Fallback path, also reached by a Railink KeretaActivity and by product codes not matched
        // above. Example: merchant M1 on PDAMActivity looks up "M1:<PDAMActivity name>" and
        // returns menuPdam's key. The merchant id is read from AppSession at call time, so it must
        // match the one renewMenu used when it registered the entries.
        BaseSession sess = new AppSession(activity);
        final MenuListEntity menuListEntity =
                menuByFavoritKey.get(buildMenuKey(sess.retrieve("prop:app:merchantid"), activity.getClass()));

        // A class with no registered entry, such as a report or account screen, yields an empty
        // key, which the caller reads as "not a favourite".
        return menuListEntity != null ? menuListEntity.getFavoritKey() : "";
    }

    /**
     * Turns the stored favourite keys into entries for display. menuDeposit is added first, even
     * when the set is empty, so the result is never empty. The other entries follow the set's
     * iteration order. Keys that no longer resolve are dropped, for example keys saved under
     * another merchant id or for a renamed class. Example: keys {pln key, unknown key, deposit
     * key} give [deposit, pln]: the unknown key maps to null, and deposit is already present.
     */
    public static ArrayList<MenuListEntity> getListFavorit(final Set<String> favoritList) {

        final ArrayList<MenuListEntity> listFavorit = new ArrayList<MenuListEntity>();

        listFavorit.add(menuDeposit);

        MenuListEntity menuListEntity;
        for (String key : favoritList) {
            menuListEntity = menuByFavoritKey.get(key);

            // contains relies on MenuListEntity.equals, so an entry reached through two keys, or
            // the deposit key itself, is listed only once.
            if (!listFavorit.contains(menuListEntity) && menuListEntity != null) {
                listFavorit.add(menuListEntity);
            }
        }

        return listFavorit;
    }

    /**
     * Builds the home grid. When rows exist, it walks them in order and takes each row that is
     * both visible and home-flagged and whose name is in getAllMenus. It applies the row's icons,
     * label and enable flag to the shared entry and appends that entry. Rows with unknown names
     * are skipped without notice. When there are no rows, a fixed list is returned, and its
     * entries keep the flags renewMenu gave them, except for the vehicle tax entry, which is
     * switched on below.
     */
    public static ArrayList<MenuListEntity> getListHomeGridMain(ConfigSession confSess) {
        LinkedHashMap<String, MenuListEntity> activityMap = getAllMenus();
        ArrayList<MenuListEntity> listMenuGridMain = new ArrayList<MenuListEntity>();
        ArrayList<MenuConfigEntity> configArray = getMenuConfigs(confSess);
        if(configArray != null && configArray.size() > 0) {
            for (MenuConfigEntity config:configArray) {
                if (config.isVisible() && config.isMenuHome()){
                    if (activityMap.get(config.getMenu()) != null) {
                        MenuListEntity menuListEntity = activityMap.get(config.getMenu());
                        // These setters change the static entry itself, so the sidebar,
                        // pathSelector and the favourite list also see the new icon, title and
                        // enabled state until renewMenu recreates the object. An empty icon string
                        // leaves the icon set earlier in place. This relies on loadMenuConfigs
                        // storing an empty string, not null, for a missing icon.
                        if (!config.getIcon().equals("")) menuListEntity.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals(""))
                            menuListEntity.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        // A configuration without a label, or with an empty one, keeps the
                        // current title.
                        if(config.getLabel() != null && !config.getLabel().equals(""))menuListEntity.setTitle(config.getLabel());
                        // The enabled state comes from the row and overrides renewMenu's privilege
                        // check in both directions: a row with enable false disables a menu the
                        // user holds the privilege for, and enable true enables one they lack.
                        // pathSelector later checks this same flag, so the row also decides
                        // whether a link can open the screen.
                        menuListEntity.setEnabled(config.isEnable());
                        // A name that appears in two rows adds the same object twice, and the
                        // values of the later row are the ones left on it.
                        listMenuGridMain.add(menuListEntity);
                    }
                }
            }
        } else {
        // Used when getMenuConfigs returns no rows, for example when no menu configuration has
        // been stored or pushed yet.
        listMenuGridMain= new ArrayList<MenuListEntity>();
        listMenuGridMain.add(menuCashOut);
        listMenuGridMain.add(menuTransferToBank);
        listMenuGridMain.add(menuScti);
        listMenuGridMain.add(menuGenerateQr);
        listMenuGridMain.add(menuScanQris);
        listMenuGridMain.add(menuCashWithdraw);
        listMenuGridMain.add(menuPln);
        listMenuGridMain.add(menuPdam);
        listMenuGridMain.add(menuSpeedy);
        listMenuGridMain.add(menuBpjsKs);
        listMenuGridMain.add(menuTv);
        listMenuGridMain.add(menuFinance);
        listMenuGridMain.add(menuAutoPayment);
        listMenuGridMain.add(menuInsurance);
        listMenuGridMain.add(menuPostpaid);
        listMenuGridMain.add(menuCreditCard);
        listMenuGridMain.add(menuPlane);
        listMenuGridMain.add(menuTrain);
        listMenuGridMain.add(menuPulsa);
        listMenuGridMain.add(menuTopup);
        listMenuGridMain.add(menuGame);
        listMenuGridMain.add(menuStreaming);
        listMenuGridMain.add(menuZakat);
        listMenuGridMain.add(menuVehicleTax);
        // Vehicle tax is enabled here regardless of whether privilege 401982 was present in
        // renewMenu. The change stays on the shared entry, so after this fallback has run,
        // pathSelector's "pkb" case also opens the screen.
        menuVehicleTax.setEnabled(true);
        listMenuGridMain.add(menuLandTax);
        menuLandTax.setEnabled(true);
        listMenuGridMain.add(menuGas);
        listMenuGridMain.add(menuStateTaxKua);
        listMenuGridMain.add(menuStateTaxEtilang);
        listMenuGridMain.add(menuStateTaxSpt);
        listMenuGridMain.add(menuStateTaxPassport);
        listMenuGridMain.add(menuStateTax);
    }
    return listMenuGridMain;
    }

    /**
     * Builds the sidebar as a list of groups. When rows exist, it makes one pass over the rows for
     * each single entry or section, adding each entry whose row is visible and sidebar-flagged and
     * copying the row's icons, label and flags onto it. Items for the report, bill, ticket, cash
     * and account sections are first collected into the *Firebase groups and then copied, in row
     * order, into the display groups. The top-level order comes from the sequence of add calls,
     * not from the rows. Without rows, a fixed layout built from the *Firebase groups is returned.
     */
    public static ArrayList<MenuGroupEntity> getListSidebarMenuFromFirebase(Activity activity, ConfigSession confSess) {

        ArrayList<MenuGroupEntity> sidebarMenu = new ArrayList<MenuGroupEntity>();
        LinkedHashMap<String, MenuListEntity> activityMap = getAllMenus();
        // Single-entry groups wrap one menu each. When their row matches, the row's icon, label
        // and enabled flag are written to the group object, not to the wrapped entry. These five
        // are added at the top of the sidebar, in the order of the passes below.
        MenuGroupEntity depositGroupFirebase = new MenuGroupEntity(menuDeposit);
        MenuGroupEntity customerIdGroupFirebase = new MenuGroupEntity(menuCustomerId);
        MenuGroupEntity mediaPromotionGroupFirebase = new MenuGroupEntity(menuMediaPromotion);
        MenuGroupEntity freelanceGroupFirebase = new MenuGroupEntity(menuFreelanceMarketing);
        MenuGroupEntity autoDebitGroupFirebase = new MenuGroupEntity(menuAutoPayment);
        // Each multi-entry section has a collecting group and a display group with the same title
        // and icon. When rows exist, only the display group reaches the result. The fallback path
        // adds the collecting groups directly and never uses the display groups.
        MenuGroupEntity reportGroupFirebase = new MenuGroupEntity(activity.getString(R.string.app_report), R.drawable.ic_bb_laporan);
        MenuGroupEntity reportGroup = new MenuGroupEntity(activity.getString(R.string.app_report), R.drawable.ic_bb_laporan);
        MenuGroupEntity helpGroup = new MenuGroupEntity(activity.getString(R.string.app_help_center), R.drawable.ic_bb_help);
        // The help group also opens AboutActivity itself. Unlike the other sections it has no
        // separate collecting copy, so its items stay in the order the help pass adds them, which
        // is row order.
        helpGroup.setActivity(AboutActivity.class);
        MenuGroupEntity ubpGroupFirebase = new MenuGroupEntity(activity.getString(R.string.app_ubp), R.drawable.ic_bb_ubp);
        MenuGroupEntity ubpGroup = new MenuGroupEntity(activity.getString(R.string.app_ubp), R.drawable.ic_bb_ubp);
        MenuGroupEntity ticketGroupFirebase = new MenuGroupEntity(activity.getString(R.string.app_ticket), R.drawable.ic_bb_tiket);
        MenuGroupEntity ticketGroup = new MenuGroupEntity(activity.getString(R.string.app_ticket), R.drawable.ic_bb_tiket);
        MenuGroupEntity cashGroupFirebase = new MenuGroupEntity(activity.getString(R.string.app_cash), R.drawable.ic_bb_kirim_uang);
        MenuGroupEntity cashGroup = new MenuGroupEntity(activity.getString(R.string.app_cash), R.drawable.ic_bb_kirim_uang);
        MenuGroupEntity fingerPrintGroup = new MenuGroupEntity(activity.getString(R.string.label_on_fingerprint_quick), R.drawable.ic_smart_login);
        MenuGroupEntity pinTransactionGroup = new MenuGroupEntity(activity.getString(R.string.label_on_activated_pin_transaction), R.drawable.ic_bb_ganti_pin);
        // The PIN switch shows the AppSession setting as it is when the sidebar is built, so a
        // later change to that setting appears only after the sidebar is built again.
        pinTransactionGroup.setEnabled(new AppSession(activity).isEnablePinPaymentTransaction());
        // The mail group is built from menuMailMember but is given NewMailboxActivity as its
        // activity, while the entry itself targets BroadcastActivity. The mail row further down
        // writes to menuMailMember, not to this group.
        MenuGroupEntity mailMenuGroup = new MenuGroupEntity(activity, menuMailMember);
        mailMenuGroup.setActivity(NewMailboxActivity.class);
        MenuGroupEntity accountMenuGroupFirebase = new MenuGroupEntity(activity.getString(R.string.app_account), R.drawable.ic_bb_akun_saya);
        MenuGroupEntity accountMenuGroup = new MenuGroupEntity(activity.getString(R.string.app_account), R.drawable.ic_bb_akun_saya);
        MenuGroupEntity aboutGroup = new MenuGroupEntity(activity.getString(R.string.action_abouts), R.drawable.ic_tentangbebasbayar);
        MenuGroupEntity ratingGroup = new MenuGroupEntity(activity, menuRating);
        MenuGroupEntity privacyPolicy = new MenuGroupEntity(activity, menuPrivacyPolicy);
        // Privacy policy is enabled before any row is read. The privacy row further down changes
        // menuPrivacyPolicy, not this group object, and the rating row writes to ratingGroup
        // directly.
        privacyPolicy.setEnabled(true);
        ArrayList<MenuConfigEntity> configArray = getMenuConfigs(confSess);
        if(configArray != null && configArray.size() > 0) {
            for (MenuConfigEntity config:configArray) {
                // The getAllMenus lookup keeps out rows whose names match no entry, and the name
                // test then picks the deposit row. The loop does not stop at the first match, so a
                // deposit row listed twice adds the group twice, and the values of the later row
                // are the ones left on it.
                if (activityMap.get(config.getMenu()) != null){
                    if ((config.getMenu().equals(menuDeposit.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        sidebarMenu.add(depositGroupFirebase);
                        if (!config.getIcon().equals("")) depositGroupFirebase.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) depositGroupFirebase.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        // Any non-null label replaces the title here, even an empty one. This
                        // differs from the home grid, which keeps the current title for an empty
                        // label.
                        if (config.getLabel() != null) depositGroupFirebase.setTitle(config.getLabel());
                        depositGroupFirebase.setEnabled(config.isEnable());
                    }
                }
            }
            for (MenuConfigEntity config:configArray) {
                if (activityMap.get(config.getMenu()) != null){
                    if ((config.getMenu().equals(menuCustomerId.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        sidebarMenu.add(customerIdGroupFirebase);
                        if (!config.getIcon().equals("")) customerIdGroupFirebase.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) customerIdGroupFirebase.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) customerIdGroupFirebase.setTitle(config.getLabel());
                        customerIdGroupFirebase.setEnabled(config.isEnable());
                    }
                }
            }
            for (MenuConfigEntity config:configArray) {
                if (activityMap.get(config.getMenu()) != null){
                    if ((config.getMenu().equals(menuFreelanceMarketing.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        sidebarMenu.add(freelanceGroupFirebase);
                        if (!config.getIcon().equals("")) freelanceGroupFirebase.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) freelanceGroupFirebase.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) freelanceGroupFirebase.setTitle(config.getLabel());
                        freelanceGroupFirebase.setEnabled(config.isEnable());
                    }
                }
            }
            for (MenuConfigEntity config:configArray) {
                if (activityMap.get(config.getMenu()) != null){
                    if ((config.getMenu().equals(menuMediaPromotion.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        sidebarMenu.add(mediaPromotionGroupFirebase);
                        if (!config.getIcon().equals("")) mediaPromotionGroupFirebase.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) mediaPromotionGroupFirebase.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) mediaPromotionGroupFirebase.setTitle(config.getLabel());
                        mediaPromotionGroupFirebase.setEnabled(config.isEnable());
                    }
                }
            }
            for (MenuConfigEntity config:configArray) {
                if (activityMap.get(config.getMenu()) != null){
                    if ((config.getMenu().equals(menuAutoPayment.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        sidebarMenu.add(autoDebitGroupFirebase);
                        if (!config.getIcon().equals("")) autoDebitGroupFirebase.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) autoDebitGroupFirebase.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) autoDebitGroupFirebase.setTitle(config.getLabel());
                        autoDebitGroupFirebase.setEnabled(config.isEnable());
                    }
                }
            }

            // Report section: the transaction, cashback, balance and transfer reports and the
            // printing test are added here. Each block also writes the row's visible flag onto the
            // entry. The condition has already required a visible row, so the value written is
            // true.
            for (MenuConfigEntity config:configArray) {
                if (activityMap.get(config.getMenu()) != null){
                    if ((config.getMenu().equals(menuTrxReport.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        reportGroupFirebase.addItem(menuTrxReport);
                        if (!config.getIcon().equals("")) menuTrxReport.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuTrxReport.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuTrxReport.setTitle(config.getLabel());
                        menuTrxReport.setEnabled(config.isEnable());
                        menuTrxReport.setVisible(config.isVisible());
                    }

                    if ((config.getMenu().equals(menuCashbackReport.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        reportGroupFirebase.addItem(menuCashbackReport);
                        if (!config.getIcon().equals("")) menuCashbackReport.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuCashbackReport.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuCashbackReport.setTitle(config.getLabel());
                        menuCashbackReport.setEnabled(config.isEnable());
                        menuCashbackReport.setVisible(config.isVisible());
                    }

                    if ((config.getMenu().equals(menuBalanceReport.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        reportGroupFirebase.addItem(menuBalanceReport);
                        if (!config.getIcon().equals("")) menuBalanceReport.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuBalanceReport.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuBalanceReport.setTitle(config.getLabel());
                        menuBalanceReport.setEnabled(config.isEnable());
                        menuBalanceReport.setVisible(config.isVisible());
                    }

                    if ((config.getMenu().equals(menuTransferReport.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        reportGroupFirebase.addItem(menuTransferReport);
                        if (!config.getIcon().equals("")) menuTransferReport.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuTransferReport.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuTransferReport.setTitle(config.getLabel());
                        menuTransferReport.setEnabled(config.isEnable());
                        menuTransferReport.setVisible(config.isVisible());
                    }

                    if ((config.getMenu().equals(menuPrintTest.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        reportGroupFirebase.addItem(menuPrintTest);
                        if (!config.getIcon().equals("")) menuPrintTest.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuPrintTest.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuPrintTest.setTitle(config.getLabel());
                        menuPrintTest.setEnabled(config.isEnable());
                        menuPrintTest.setVisible(config.isVisible());
                    }
                }
            }

            // Help section items go straight into helpGroup, so this pass fixes their final order.
            // Complaint, contact, live chat, text transactions and price list are placed here. In
            // the fallback path only contact, live chat and price list are added.
            for (MenuConfigEntity config:configArray) {
                if (activityMap.get(config.getMenu()) != null){
                    if ((config.getMenu().equals(menuMailComplaint.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        helpGroup.addItem(menuMailComplaint);
                        if (!config.getIcon().equals("")) menuMailComplaint.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuMailComplaint.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuMailComplaint.setTitle(config.getLabel());
                        menuMailComplaint.setEnabled(config.isEnable());
                        menuMailComplaint.setVisible(config.isVisible());
                    }

                    if ((config.getMenu().equals(menuAbout.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        helpGroup.addItem(menuAbout);
                        if (!config.getIcon().equals("")) menuAbout.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuAbout.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuAbout.setTitle(config.getLabel());
                        menuAbout.setEnabled(config.isEnable());
                        menuAbout.setVisible(config.isVisible());
                    }

                    if ((config.getMenu().equals(menuLiveChat.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        helpGroup.addItem(menuLiveChat);
                        if (!config.getIcon().equals("")) menuLiveChat.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuLiveChat.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuLiveChat.setTitle(config.getLabel());
                        menuLiveChat.setEnabled(config.isEnable());
                        menuLiveChat.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuTextTrx.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        helpGroup.addItem(menuTextTrx);
                        if (!config.getIcon().equals("")) menuTextTrx.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuTextTrx.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuTextTrx.setTitle(config.getLabel());
                        menuTextTrx.setEnabled(config.isEnable());
                        menuTextTrx.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuPulsaGamePrice.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        helpGroup.addItem(menuPulsaGamePrice);
                        if (!config.getIcon().equals("")) menuPulsaGamePrice.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuPulsaGamePrice.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuPulsaGamePrice.setTitle(config.getLabel());
                        menuPulsaGamePrice.setEnabled(config.isEnable());
                        menuPulsaGamePrice.setVisible(config.isVisible());
                    }
                }
            }
            // Bill payment section. Every block repeats the same name test and the same writes. A
            // new configurable bill menu therefore needs a block here, a put in getAllMenus and a
            // variable name set in renewMenu, or its rows are ignored.
            for (MenuConfigEntity config:configArray) {
                if (activityMap.get(config.getMenu()) != null){
                    if ((config.getMenu().equals(menuPulsa.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuPulsa);
                        if (!config.getIcon().equals("")) menuPulsa.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuPulsa.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuPulsa.setTitle(config.getLabel());
                        menuPulsa.setEnabled(config.isEnable());
                        menuPulsa.setVisible(config.isVisible());
                    }

                    if ((config.getMenu().equals(menuDataPackage.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuDataPackage);
                        if (!config.getIcon().equals("")) menuDataPackage.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuDataPackage.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuDataPackage.setTitle(config.getLabel());
                        menuDataPackage.setEnabled(config.isEnable());
                        menuDataPackage.setVisible(config.isVisible());
                    }

                    if ((config.getMenu().equals(menuPln.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuPln);
                        if (!config.getIcon().equals("")) menuPln.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuPln.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuPln.setTitle(config.getLabel());
                        menuPln.setEnabled(config.isEnable());
                        menuPln.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuTopup.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuTopup);
                        if (!config.getIcon().equals("")) menuTopup.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuTopup.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuTopup.setTitle(config.getLabel());
                        menuTopup.setEnabled(config.isEnable());
                        menuTopup.setVisible(config.isVisible());
                    }

                    if ((config.getMenu().equals(menuBpjsKs.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuBpjsKs);
                        if (!config.getIcon().equals("")) menuBpjsKs.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuBpjsKs.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuBpjsKs.setTitle(config.getLabel());
                        menuBpjsKs.setEnabled(config.isEnable());
                        menuBpjsKs.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuPdam.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuPdam);
                        if (!config.getIcon().equals("")) menuPdam.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuPdam.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuPdam.setTitle(config.getLabel());
                        menuPdam.setEnabled(config.isEnable());
                        menuPdam.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuGame.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuGame);
                        if (!config.getIcon().equals("")) menuGame.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuGame.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuGame.setTitle(config.getLabel());
                        menuGame.setEnabled(config.isEnable());
                        menuGame.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuStreaming.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuStreaming);
                        if (!config.getIcon().equals("")) menuStreaming.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuStreaming.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuStreaming.setTitle(config.getLabel());
                        menuStreaming.setEnabled(config.isEnable());
                        menuStreaming.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuFinance.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuFinance);
                        if (!config.getIcon().equals("")) menuFinance.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuFinance.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuFinance.setTitle(config.getLabel());
                        menuFinance.setEnabled(config.isEnable());
                        menuFinance.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuPostpaid.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuPostpaid);
                        if (!config.getIcon().equals("")) menuPostpaid.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuPostpaid.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuPostpaid.setTitle(config.getLabel());
                        menuPostpaid.setEnabled(config.isEnable());
                        menuPostpaid.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuTv.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuTv);
                        if (!config.getIcon().equals("")) menuTv.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuTv.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuTv.setTitle(config.getLabel());
                        menuTv.setEnabled(config.isEnable());
                        menuTv.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuCreditCard.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuCreditCard);
                        if (!config.getIcon().equals("")) menuCreditCard.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuCreditCard.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuCreditCard.setTitle(config.getLabel());
                        menuCreditCard.setEnabled(config.isEnable());
                        menuCreditCard.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuInsurance.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuInsurance);
                        if (!config.getIcon().equals("")) menuInsurance.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuInsurance.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuInsurance.setTitle(config.getLabel());
                        menuInsurance.setEnabled(config.isEnable());
                        menuInsurance.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuStateTaxKua.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuStateTaxKua);
                        if (!config.getIcon().equals("")) menuStateTaxKua.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuStateTaxKua.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuStateTaxKua.setTitle(config.getLabel());
                        menuStateTaxKua.setEnabled(config.isEnable());
                        menuStateTaxKua.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuStateTaxEtilang.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuStateTaxEtilang);
                        if (!config.getIcon().equals("")) menuStateTaxEtilang.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuStateTaxEtilang.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuStateTaxEtilang.setTitle(config.getLabel());
                        menuStateTaxEtilang.setEnabled(config.isEnable());
                        menuStateTaxEtilang.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuStateTaxSpt.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuStateTaxSpt);
                        if (!config.getIcon().equals("")) menuStateTaxSpt.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuStateTaxSpt.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuStateTaxSpt.setTitle(config.getLabel());
                        menuStateTaxSpt.setEnabled(config.isEnable());
                        menuStateTaxSpt.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuStateTaxPassport.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuStateTaxPassport);
                        if (!config.getIcon().equals("")) menuStateTaxPassport.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuStateTaxPassport.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuStateTaxPassport.setTitle(config.getLabel());
                        menuStateTaxPassport.setEnabled(config.isEnable());
                        menuStateTaxPassport.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuStateTax.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuStateTax);
                        if (!config.getIcon().equals("")) menuStateTax.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuStateTax.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuStateTax.setTitle(config.getLabel());
                        menuStateTax.setEnabled(config.isEnable());
                        menuStateTax.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuVehicleTax.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuVehicleTax);
                        if (!config.getIcon().equals("")) menuVehicleTax.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuVehicleTax.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuVehicleTax.setTitle(config.getLabel());
                        menuVehicleTax.setEnabled(config.isEnable());
                        menuVehicleTax.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuSpeedy.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuSpeedy);
                        if (!config.getIcon().equals("")) menuSpeedy.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuSpeedy.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuSpeedy.setTitle(config.getLabel());
                        menuSpeedy.setEnabled(config.isEnable());
                        menuSpeedy.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuLandTax.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuLandTax);
                        if (!config.getIcon().equals("")) menuLandTax.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuLandTax.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuLandTax.setTitle(config.getLabel());
                        menuLandTax.setEnabled(config.isEnable());
                        menuLandTax.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuGas.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuGas);
                        if (!config.getIcon().equals("")) menuGas.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuGas.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuGas.setTitle(config.getLabel());
                        menuGas.setEnabled(config.isEnable());
                        menuGas.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuZakat.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuZakat);
                        if (!config.getIcon().equals("")) menuZakat.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuZakat.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuZakat.setTitle(config.getLabel());
                        menuZakat.setEnabled(config.isEnable());
                        menuZakat.setVisible(config.isVisible());
                    }

                    if ((config.getMenu().equals(menuProperty.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuProperty);
                        if (!config.getIcon().equals("")) menuProperty.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuProperty.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuProperty.setTitle(config.getLabel());
                        menuProperty.setEnabled(config.isEnable());
                        menuProperty.setVisible(config.isVisible());
                    }

                    if ((config.getMenu().equals(menuSpp.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ubpGroupFirebase.addItem(menuSpp);
                        if (!config.getIcon().equals("")) menuSpp.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuSpp.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuSpp.setTitle(config.getLabel());
                        menuSpp.setEnabled(config.isEnable());
                        menuSpp.setVisible(config.isVisible());
                    }
                }
            }
            // Ticket section: train, plane, booking list and refund status. The Railink entry has
            // a configuration name in getAllMenus but no block here, so no row places it in the
            // sidebar.
            for (MenuConfigEntity config:configArray) {
                if (activityMap.get(config.getMenu()) != null){
                    if ((config.getMenu().equals(menuTrain.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ticketGroupFirebase.addItem(menuTrain);
                        if (!config.getIcon().equals("")) menuTrain.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuTrain.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuTrain.setTitle(config.getLabel());
                        menuTrain.setEnabled(config.isEnable());
                        menuTrain.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuPlane.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ticketGroupFirebase.addItem(menuPlane);
                        if (!config.getIcon().equals("")) menuPlane.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuPlane.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuPlane.setTitle(config.getLabel());
                        menuPlane.setEnabled(config.isEnable());
                        menuPlane.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuPlaneBooking.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ticketGroupFirebase.addItem(menuPlaneBooking);
                        if (!config.getIcon().equals("")) menuPlaneBooking.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuPlaneBooking.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuPlaneBooking.setTitle(config.getLabel());
                        menuPlaneBooking.setEnabled(config.isEnable());
                        menuPlaneBooking.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuPlaneRefund.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        ticketGroupFirebase.addItem(menuPlaneRefund);
                        if (!config.getIcon().equals("")) menuPlaneRefund.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuPlaneRefund.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuPlaneRefund.setTitle(config.getLabel());
                        menuPlaneRefund.setEnabled(config.isEnable());
                        menuPlaneRefund.setVisible(config.isVisible());
                    }
                }
            }
            // Cash section: cash out, transfer to bank, transfer, QR generate, QR scan, cash
            // withdraw and the e-money balance check. The e-money balance entry is placed here
            // only when rows exist; the fallback cash section does not include it.
            for (MenuConfigEntity config:configArray) {
                if (activityMap.get(config.getMenu()) != null){
                    if ((config.getMenu().equals(menuCashOut.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        cashGroupFirebase.addItem(menuCashOut);
                        if (!config.getIcon().equals("")) menuCashOut.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuCashOut.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuCashOut.setTitle(config.getLabel());
                        menuCashOut.setEnabled(config.isEnable());
                        menuCashOut.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuTransferToBank.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        cashGroupFirebase.addItem(menuTransferToBank);
                        if (!config.getIcon().equals("")) menuTransferToBank.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuTransferToBank.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuTransferToBank.setTitle(config.getLabel());
                        menuTransferToBank.setEnabled(config.isEnable());
                        menuTransferToBank.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuScti.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        cashGroupFirebase.addItem(menuScti);
                        if (!config.getIcon().equals("")) menuScti.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuScti.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuScti.setTitle(config.getLabel());
                        menuScti.setEnabled(config.isEnable());
                        menuScti.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuGenerateQr.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        cashGroupFirebase.addItem(menuGenerateQr);
                        if (!config.getIcon().equals("")) menuGenerateQr.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuGenerateQr.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuGenerateQr.setTitle(config.getLabel());
                        menuGenerateQr.setEnabled(config.isEnable());
                        menuGenerateQr.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuScanQris.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        cashGroupFirebase.addItem(menuScanQris);
                        if (!config.getIcon().equals("")) menuScanQris.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuScanQris.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuScanQris.setTitle(config.getLabel());
                        menuScanQris.setEnabled(config.isEnable());
                        menuScanQris.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuCashWithdraw.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        cashGroupFirebase.addItem(menuCashWithdraw);
                        if (!config.getIcon().equals("")) menuCashWithdraw.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuCashWithdraw.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuCashWithdraw.setTitle(config.getLabel());
                        menuCashWithdraw.setEnabled(config.isEnable());
                        menuCashWithdraw.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuEmoneyBalance.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        cashGroupFirebase.addItem(menuEmoneyBalance);
                        if (!config.getIcon().equals("")) menuEmoneyBalance.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuEmoneyBalance.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuEmoneyBalance.setTitle(config.getLabel());
                        menuEmoneyBalance.setEnabled(config.isEnable());
                        menuEmoneyBalance.setVisible(config.isVisible());
                    }
                }
            }
            // Account section: detail, change PIN, devices, lock and logout. A row disabling one
            // of these, for example logout, leaves it in the list but sets its enabled flag false
            // on the shared entry.
            for (MenuConfigEntity config:configArray) {
                if (activityMap.get(config.getMenu()) != null){
                    if ((config.getMenu().equals(menuAccountDetail.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        accountMenuGroupFirebase.addItem(menuAccountDetail);
                        if (!config.getIcon().equals("")) menuAccountDetail.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuAccountDetail.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuAccountDetail.setTitle(config.getLabel());
                        menuAccountDetail.setEnabled(config.isEnable());
                        menuAccountDetail.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuChangePin.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        accountMenuGroupFirebase.addItem(menuChangePin);
                        if (!config.getIcon().equals("")) menuChangePin.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuChangePin.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuChangePin.setTitle(config.getLabel());
                        menuChangePin.setEnabled(config.isEnable());
                        menuChangePin.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuDevices.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        accountMenuGroupFirebase.addItem(menuDevices);
                        if (!config.getIcon().equals("")) menuDevices.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuDevices.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuDevices.setTitle(config.getLabel());
                        menuDevices.setEnabled(config.isEnable());
                        menuDevices.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuLock.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        accountMenuGroupFirebase.addItem(menuLock);
                        if (!config.getIcon().equals("")) menuLock.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuLock.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuLock.setTitle(config.getLabel());
                        menuLock.setEnabled(config.isEnable());
                        menuLock.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuLogout.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        accountMenuGroupFirebase.addItem(menuLogout);
                        if (!config.getIcon().equals("")) menuLogout.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuLogout.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuLogout.setTitle(config.getLabel());
                        menuLogout.setEnabled(config.isEnable());
                        menuLogout.setVisible(config.isVisible());
                    }
                }
            }
            // About section items are added straight into aboutGroup, so their final order is the
            // row order. Promo, news feed and testimonials go here. In the fallback path the about
            // group holds promo and privacy policy instead.
            for (MenuConfigEntity config:configArray) {
                if (activityMap.get(config.getMenu()) != null){
                    if ((config.getMenu().equals(menuPromo.getVariableName()) ) && config.isVisible() && config.isMenuSideBar()){
                        aboutGroup.addItem(menuPromo);
                        if (!config.getIcon().equals("")) menuPromo.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuPromo.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuPromo.setTitle(config.getLabel());
                        menuPromo.setEnabled(config.isEnable());
                        menuPromo.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuNewsFeed.getVariableName()) ) && config.isVisible() && config.isMenuSideBar()){
                        aboutGroup.addItem(menuNewsFeed);
                        if (!config.getIcon().equals("")) menuNewsFeed.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuNewsFeed.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuNewsFeed.setTitle(config.getLabel());
                        menuNewsFeed.setEnabled(config.isEnable());
                        menuNewsFeed.setVisible(config.isVisible());
                    }
                    if ((config.getMenu().equals(menuTestimoni.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        aboutGroup.addItem(menuTestimoni);
                        if (!config.getIcon().equals("")) menuTestimoni.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuTestimoni.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuTestimoni.setTitle(config.getLabel());
                        menuTestimoni.setEnabled(config.isEnable());
                        menuTestimoni.setVisible(config.isVisible());
                    }
                }
            }

            // re-add the group items in the order given by the remote configuration
            for (int i = 0; i < configArray.size(); i++) {
                // For each row i, every collected item whose configuration name equals that row's
                // name is copied into the display group. The display group therefore follows row
                // order, and an item whose name appears in two rows is copied twice. A collected
                // item needs a non-null variable name, which renewMenu sets on every entry that
                // getAllMenus exposes.
                for (int j = 0; j < ubpGroupFirebase.getSize(); j++) {
                    if (ubpGroupFirebase.getItem(j).getVariableName().equals(configArray.get(i).getMenu())){
                        ubpGroup.addItem(ubpGroupFirebase.getItem(j));
                    }
                }
            }

            for (int i = 0; i < configArray.size(); i++) {
                for (int j = 0; j < reportGroupFirebase.getSize(); j++) {
                    if (reportGroupFirebase.getItem(j).getVariableName().equals(configArray.get(i).getMenu())){
                        reportGroup.addItem(reportGroupFirebase.getItem(j));
                    }
                }
            }

            for (int i = 0; i < configArray.size(); i++) {
                for (int j = 0; j < ticketGroupFirebase.getSize(); j++) {
                    if (ticketGroupFirebase.getItem(j).getVariableName().equals(configArray.get(i).getMenu())){
                        ticketGroup.addItem(ticketGroupFirebase.getItem(j));
                    }
                }
            }

            for (int i = 0; i < configArray.size(); i++) {
                for (int j = 0; j < cashGroupFirebase.getSize(); j++) {
                    if (cashGroupFirebase.getItem(j).getVariableName().equals(configArray.get(i).getMenu())){
                        cashGroup.addItem(cashGroupFirebase.getItem(j));
                    }
                }
            }

            for (int i = 0; i < configArray.size(); i++) {
                for (int j = 0; j < accountMenuGroupFirebase.getSize(); j++) {
                    if (accountMenuGroupFirebase.getItem(j).getVariableName().equals(configArray.get(i).getMenu())){
                        accountMenuGroup.addItem(accountMenuGroupFirebase.getItem(j));
                    }
                }
            }


            // Top-level sections are added even when they received no items. These are the display
            // groups; the collecting groups filled above are left out of the result.
            sidebarMenu.add(reportGroup);
            sidebarMenu.add(helpGroup);
            sidebarMenu.add(ubpGroup);
            sidebarMenu.add(ticketGroup);
            sidebarMenu.add(cashGroup);
            // The fingerprint entry is added only on API 23 or newer and when
            // Device.isSensorAvailable reports a sensor. The API check comes first so the sensor
            // check runs only on versions at or above M.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Device.isSensorAvailable(activity)) {
                    sidebarMenu.add(fingerPrintGroup);
                }
            }

            // The PIN switch appears only when the custom config map holds a true
            // visible_pin_config_slider. A missing value falls back to the false passed in, so the
            // switch stays hidden. In the fallback layout the switch is added without this check.
            if (Var.toBoolean(confSess.retrieveMap("prop:conf:custom:config", "visible_pin_config_slider"), false)) {
                sidebarMenu.add(pinTransactionGroup);
            }

            // From here the order is fixed: mail, account section, about section, privacy policy,
            // then rating. Mail, privacy and rating each appear only when their own row is visible
            // and sidebar-flagged.
            for (MenuConfigEntity config:configArray) {
                if (activityMap.get(config.getMenu()) != null){
                    if ((config.getMenu().equals(menuMailMember.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        sidebarMenu.add(mailMenuGroup);
                        if (!config.getIcon().equals("")) menuMailMember.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuMailMember.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuMailMember.setTitle(config.getLabel());
                        menuMailMember.setEnabled(config.isEnable());
                        menuMailMember.setVisible(config.isVisible());
                    }
                }
            }
            // The account and about sections are added whether or not any row placed items in
            // them.
            sidebarMenu.add(accountMenuGroup);
            sidebarMenu.add(aboutGroup);
            for (MenuConfigEntity config:configArray) {
                if (activityMap.get(config.getMenu()) != null){
                    if ((config.getMenu().equals(menuPrivacyPolicy.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        sidebarMenu.add(privacyPolicy);
                        if (!config.getIcon().equals("")) menuPrivacyPolicy.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) menuPrivacyPolicy.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) menuPrivacyPolicy.setTitle(config.getLabel());
                        menuPrivacyPolicy.setEnabled(config.isEnable());
                        menuPrivacyPolicy.setVisible(config.isVisible());
                    }
                }
            }
            for (MenuConfigEntity config:configArray) {
                if (activityMap.get(config.getMenu()) != null){
                    if ((config.getMenu().equals(menuRating.getVariableName())) && config.isVisible() && config.isMenuSideBar()){
                        sidebarMenu.add(ratingGroup);
                        if (!config.getIcon().equals("")) ratingGroup.setUrlIcon(config.getIcon());
                        if (!config.getIconMenuSidebar().equals("")) ratingGroup.setUrlIconMenuSideBar(config.getIconMenuSidebar());
                        if (config.getLabel() != null) ratingGroup.setTitle(config.getLabel());
                        ratingGroup.setEnabled(config.isEnable());
                    }
                }
            }
        } else {
            // Fixed layout used when there are no rows. Every section is filled with renewMenu's
            // entries and their privilege-based flags, and the collecting groups are added
            // directly. Media promotion and freelance marketing are left out, the PIN switch is
            // always added, privacy policy becomes an item of the about group, and rating is added
            // as its own entry.
            sidebarMenu.add(depositGroupFirebase);
            sidebarMenu.add(customerIdGroupFirebase);
            sidebarMenu.add(autoDebitGroupFirebase);

            reportGroupFirebase.addItem(menuTrxReport);
            reportGroupFirebase.addItem(menuCashbackReport);
            reportGroupFirebase.addItem(menuBalanceReport);
            reportGroupFirebase.addItem(menuTransferReport);
            sidebarMenu.add(reportGroupFirebase);

            helpGroup.addItem(menuAbout);
            helpGroup.addItem(menuLiveChat);
            helpGroup.addItem(menuPulsaGamePrice);
            sidebarMenu.add(helpGroup);

            ubpGroupFirebase.addItem(menuPln);
            ubpGroupFirebase.addItem(menuPdam);
            ubpGroupFirebase.addItem(menuSpeedy);
            ubpGroupFirebase.addItem(menuBpjsKs);
            ubpGroupFirebase.addItem(menuTv);
            ubpGroupFirebase.addItem(menuFinance);
            ubpGroupFirebase.addItem(menuInsurance);
            ubpGroupFirebase.addItem(menuPostpaid);
            ubpGroupFirebase.addItem(menuCreditCard);
            ubpGroupFirebase.addItem(menuPulsa);
            ubpGroupFirebase.addItem(menuTopup);
            ubpGroupFirebase.addItem(menuGame);
            ubpGroupFirebase.addItem(menuStreaming);
            ubpGroupFirebase.addItem(menuZakat);
            ubpGroupFirebase.addItem(menuVehicleTax);
            ubpGroupFirebase.addItem(menuLandTax);
            ubpGroupFirebase.addItem(menuGas);
            ubpGroupFirebase.addItem(menuStateTax);
            ubpGroupFirebase.addItem(menuStateTaxKua);
            ubpGroupFirebase.addItem(menuStateTaxEtilang);
            ubpGroupFirebase.addItem(menuStateTaxSpt);
            ubpGroupFirebase.addItem(menuStateTaxPassport);
            sidebarMenu.add(ubpGroupFirebase);

            ticketGroupFirebase.addItem(menuTrain);
            ticketGroupFirebase.addItem(menuPlane);
            ticketGroupFirebase.addItem(menuPlaneBooking);
            ticketGroupFirebase.addItem(menuPlaneRefund);
            sidebarMenu.add(ticketGroupFirebase);

            cashGroupFirebase.addItem(menuCashOut);
            cashGroupFirebase.addItem(menuTransferToBank);
            cashGroupFirebase.addItem(menuScti);
            cashGroupFirebase.addItem(menuGenerateQr);
            cashGroupFirebase.addItem(menuScanQris);
            cashGroupFirebase.addItem(menuCashWithdraw);
            sidebarMenu.add(cashGroupFirebase);

            // In this path the fingerprint group is enabled explicitly before it is added; the
            // same API and sensor conditions apply.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Device.isSensorAvailable(activity)) {
                    fingerPrintGroup.setEnabled(true);
                    sidebarMenu.add(fingerPrintGroup);
                }
            }

            sidebarMenu.add(pinTransactionGroup);

            accountMenuGroupFirebase.addItem(menuAccountDetail);
            accountMenuGroupFirebase.addItem(menuChangePin);
            accountMenuGroupFirebase.addItem(menuDevices);
            accountMenuGroupFirebase.addItem(menuLock);
            accountMenuGroupFirebase.addItem(menuLogout);

            sidebarMenu.add(accountMenuGroupFirebase);

            aboutGroup.addItem(menuPromo);
            aboutGroup.addItem(menuPrivacyPolicy);

            sidebarMenu.add(aboutGroup);
            sidebarMenu.add(ratingGroup);
        }

        return sidebarMenu;
    }

    /**
     * Maps a link-style triple to the activity to open. menu picks the area, submenu picks the
     * screen inside help, pages or mailbox, and key_reference is read only for pages/report. The
     * chosen entry is used only if it exists and is enabled; otherwise, and for any unknown menu,
     * BottomNavigationActivity is returned. Example: ("pages", "electric", anything) gives
     * PLNActivity when menuPln is enabled, otherwise BottomNavigationActivity. Switching on a null
     * String throws NullPointerException, so menu must be non-null, and so must submenu for the
     * three nested areas.
     */
    public static Class<? extends Activity> pathSelector(String menu, String submenu, String key_reference) {
        MenuListEntity menuListEntity = null;
        switch (menu) {
            case "autodb":
            case "belanja":
                menuListEntity = menuAutoPayment;
                break;
            case "upgrade":
                menuListEntity = menuUpgrade;
                break;
            case "help":
                // Help has a default case, so every submenu selects some entry. Only a null or
                // disabled entry leads to the fallback.
                switch (submenu) {
                    case "ebook":
                        menuListEntity = menuEbook;
                        break;
                    case "contact":
                        menuListEntity = menuAbout;
                        break;
                    case "panduan_bisnis":
                        menuListEntity = menuGuide;
                        break;
                    default:
                        menuListEntity = menuHelpGeneral;
                }
                break;
            case "pages":
                switch (submenu) {
                    // The state-tax cases replace the bundle that renewMenu built with fixed
                    // texts. The new bundle stays on the shared entry, so later launches of the
                    // same menu from the home grid, the sidebar or favourites use these texts too,
                    // until renewMenu builds the entry again.
                    case "etilang": {
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE_MPN", "E_TILANG");
                        bundle.putString("LABEL", "Kode Billing/Kode Bayar");
                        bundle.putString("HINT", "Masukkan Kode Billing/Kode Bayar");
                        bundle.putString("TITTLE", "E-Tilang");
                        bundle.putString("STRUK_LABEL", "PEMBAYARAN E-TILANG");
                        menuStateTaxEtilang.setBundle(bundle);
                        menuListEntity = menuStateTaxEtilang;
                        break;
                    }
                    // "vouchergame" opens the game voucher entry, which renewMenu enables with
                    // privilege 4022 or a configuration row can switch.
                    case "vouchergame":
                        menuListEntity = menuGame;
                        break;
                    case "bpjsks":
                        // activityBundle is set here and for the bonus report, and nothing in this
                        // class resets it. After one "bpjsks" lookup, getActBundle keeps returning
                        // that bundle for later, unrelated lookups.
                        activityBundle = new Bundle();
                        activityBundle.putString("selected:product:key", "ASRBPJSKS");
                        menuListEntity = menuBpjsKs;
                        break;
                    // "cashout_indomaret", "cashout", "cashout_bank" and "cashout_misc" resolve to
                    // four different entries; only the case names here link them.
                    case "cashout_indomaret":
                        menuListEntity = menuCashWithdraw;
                        break;
                    // "transfer_to_bank" and "cashout_bank" open different entries that share the
                    // same bundle and privilege rule from renewMenu but target
                    // TransferToBankActivity and TransferWithdrawActivity.
                    case "transfer_to_bank":
                        menuListEntity = menuTransferToBank;
                        break;
                    case "paspor": {
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE_MPN", "PASPOR");
                        bundle.putString("LABEL", "Kode Billing/Kode Bayar");
                        bundle.putString("HINT", "Masukkan Kode Billing/Kode Bayar");
                        bundle.putString("TITTLE", "Bayar Paspor");
                        bundle.putString("STRUK_LABEL", "PEMBAYARAN PASPOR");
                        menuStateTaxPassport.setBundle(bundle);
                        menuListEntity = menuStateTaxPassport;
                        break;
                    }
                    case "tvcable":
                        menuListEntity = menuTv;
                        break;
                    // The report submenu is the only place key_reference is read. A null
                    // key_reference here throws NullPointerException, and any unknown value opens
                    // the transaction report.
                    case "report":
                        switch (key_reference) {
                            case "bonus_komisi_afiliasi":
                                // ReportingActivity shows the bonus report only with this entry's mode.
                                activityBundle = menuBonusReport.getBundle();
                                menuListEntity = menuBonusReport;
                                break;
                            // "bonus_komisi_trx" opens the cashback report, and "mutation" opens
                            // the balance report. Neither case touches activityBundle, so a bundle
                            // set earlier by the bonus case stays in place.
                            case "bonus_komisi_trx":
                                menuListEntity = menuCashbackReport;
                                break;
                            case "mutation":
                                menuListEntity = menuBalanceReport;
                                break;
                            default:
                                menuListEntity = menuTrxReport;
                                break;
                        }
                        break;
                    case "speedy":
                    // "speedy" and "phone" share the Telkom entry, in the same way getFavoritKey
                    // treats the SPEEDY and TELEPON product codes.
                    case "phone":
                        menuListEntity = menuSpeedy;
                        break;
                    // "schedule" and "calendar", like the top-level "autodb" and "belanja", open
                    // the auto payment entry, which renewMenu gates on privilege 1022.
                    case "schedule":
                    case "calendar":
                        menuListEntity = menuAutoPayment;
                        break;
                    case "airplane":
                        menuListEntity = menuPlane;
                        break;
                    case "creditcard":
                        menuListEntity = menuCreditCard;
                        break;
                    // "pulsa_data" opens the data package entry (PaketDataActivity), not
                    // menuPulsaData, which uses PulsaActivity in data mode.
                    case "pulsa_data":
                        menuListEntity = menuDataPackage;
                        break;
                    case "pulsapasca":
                        menuListEntity = menuPostpaid;
                        break;
                    case "scti_trf":
                        menuListEntity = menuScti;
                        break;
                    case "streaming":
                        menuListEntity = menuStreaming;
                        break;
                    case "multifinance":
                        menuListEntity = menuFinance;
                        break;
                    case "electric":
                        menuListEntity = menuPln;
                        break;
                    case "gas":
                        menuListEntity = menuGas;
                        break;
                    case "kua": {
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE_MPN", "KUA");
                        bundle.putString("LABEL", "Kode Billing/Kode Bayar");
                        bundle.putString("HINT", "Masukkan Kode Billing/Kode Bayar");
                        bundle.putString("TITTLE", "Bayar KUA");
                        bundle.putString("STRUK_LABEL", "PEMBAYARAN KUA");
                        menuStateTaxKua.setBundle(bundle);
                        menuListEntity = menuStateTaxKua;
                        break;
                    }
                    // Same pattern as the other state-tax cases: fixed texts replace the ones
                    // renewMenu took from string resources, and they stay on menuStateTax after
                    // this call.
                    case "mpn": {
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE_MPN", "MPN");
                        bundle.putString("LABEL", "Kode Billing/Kode Baya");
                        bundle.putString("HINT", "Masukkan Nomor Billing ID");
                        bundle.putString("TITTLE", "Penerimaan Negara MPN");
                        bundle.putString("STRUK_LABEL", "PENERIMAAN PAJAK");
                        menuStateTax.setBundle(bundle);
                        menuListEntity = menuStateTax;
                        break;
                    }
                    case "pbb":
                        menuListEntity = menuLandTax;
                        break;
                    case "pkb":
                        menuListEntity = menuVehicleTax;
                        break;
                    // Here the bundle is set after the entry is selected, through menuListEntity.
                    // That local points at menuStateTaxSpt, so the effect is the same as in the
                    // other state-tax cases.
                    case "spt": {
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE_MPN", "SPT");
                        bundle.putString("LABEL", "Kode Billing/Kode Bayar");
                        bundle.putString("HINT", "Masukkan Kode Billing/Kode Bayar");
                        bundle.putString("TITTLE", "Pajak SPT");
                        bundle.putString("STRUK_LABEL", "PEMBAYARAN PAJAK SPT");
                        menuListEntity = menuStateTaxSpt;
                        menuListEntity.setBundle(bundle);
                        break;
                    }
                    case "book":
                        menuListEntity = menuPlaneBooking;
                        break;
                    // "scti" opens menuCashTransfer (TransferWithdrawActivity with group scti),
                    // while "scti_trf" above opens menuScti (TransferActivity). The two are gated
                    // by different privileges, 3011 and 103.
                    case "scti":
                        menuListEntity = menuCashTransfer;
                        break;
                    case "insurance":
                        menuListEntity = menuInsurance;
                        break;
                    // "etoll" opens the e-money balance check, whose bundle tells the screen it
                    // was opened from the home menu.
                    case "etoll":
                        menuListEntity = menuEmoneyBalance;
                        break;
                    case "promo":
                        menuListEntity = menuPromo;
                        break;
                    case "pulsa":
                        menuListEntity = menuPulsa;
                        break;
                    // The bundle written here has the same single entry that renewMenu sets on
                    // menuTopup. It matters only if something has replaced that bundle in the
                    // meantime.
                    case "topup": {
                        Bundle bundle = new Bundle();
                        bundle.putString("group:produk", "topup");
                        menuTopup.setBundle(bundle);
                        menuListEntity = menuTopup;
                        break;
                    }
                    case "train":
                        menuListEntity = menuTrain;
                        break;
                    case "water":
                        menuListEntity = menuPdam;
                        break;
                    case "zakat":
                        menuListEntity = menuZakat;
                        break;
                    // "list_produk" opens the text transaction list, and "harga_pulsa_game" the
                    // price list. Both are enabled unconditionally by renewMenu unless a row
                    // changes them.
                    case "list_produk":
                        menuListEntity = menuTextTrx;
                        break;
                    // "cashout" resolves to menuCashToCash, and "cashout_misc" to menuCashMisc.
                    // renewMenu disables both, so each falls back to BottomNavigationActivity
                    // unless a configuration row has enabled it.
                    case "cashout":
                        menuListEntity = menuCashToCash;
                        break;
                    case "harga_pulsa_game":
                        menuListEntity = menuPulsaGamePrice;
                        break;
                    case "cashback_transaksi":
                        menuListEntity = menuCommissionTrx;
                        break;
                    case "deposit":
                        menuListEntity = menuDeposit;
                        break;
                    case "cashout_bank":
                        menuListEntity = menuCashOut;
                        break;
                    case "cashout_misc":
                        menuListEntity = menuCashMisc;
                        break;
                    // "komisi_afiliasi" and "cashback_transaksi" open the same
                    // CommissionListActivity with different commission:mode:tag bundles.
                    case "komisi_afiliasi":
                        menuListEntity = menuAffiliateCommission;
                        break;
                }
                break;
            // Mailbox defaults to the member mail entry for any submenu other than "notifikasi"
            // and "komplain". All three are gated on privilege 1020.
            case "mailbox":
                switch (submenu) {
                    case "notifikasi":
                        menuListEntity = menuMailNotification;
                        break;
                    case "komplain":
                        menuListEntity = menuMailComplaint;
                        break;
                    default:
                        menuListEntity = menuMailMember;
                }
                break;
        }
        Class<? extends Activity> blackBoxActivity;
        // isEnabled reflects whichever change came last: renewMenu's privilege check, or a
        // configuration row applied by the home grid or sidebar builder. The cast is unchecked, so
        // the entry's target is expected to be an Activity subclass.
        if (menuListEntity != null && menuListEntity.isEnabled()) {
            return (Class<? extends Activity>) menuListEntity.getActivity();
        } else {
            blackBoxActivity = BottomNavigationActivity.class;
        }
        return blackBoxActivity;
    }

    /**
     * Rebuilds every menu entry from the current session: the merchant id for favourite keys, the
     * phone number for the change-PIN flow, and the privilege list for the enabled flags. Each
     * call creates new objects, so icons, titles and flags written by the builders, and bundles
     * replaced by pathSelector, are dropped. The home grid and sidebar must be built again
     * afterwards to reapply configuration rows. The favourite index is cleared and refilled, so
     * keys built with an earlier merchant id stop resolving.
     */
    public static void renewMenu(Context context) {

        BaseSession appSession = new AppSession(context);
        BaseSession confSession = new ConfigSession(context);
        String merchantId = appSession.retrieve("prop:app:merchantid");
        String handphone = appSession.retrieve("prop:app:handphone");
        // Turns the international 62 prefix into the local leading 0, e.g. 628123456789 becomes
        // 08123456789. A number already starting with 0, or a null value, is left unchanged.
        if (handphone != null && handphone.startsWith("62")) {
            handphone = "0" + handphone.substring(2);
        }

        // Privileges are matched as whole tokens. A stored value "103:4022" enables checks for 103
        // or 4022 but not for 40. An absent value becomes an empty string that splits into one
        // empty token, so every privilege check below returns false. Arrays.asList gives a
        // fixed-size list, which is only read here.
        List<String> privileges = Arrays.asList(Var.toString(appSession.retrieve("prop:app:privilege"), "").split(":"));

        // Cleared before any entry is rebuilt, so only keys built with the current merchant id
        // remain afterwards.
        menuByFavoritKey.clear();
        MenuListEntity menuListEntity = null;

        new StringBuilder().append("renewMenu: ").append(privileges).append(" ").append(Var.toString(appSession.retrieve("prop:app:privilege"), ""));

        menuChangePin = new MenuListEntity(context.getString(R.string.app_gpin), R.drawable.ic_bb_ganti_pin, AuthOtpActivity.class);

        menuAccountDetail = new MenuListEntity(context.getString(R.string.app_detail), R.drawable.ic_bb_detail_akun, DetailActivity.class);
        menuAccountDetail.setEnabled(privileges.contains("1005"));
        menuAccountDetail.setVariableName("MENU_DETAIL_AKUN");

        // The login channel is compared case-insensitively. Any other value, including none, gives
        // is_wa 0 in the change-PIN bundle.
        boolean isWa = Var.toString(appSession.retrieve("prop:app:login:via"),"").equalsIgnoreCase("WhatsApp");

        // The change-PIN screen receives state 0, the normalised phone number and the WhatsApp
        // flag through this bundle. It is built once per renew, so a phone number changed later in
        // the session is not reflected until renewMenu runs again.
        Bundle bundle = new Bundle();
        bundle.putInt("state", 0);
        bundle.putString("phone", handphone);
        bundle.putInt("is_wa", isWa ? 1 : 0);

        menuChangePin.setBundle(bundle);
        menuChangePin.setEnabled(privileges.contains("1001"));
        menuChangePin.setVariableName("MENU_GANTI_PIN");

        menuDevices = new MenuListEntity(context.getString(R.string.app_devices), R.drawable.ic_bb_devices, DevicesActivity.class);
        menuDevices.setEnabled(privileges.contains("103"));
        menuDevices.setVariableName("MENU_PERANGKAT_SAYA");

        bundle = new Bundle();
        // The freelance marketing entry opens the dashboard URL from the configuration session in
        // OpenWebViewActivity and is enabled without any privilege check.
        bundle.putString("url", confSession.retrieveMap("prop:conf:url", "dashboard"));
        bundle.putString("title", context.getString(R.string.app_freelance_marketing));

        menuFreelanceMarketing= new MenuListEntity(
                context.getString(R.string.app_freelance_marketing),
                R.drawable.ic_promo_sale,
                OpenWebViewActivity.class);
        menuFreelanceMarketing.setVariableName("MENU_FREELANCE_MARKETING");
        menuFreelanceMarketing.setBundle(bundle);
        menuFreelanceMarketing.setEnabled(true);
        menuMediaPromotion = new MenuListEntity(context.getString(R.string.app_promotion), R.drawable.ic_bb_affiliation_tools, AlatPromosiActivity.class);
        menuMediaPromotion.setEnabled(privileges.contains("1009"));
        menuMediaPromotion.setVariableName("MENU_MEDIA_PROMOSI");

        menuTestimoni = new MenuListEntity(context.getString(R.string.app_testimoni), R.drawable.ic_bb_testimoni, TestimoniActivity.class);
        menuTestimoni.setEnabled(privileges.contains("103"));
        menuTestimoni.setVariableName("MENU_TESTIMONI");

        menuNewsFeed = new MenuListEntity(context.getString(R.string.app_newsfeed), R.drawable.ic_kabarberita, NewsFeedActivity.class);
        menuNewsFeed.setEnabled(privileges.contains("103"));
        menuNewsFeed.setVariableName("MENU_NEWS_FEED");

        menuListEntity = new MenuListEntity(context.getString(R.string.app_favorit), R.drawable.ic_bb_favorit, FavoritFragment.class);
        menuListEntity.setEnabled(privileges.contains("103"));
        menuListEntity.setLaunch_mode(MenuListEntity.DIALOG);

        menuPromo = new MenuListEntity(context.getString(R.string.app_promo), R.drawable.ic_promo_sale, R.drawable.ic_menu_promo, PromoActivity.class);
        menuPromo.setEnabled(privileges.contains("103"));
        menuPromo.setVariableName("MENU_PROMO");

        bundle = new Bundle();
        // The ebook and guide entries share DownloadActivity and differ only in the tool:type:tag
        // integer, which is read from resources. pathSelector reaches them through the help area's
        // "ebook" and "panduan_bisnis" submenus.
        bundle.putInt("tool:type:tag", context.getResources().getInteger(R.integer.download_type_ebook));
        menuEbook = new MenuListEntity(context.getString(R.string.app_promosi_ebook), R.drawable.ic_bb_download_ebook, DownloadActivity.class);
        menuEbook.setBundle(bundle);
        menuEbook.setEnabled(true);
        menuEbook.setVariableName("MENU_DL_EBOOK");

        bundle = new Bundle();
        bundle.putInt("tool:type:tag", context.getResources().getInteger(R.integer.download_type_panduan));
        menuGuide = new MenuListEntity(context.getString(R.string.app_promosi_panduan), R.drawable.ic_bb_download_panduan, DownloadActivity.class);
        menuGuide.setBundle(bundle);
        menuGuide.setEnabled(true);
        menuGuide.setVariableName("MENU_DL_PANDUAN");

        menuCustomerId = new MenuListEntity(context.getString(R.string.app_list_idpel), R.drawable.ic_bb_download_panduan, SelfNumberActivity.class);
        menuCustomerId.setEnabled(true);
        menuCustomerId.setVariableName("MENU_IDPEL");

        // Each report entry carries its own report:mode:tag byte: 2 here, then 1, 4, 3 and 5
        // below. For the bonus report, pathSelector also passes this bundle on through
        // activityBundle.
        bundle = new Bundle();
        bundle.putByte("report:mode:tag", (byte) 2);
        menuTrxReport = new MenuListEntity(context.getString(R.string.app_trx_report), R.drawable.ic_bb_laporan_transaksi, TransactionReportActivity.class);
        menuTrxReport.setBundle(bundle);
        menuTrxReport.setEnabled(privileges.contains("103"));
        menuTrxReport.setVariableName("MENU_LAPORAN_TRANSAKSI");

        bundle = new Bundle();
        bundle.putByte("report:mode:tag", (byte) 1);
        menuBalanceReport = new MenuListEntity(context.getString(R.string.app_balance_report), R.drawable.ic_bb_laporan_mutasi, BalanceReportActivity.class);
        menuBalanceReport.setBundle(bundle);
        menuBalanceReport.setEnabled(privileges.contains("103"));
        menuBalanceReport.setVariableName("MENU_LAPORAN_SALDO");

        bundle = new Bundle();
        bundle.putByte("report:mode:tag", (byte) 4);
        menuBonusReport = new MenuListEntity(context.getString(R.string.app_bonus_report), R.drawable.ic_bb_laporan_komisi_afiliasi, ReportingActivity.class);
        menuBonusReport.setBundle(bundle);
        menuBonusReport.setEnabled(privileges.contains("103"));
        menuBonusReport.setVariableName("MENU_LAPORAN_BONUS");

        bundle = new Bundle();
        bundle.putByte("report:mode:tag", (byte) 3);
        menuCashbackReport = new MenuListEntity(context.getString(R.string.app_cashback_report), R.drawable.ic_bb_laporan_cashback, CashbackReportActivity.class);
        menuCashbackReport.setBundle(bundle);
        menuCashbackReport.setIs_new(true);
        menuCashbackReport.setEnabled(privileges.contains("103"));
        menuCashbackReport.setVariableName("MENU_LAPORAN_CASHBACK");

        bundle = new Bundle();
        bundle.putByte("report:mode:tag", (byte) 5);
        menuTransferReport = new MenuListEntity(context.getString(R.string.app_transfer_receive_report), R.drawable.ic_bb_transfer_id, TransferReportActivity.class);
        menuTransferReport.setBundle(bundle);
        // The transfer report is gated by 3011, the same privilege as the cash transfer entry,
        // while the other reports are gated by 103.
        menuTransferReport.setEnabled(privileges.contains("3011"));
        menuTransferReport.setVariableName("MENU_LAPORAN_TRANSFER");

        menuMailComplaint = new MenuListEntity(context.getString(R.string.app_mail_complaint), R.drawable.ic_bb_pesan_komplain, ComplaintActivity.class);
        menuMailComplaint.setEnabled(privileges.contains("1020"));
        menuMailComplaint.setVariableName("MENU_MAIL_COMPLAINT");

        menuMailNotification = new MenuListEntity(context.getString(R.string.app_mail_notification), R.drawable.ic_bb_pesan_notifikasi, NotificationActivity.class);
        menuMailNotification.setEnabled(privileges.contains("1020"));
        menuMailNotification.setVariableName("MENU_MAIL_NOTIFICATION");

        menuPlaneBooking = new MenuListEntity(context.getString(R.string.app_search_pesawat), R.drawable.ic_bb_daftar_booking, PlaneListBookedActivity.class);
        menuPlaneBooking.setEnabled(privileges.contains("4019"));
        menuPlaneBooking.setVariableName("MENU_KODE_BOOKING_PESAWAT");

        menuPlaneRefund = new MenuListEntity(context.getString(R.string.app_refund_status), R.drawable.ic_bb_status_refund, RefundListActivity.class);
        menuPlaneRefund.setEnabled(privileges.contains("4019"));
        menuPlaneRefund.setVariableName("MENU_TIKET_PESAWAT_REFUND");

        menuAbout = new MenuListEntity(context.getString(R.string.app_contact_us), R.drawable.ic_bb_contact_us, AboutActivity.class);
        menuAbout.setEnabled(true);
        menuAbout.setVariableName("MENU_ABOUT");

        menuLiveChat = new MenuListEntity(context.getString(R.string.app_complain), R.drawable.ic_bb_contact_us, LiveChatActivity.class);
        menuLiveChat.setVariableName("MENU_LIVECHAT");
        menuLiveChat.setEnabled(true);

        bundle = new Bundle();
        // The two commission entries share CommissionListActivity and differ only in their
        // commission:mode:tag byte.
        bundle.putByte("commission:mode:tag", (byte) 2);
        menuCommissionTrx = new MenuListEntity(context.getString(R.string.app_trx_commission),
                R.drawable.ic_bb_trx_commission, CommissionListActivity.class);
        menuCommissionTrx.setBundle(bundle);
        menuCommissionTrx.setEnabled(true);
        menuCommissionTrx.setVariableName("MENU_LIST_CASHBACK_TRX");

        bundle = new Bundle();
        bundle.putByte("commission:mode:tag", (byte) 1);
        menuAffiliateCommission = new MenuListEntity(context.getString(R.string.app_affiliate_commission),
                R.drawable.ic_bb_affiliate_commission, CommissionListActivity.class);
        menuAffiliateCommission.setBundle(bundle);
        menuAffiliateCommission.setEnabled(true);
        menuAffiliateCommission.setVariableName("MENU_LIST_AFFILIATE_COMMISSION");

        menuTextTrx = new MenuListEntity(context.getString(R.string.app_text_trx), R.drawable.ic_bb_text_trx, TextTrxActivity.class);
        menuTextTrx.setEnabled(true);
        menuTextTrx.setVariableName("MENU_LIST_TEXT_TRX");

        menuPulsaGamePrice = new MenuListEntity(context.getString(R.string.app_pulsa_game_price), R.drawable.ic_bb_pulsa_game_price, PulsaGamePriceActivity.class);
        menuPulsaGamePrice.setEnabled(true);
        menuPulsaGamePrice.setVariableName("MENU_LIST_PULSA_GAME");

        menuStreaming = new MenuListEntity(context.getString(R.string.app_streaming),R.drawable.ic_bb_game, R.drawable.ic_game, StreamingActivity.class);
        menuStreaming.setEnabled(privileges.contains("4022"));
        // From here on, entries that can be favourites follow one order: create the entry, set
        // enabled, build the favourite key, then register it in menuByFavoritKey. The key must be
        // built after the field is assigned, because buildFavoritKey compares the entry against
        // the fields. The local alias is the same object as the field.
        MenuListEntity streamingActivity = menuStreaming;
        streamingActivity.setFavoritKey(buildFavoritKey(merchantId, streamingActivity));
        menuStreaming.setVariableName("MENU_UBP_STREAMING");
        menuByFavoritKey.put(menuStreaming.getFavoritKey(), menuStreaming);

        menuPrintTest = new MenuListEntity(context.getString(R.string.app_print), R.drawable.ic_print_black_24dp, R.drawable.ic_fi_print_bt, PrintingTestActivity.class);
        menuPrintTest.setEnabled(true);
        menuPrintTest.setVariableName("MENU_EXP_PRINTING");

        // Rating opens the Play Store listing for this app's own package name, so each build
        // variant points at its own listing.
        menuRating = new MenuListEntity(context.getString(R.string.app_rating), R.drawable.bb_star, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        menuRating.setEnabled(true);
        menuRating.setVariableName("MENU_RATING");

        menuLogout = new MenuListEntity(context.getString(R.string.summary_account_log_out),R.drawable.ic_power_settings_new_white_24dp, Affinity.class);
        menuLogout.setEnabled(privileges.contains("103"));
        menuLogout.setVariableName("MENU_LOG_OUT");

        menuLock = new MenuListEntity(context.getString(R.string.summary_account_lock),R.drawable.ic_lock_open_white_24dp, LockActivity.class);
        menuLock.setEnabled(privileges.contains("103"));
        menuLock.setVariableName("MENU_LOCK");

        // This entry and the e-commerce one are built with another app's package name instead of
        // an activity class, and the launch modes tell the entity how to open them.
        menuMerchantQris = new MenuListEntity(context.getString(R.string.app_merchant_qris), R.drawable.ic_add_new_qr, "id.co.speedcash.merchant");
        menuMerchantQris.setLaunch_mode(MenuListEntity.OPEN_PLAY_STORE);
        menuMerchantQris.setLaunch_mode(MenuListEntity.OPEN_PACKAGE_ANOTHER_APP);
        menuMerchantQris.setEnabled(true);
        menuMerchantQris.setVariableName("MENU_MERCHANT_QRIS");

        menuEcommerce = new MenuListEntity(context.getString(R.string.app_merchant_qris), R.drawable.ic_add_new_qr, "com.bm.sc.localcommerce");
        menuEcommerce.setLaunch_mode(MenuListEntity.OPEN_PLAY_STORE);
        menuEcommerce.setEnabled(true);
        menuEcommerce.setVariableName("MENU_ECOMMERCE");

        // Auto payment is gated by 1022. Its favourite key uses AutoDebitActivity, the class saved
        // favourites are matched against.
        menuAutoPayment = new MenuListEntity(context.getString(R.string.auto_payment), R.drawable.ic_bb_autodebit, R.drawable.ic_auto_bayar, AutoDebitActivity.class);
        menuAutoPayment.setEnabled(privileges.contains("1022"));
        MenuListEntity autoDebitActivity = menuAutoPayment;
        autoDebitActivity.setFavoritKey(buildFavoritKey(merchantId, autoDebitActivity));
        menuByFavoritKey.put(menuAutoPayment.getFavoritKey(), menuAutoPayment);
        menuAutoPayment.setVariableName("MENU_AUTOBAYAR");

        menuMailMember = new MenuListEntity(context.getString(R.string.app_mail_member), R.drawable.ic_bb_pesan_member, R.drawable.bb_mailbox, BroadcastActivity.class);
        menuMailMember.setEnabled(privileges.contains("1020"));
        MenuListEntity detMailMemberActivity = menuMailMember;
        detMailMemberActivity.setFavoritKey(buildFavoritKey(merchantId, detMailMemberActivity));
        menuByFavoritKey.put(menuMailMember.getFavoritKey(), menuMailMember);
        menuMailMember.setVariableName("MENU_MAIL_MEMBER");

        // menuPulsa and menuPulsaData both open PulsaActivity and differ by mode:tag. Their
        // favourite keys differ only because buildFavoritKey adds :DATA to the data entry once
        // menuPulsaData holds it.
        bundle = new Bundle();
        bundle.putInt("mode:tag", R.id.menu_item_pulsa_reg);
        menuPulsa = new MenuListEntity(context.getString(R.string.app_pulsa_dan_data), R.drawable.ic_bb_pulsa, R.drawable.ic_pulsa, PulsaActivity.class);
        menuPulsa.setEnabled(privileges.contains("4022"));
        menuPulsa.setBundle(bundle);
        MenuListEntity menuPulsaActivity = menuPulsa;
        menuPulsaActivity.setFavoritKey(buildFavoritKey(merchantId, menuPulsaActivity));
        menuByFavoritKey.put(menuPulsa.getFavoritKey(), menuPulsa);
        menuPulsa.setVariableName("MENU_UBP_PULSA");

        bundle = new Bundle();
        bundle.putInt("mode:tag", R.id.menu_item_pulsa_data);
        menuPulsaData = new MenuListEntity(context.getString(R.string.app_pulsa_data), R.drawable.ic_bb_pulsa_data, R.drawable.bb_ubp_pulsa_data, PulsaActivity.class);
        menuPulsaData.setBundle(bundle);
        menuPulsaData.setEnabled(privileges.contains("4022"));
        MenuListEntity menuPulsaDataActivity = menuPulsaData;
        menuPulsaDataActivity.setFavoritKey(buildFavoritKey(merchantId, menuPulsaDataActivity));
        menuByFavoritKey.put(menuPulsaData.getFavoritKey(), menuPulsaData);
        menuPulsaData.setVariableName("MENU_UBP_PULSA_DATA");

        // The data package entry uses PaketDataActivity. It is what pathSelector's "pulsa_data"
        // opens and what rows named MENU_UBP_PAKET_DATA control.
        menuDataPackage = new MenuListEntity(context.getString(R.string.app_pulsa_data), R.drawable.ic_bb_pulsa_data, R.drawable.bb_ubp_pulsa_data, PaketDataActivity.class);
        menuDataPackage.setEnabled(privileges.contains("4022"));
        MenuListEntity menuDataPackageActivity = menuDataPackage;
        menuDataPackageActivity.setFavoritKey(buildFavoritKey(merchantId, menuDataPackageActivity));
        menuDataPackage.setVariableName("MENU_UBP_PAKET_DATA");
        menuByFavoritKey.put(menuDataPackage.getFavoritKey(), menuDataPackage);

        menuGame = new MenuListEntity(context.getString(R.string.app_game), R.drawable.ic_bb_game,R.drawable.ic_game, GameActivity.class);
        menuGame.setEnabled(privileges.contains("4022"));
        MenuListEntity menuGameActivity = menuGame;
        menuGameActivity.setFavoritKey(buildFavoritKey(merchantId, menuGameActivity));
        menuByFavoritKey.put(menuGame.getFavoritKey(), menuGame);
        menuGame.setVariableName("MENU_UBP_GAME");

        bundle = new Bundle();
        bundle.putString("group:produk", "topup");
        // The topup key is built before the bundle is set. The key depends only on the merchant
        // id, the class and the :TOPUP suffix, so the bundle does not affect it.
        menuTopup = new MenuListEntity(context.getString(R.string.app_topup), R.drawable.ic_payment_method,R.drawable.ic_emoney, EmoneyActivity.class);
        menuTopup.setEnabled(privileges.contains("4022"));
        MenuListEntity menuTopupActivity = menuTopup;
        menuTopupActivity.setFavoritKey(buildFavoritKey(merchantId, menuTopupActivity));
        menuTopup.setBundle(bundle);
        menuByFavoritKey.put(menuTopup.getFavoritKey(), menuTopup);
        menuTopup.setVariableName("MENU_UBP_TOPUP");

        menuPln = new MenuListEntity(context.getString(R.string.app_pln), R.drawable.ic_bb_pln, R.drawable.ic_pln, PLNActivity.class);
        menuPln.setEnabled(privileges.contains("4039"));
        MenuListEntity menuPlnActivity = menuPln;
        menuPlnActivity.setFavoritKey(buildFavoritKey(merchantId, menuPlnActivity));
        menuByFavoritKey.put(menuPln.getFavoritKey(), menuPln);
        menuPln.setVariableName("MENU_UBP_PLN");

        menuPdam = new MenuListEntity(context.getString(R.string.app_pdam), R.drawable.ic_bb_pdam, R.drawable.ic_pdam, PDAMActivity.class);
        menuPdam.setEnabled(privileges.contains("4011"));
        MenuListEntity menuPdamActivity = menuPdam;
        menuPdamActivity.setFavoritKey(buildFavoritKey(merchantId, menuPdamActivity));
        menuByFavoritKey.put(menuPdam.getFavoritKey(), menuPdam);
        menuPdam.setVariableName("MENU_UBP_PDAM");

        menuGas = new MenuListEntity(context.getString(R.string.app_gas), R.drawable.bb_gas,R.drawable.ic_gas, GASActivity.class);
        menuGas.setEnabled(privileges.contains("103"));
        MenuListEntity menuGasActivity = menuGas;
        menuGasActivity.setFavoritKey(buildFavoritKey(merchantId, menuGasActivity));
        menuByFavoritKey.put(menuGas.getFavoritKey(), menuGas);
        menuGas.setVariableName("MENU_UBP_GAS");

        menuPostpaid = new MenuListEntity(context.getString(R.string.app_hppasca), R.drawable.ic_bb_pasca, R.drawable.ic_pascabayar, HPPascaActivity.class);
        menuPostpaid.setEnabled(privileges.contains("4027"));
        MenuListEntity menuPostpaidActivity = menuPostpaid;
        menuPostpaidActivity.setFavoritKey(buildFavoritKey(merchantId, menuPostpaidActivity));
        menuByFavoritKey.put(menuPostpaid.getFavoritKey(), menuPostpaid);
        menuPostpaid.setVariableName("MENU_UBP_PASCA");

        bundle = new Bundle();
        bundle.putString("menu:tag", "SPEEDY");
        menuSpeedy = new MenuListEntity(context.getString(R.string.app_telkom), R.drawable.ic_bb_speedy, R.drawable.ic_telkom, TelkomActivity.class);
        menuSpeedy.setBundle(bundle);
        // Telkom is enabled by either of two privileges; both must be absent for the entry to be
        // disabled.
        menuSpeedy.setEnabled(privileges.contains("4025") || privileges.contains("4023"));
        MenuListEntity menuSpeedyActivity = menuSpeedy;
        menuSpeedyActivity.setFavoritKey(buildFavoritKey(merchantId, menuSpeedyActivity));
        menuByFavoritKey.put(menuSpeedy.getFavoritKey(), menuSpeedy);
        menuSpeedy.setVariableName("MENU_UBP_SPEEDY");

        menuFinance = new MenuListEntity(context.getString(R.string.app_finance), R.drawable.ic_bb_cicilan, R.drawable.ic_cicilan, FinanceActivity.class);
        menuFinance.setEnabled(privileges.contains("4007"));
        MenuListEntity menuFinanceActivity = menuFinance;
        menuFinanceActivity.setFavoritKey(buildFavoritKey(merchantId, menuFinanceActivity));
        menuByFavoritKey.put(menuFinance.getFavoritKey(), menuFinance);
        menuFinance.setVariableName("MENU_UBP_FINANCE");

        menuCreditCard = new MenuListEntity(context.getString(R.string.app_cc), R.drawable.ic_bb_kartu_kredit, R.drawable.ic_kartukredit,CCActivity.class);
        menuCreditCard.setEnabled(privileges.contains("4005"));
        MenuListEntity menuCreditCardActivity = menuCreditCard;
        menuCreditCardActivity.setFavoritKey(buildFavoritKey(merchantId, menuCreditCardActivity));
        menuByFavoritKey.put(menuCreditCard.getFavoritKey(), menuCreditCard);
        menuCreditCard.setVariableName("MENU_UBP_CC");

        menuTv = new MenuListEntity(context.getString(R.string.app_tv), R.drawable.ic_bb_tv_kabel, R.drawable.ic_tv, TVActivity.class);
        menuTv.setEnabled(privileges.contains("4029"));
        MenuListEntity menuTvActivity = menuTv;
        menuTvActivity.setFavoritKey(buildFavoritKey(merchantId, menuTvActivity));
        menuByFavoritKey.put(menuTv.getFavoritKey(), menuTv);
        menuTv.setVariableName("MENU_UBP_TV");

        // General insurance starts with an empty selected product, while the BPJS entry below
        // preselects ASRBPJSKS in the same AsuransiActivity. The :ASRBPJSKS suffix keeps their
        // favourite keys apart, and getFavoritKey picks between them by product code.
        bundle = new Bundle();
        bundle.putString("selected:product:key", "");
        menuInsurance = new MenuListEntity(context.getString(R.string.app_asuransi), R.drawable.ic_bb_asuransi, R.drawable.ic_asuransi, AsuransiActivity.class);
        menuInsurance.setBundle(bundle);
        menuInsurance.setEnabled(privileges.contains("4009"));
        MenuListEntity menuInsuranceActivity = menuInsurance;
        menuInsuranceActivity.setFavoritKey(buildFavoritKey(merchantId, menuInsuranceActivity));
        menuByFavoritKey.put(menuInsurance.getFavoritKey(), menuInsurance);
        menuInsurance.setVariableName("MENU_UBP_ASURANSI");

        bundle = new Bundle();
        bundle.putString("selected:product:key", "ASRBPJSKS");
        menuBpjsKs = new MenuListEntity(context.getString(R.string.app_bpjsks_short), R.drawable.ic_bb_bpjsks,R.drawable.ic_bpjs, AsuransiActivity.class);
        menuBpjsKs.setBundle(bundle);
        menuBpjsKs.setEnabled(privileges.contains("4046"));
        MenuListEntity menuBpjsKsActivity = menuBpjsKs;
        menuBpjsKsActivity.setFavoritKey(buildFavoritKey(merchantId, menuBpjsKsActivity));
        menuByFavoritKey.put(menuBpjsKs.getFavoritKey(), menuBpjsKs);
        menuBpjsKs.setVariableName("MENU_UBP_BPJSKS");

        // The activity class depends on Variant.isSantriPay(), and the favourite key includes that
        // class, so favourites saved under one variant do not resolve under the other.
        if(Variant.isSantriPay()){
            menuZakat = new MenuListEntity(context.getString(R.string.app_zakat), R.drawable.ic_bb_zakat, R.drawable.ic_zakat, GdPeduliActivity.class);
        } else {
            menuZakat = new MenuListEntity(context.getString(R.string.app_zakat), R.drawable.ic_bb_zakat, R.drawable.ic_zakat, ZakatActivity.class);
        }
        menuZakat.setEnabled(privileges.contains("4048"));
        MenuListEntity menuZakatActivity = menuZakat;
        menuZakatActivity.setFavoritKey(buildFavoritKey(merchantId, menuZakatActivity));
        menuByFavoritKey.put(menuZakat.getFavoritKey(), menuZakat);
        menuZakat.setVariableName("MENU_UBP_ZAKAT");

        menuProperty = new MenuListEntity(context.getString(R.string.app_property), R.drawable.ic_bb_property, R.drawable.ic_box, RusunawaActivity.class);
        menuProperty.setEnabled(true);
        MenuListEntity menuPropertyActivity = menuProperty;
        menuPropertyActivity.setFavoritKey(buildFavoritKey(merchantId, menuPropertyActivity));
        menuByFavoritKey.put(menuProperty.getFavoritKey(), menuProperty);
        menuProperty.setVariableName("MENU_UBP_PROPERTY");

        menuVehicleTax = new MenuListEntity(context.getString(R.string.app_pkb), R.drawable.ic_bb_pkb, R.drawable.ic_pajak_kendaraan, PKBActivity.class);
        // Vehicle tax needs the exact token 401982. The home grid fallback later enables it
        // regardless.
        menuVehicleTax.setEnabled(privileges.contains("401982"));
        MenuListEntity menuPKBActivity = menuVehicleTax;
        menuPKBActivity.setFavoritKey(buildFavoritKey(merchantId, menuPKBActivity));
        menuByFavoritKey.put(menuVehicleTax.getFavoritKey(), menuVehicleTax);
        menuVehicleTax.setVariableName("MENU_UBP_PKB");

        menuLandTax = new MenuListEntity(context.getString(R.string.app_pbb), R.drawable.ic_skyline, R.drawable.ic_pbb, PBBActivity.class);
        menuLandTax.setEnabled(true);
        MenuListEntity menuPBBActivity = menuLandTax;
        menuPBBActivity.setFavoritKey(buildFavoritKey(merchantId, menuPBBActivity));
        menuByFavoritKey.put(menuLandTax.getFavoritKey(), menuLandTax);
        menuLandTax.setVariableName("MENU_UBP_PBB");

        // The five state-tax entries share PajakNegaraActivity and differ by TYPE_MPN and the
        // texts in their bundles. Their favourite keys get no suffix, so all five are built from
        // the same merchant id and class, and each put under that key replaces the previous one.
        bundle = new Bundle();
        bundle.putString("TYPE_MPN", "MPN");
        bundle.putString("LABEL", context.getString(R.string.pajak_negara_billingid_label_1));
        bundle.putString("HINT", context.getString(R.string.pajak_negara_billingid_hint_1));
        bundle.putString("TITTLE", context.getString(R.string.app_pajak_negara));
        bundle.putString("STRUK_LABEL", context.getString(R.string.title_struk_mpn));
        menuStateTax = new MenuListEntity(context.getString(R.string.app_pajak_negara), R.drawable.ic_skyline, R.drawable.ic_penerimaan_pajak_negara, PajakNegaraActivity.class);
        menuStateTax.setEnabled(true);
        menuStateTax.setBundle(bundle);
        MenuListEntity menuStateTaxActivity = menuStateTax;
        menuStateTaxActivity.setFavoritKey(buildFavoritKey(merchantId, menuStateTaxActivity));
        menuStateTax.setVariableName("MENU_UBP_PAJAK_NEGARA");
        menuByFavoritKey.put(menuStateTax.getFavoritKey(), menuStateTax);

        bundle = new Bundle();
        bundle.putString("TYPE_MPN", "KUA");
        bundle.putString("LABEL", context.getString(R.string.pajak_negara_billingid_label_1));
        bundle.putString("HINT", context.getString(R.string.pajak_negara_billingid_hint_1));
        bundle.putString("TITTLE", context.getString(R.string.app_pajak_negara_kua));
        bundle.putString("STRUK_LABEL", context.getString(R.string.title_struk_kua));
        menuStateTaxKua = new MenuListEntity(context.getString(R.string.app_pajak_negara_kua), R.drawable.ic_skyline, R.drawable.ic_penerimaan_pajak_negara, PajakNegaraActivity.class);
        menuStateTaxKua.setEnabled(true);
        menuStateTaxKua.setBundle(bundle);
        MenuListEntity menuStateTaxKuaActivity = menuStateTaxKua;
        menuStateTaxKuaActivity.setFavoritKey(buildFavoritKey(merchantId, menuStateTaxKuaActivity));
        menuStateTaxKua.setVariableName("MENU_UBP_PAJAK_NEGARA_KUA");
        menuByFavoritKey.put(menuStateTaxKua.getFavoritKey(), menuStateTaxKua);

        bundle = new Bundle();
        bundle.putString("TYPE_MPN", "E_TILANG");
        bundle.putString("LABEL", context.getString(R.string.pajak_negara_billingid_label_1));
        bundle.putString("HINT", context.getString(R.string.pajak_negara_billingid_hint_1));
        bundle.putString("TITTLE", context.getString(R.string.app_pajak_negara_e_tilang));
        bundle.putString("STRUK_LABEL", context.getString(R.string.title_struk_etilang));
        menuStateTaxEtilang = new MenuListEntity(context.getString(R.string.app_pajak_negara_e_tilang), R.drawable.ic_skyline, R.drawable.ic_penerimaan_pajak_negara, PajakNegaraActivity.class);
        menuStateTaxEtilang.setEnabled(true);
        menuStateTaxEtilang.setBundle(bundle);
        MenuListEntity menuStateTaxEtilangActivity = menuStateTaxEtilang;
        menuStateTaxEtilangActivity.setFavoritKey(buildFavoritKey(merchantId, menuStateTaxEtilangActivity));
        menuStateTaxEtilang.setVariableName("MENU_UBP_PAJAK_NEGARA_E_TILANG");
        menuByFavoritKey.put(menuStateTaxEtilang.getFavoritKey(), menuStateTaxEtilang);

        bundle = new Bundle();
        bundle.putString("TYPE_MPN", "SPT");
        bundle.putString("LABEL", context.getString(R.string.pajak_negara_billingid_label_1));
        bundle.putString("HINT", context.getString(R.string.pajak_negara_billingid_hint_1));
        bundle.putString("TITTLE", context.getString(R.string.app_pajak_negara_spt));
        bundle.putString("STRUK_LABEL", context.getString(R.string.title_struk_spt));
        menuStateTaxSpt = new MenuListEntity(context.getString(R.string.app_pajak_negara_spt), R.drawable.ic_skyline, R.drawable.ic_penerimaan_pajak_negara, PajakNegaraActivity.class);
        menuStateTaxSpt.setEnabled(true);
        menuStateTaxSpt.setBundle(bundle);
        MenuListEntity menuStateTaxSptActivity = menuStateTaxSpt;
        menuStateTaxSptActivity.setFavoritKey(buildFavoritKey(merchantId, menuStateTaxSptActivity));
        menuStateTaxSpt.setVariableName("MENU_UBP_PAJAK_NEGARA_SPT");
        menuByFavoritKey.put(menuStateTaxSpt.getFavoritKey(), menuStateTaxSpt);

        bundle = new Bundle();
        bundle.putString("TYPE_MPN", "PASPOR");
        bundle.putString("LABEL", context.getString(R.string.pajak_negara_billingid_label_1));
        bundle.putString("HINT", context.getString(R.string.pajak_negara_billingid_hint_1));
        bundle.putString("TITTLE", context.getString(R.string.app_pajak_negara_paspor));
        bundle.putString("STRUK_LABEL", context.getString(R.string.title_struk_paspor));
        menuStateTaxPassport = new MenuListEntity(context.getString(R.string.app_pajak_negara_paspor), R.drawable.ic_skyline, R.drawable.ic_penerimaan_pajak_negara, PajakNegaraActivity.class);
        menuStateTaxPassport.setEnabled(true);
        menuStateTaxPassport.setBundle(bundle);
        MenuListEntity menuStateTaxPassportActivity = menuStateTaxPassport;
        menuStateTaxPassportActivity.setFavoritKey(buildFavoritKey(merchantId, menuStateTaxPassportActivity));
        menuStateTaxPassport.setVariableName("MENU_UBP_PAJAK_NEGARA_PASPOR");
        menuByFavoritKey.put(menuStateTaxPassport.getFavoritKey(), menuStateTaxPassport);

        // menuTrain opens TrainActivity with is:railink false; the Railink entry below opens
        // KeretaActivity with it set to true. Both are gated by privilege 4003.
        bundle = new Bundle();
        bundle.putBoolean("is:railink", false);

        menuTrain = new MenuListEntity(context.getString(R.string.app_kereta), R.drawable.ic_bb_kereta, R.drawable.ic_kereta, TrainActivity.class);
        menuTrain.setEnabled(privileges.contains("4003"));
        menuTrain.setBundle(bundle);
        MenuListEntity keretaActivity = menuTrain;
        keretaActivity.setFavoritKey(buildFavoritKey(merchantId, keretaActivity));
        menuByFavoritKey.put(menuTrain.getFavoritKey(), menuTrain);
        menuTrain.setVariableName("MENU_TIKET_KAI");

        bundle = new Bundle();
        bundle.putBoolean("is:railink", true);
        menuRailink = new MenuListEntity(context.getString(R.string.app_railink), R.drawable.ic_bb_railink, R.drawable.bb_tiket_railink, KeretaActivity.class);
        menuRailink.setEnabled(privileges.contains("4003"));
        menuRailink.setBundle(bundle);
        MenuListEntity menuRailinkActivity = menuRailink;
        menuRailinkActivity.setFavoritKey(buildFavoritKey(merchantId, menuRailinkActivity));
        menuByFavoritKey.put(menuRailink.getFavoritKey(), menuRailink);
        menuRailink.setVariableName("MENU_TIKET_RAILINK");

        menuPlane = new MenuListEntity(context.getString(R.string.app_pesawat), R.drawable.ic_bb_pesawat, R.drawable.ic_pesawat, PlaneActivity.class);
        menuPlane.setEnabled(privileges.contains("4019"));
        MenuListEntity pesawatActivity = menuPlane;
        pesawatActivity.setFavoritKey(buildFavoritKey(merchantId, pesawatActivity));
        menuByFavoritKey.put(menuPlane.getFavoritKey(), menuPlane);
        menuPlane.setVariableName("MENU_TIKET_PESAWAT");

        // The deposit entry is the one needRenew checks to see whether this method has run, and
        // getListFavorit puts it first in every favourite list.
        menuDeposit = new MenuListEntity(context.getString(R.string.app_deposit), R.drawable.ic_bb_deposit, R.drawable.bb_cash_deposit, DepositActivity.class);
        menuDeposit.setEnabled(privileges.contains("3003"));
        MenuListEntity depositActivity = menuDeposit;
        depositActivity.setFavoritKey(buildFavoritKey(merchantId, depositActivity));
        menuByFavoritKey.put(menuDeposit.getFavoritKey(), menuDeposit);
        menuDeposit.setVariableName("MENU_CASH_DEPOSIT");

        menuScti = new MenuListEntity(context.getString(R.string.app_scti_trf), R.drawable.ic_bb_tarik_bank, R.drawable.ic_trfmember, TransferActivity.class);
        menuScti.setEnabled(privileges.contains("103"));
        MenuListEntity sctiActivity = menuScti;
        sctiActivity.setFavoritKey(buildFavoritKey(merchantId, sctiActivity));
        menuByFavoritKey.put(menuScti.getFavoritKey(), menuScti);
        menuScti.setVariableName("MENU_SCTI");

        bundle = new Bundle();
        bundle.putString("group:all", "scti");
        bundle.putString("type:all", "menus");
        menuCashTransfer = new MenuListEntity(context.getString(R.string.app_scti), R.drawable.ic_bb_transfer_id, R.drawable.ic_trfmember, TransferWithdrawActivity.class);
        menuCashTransfer.setBundle(bundle);
        menuCashTransfer.setEnabled(privileges.contains("3011"));
        MenuListEntity cashTransferActivity = menuCashTransfer;
        cashTransferActivity.setFavoritKey(buildFavoritKey(merchantId, cashTransferActivity));
        menuByFavoritKey.put(menuCashTransfer.getFavoritKey(), menuCashTransfer);
        menuCashTransfer.setVariableName("MENU_CASH_TRANSFER");

        // Cash out and transfer to bank get equal bundles and the same three-privilege rule but
        // open different activities. Neither is registered as a favourite.
        bundle = new Bundle();
        bundle.putString("group:all", "withdraw");
        bundle.putString("type:all", "menus");
        menuCashOut = new MenuListEntity(context.getString(R.string.app_withdrawal), R.drawable.ic_bb_tarik_bank, R.drawable.ic_transfer, TransferWithdrawActivity.class);
        menuCashOut.setBundle(bundle);
        menuCashOut.setEnabled(privileges.contains("3005") || privileges.contains("3027")
                || privileges.contains("3009"));
        menuCashOut.setVariableName("MENU_CASH_OUT");

        bundle = new Bundle();
        bundle.putString("group:all", "withdraw");
        bundle.putString("type:all", "menus");
        menuTransferToBank = new MenuListEntity(context.getString(R.string.app_withdrawal), R.drawable.ic_bb_tarik_bank, R.drawable.ic_transfer, TransferToBankActivity.class);
        menuTransferToBank.setBundle(bundle);
        menuTransferToBank.setEnabled(privileges.contains("3005") || privileges.contains("3027")
                || privileges.contains("3009"));
        menuTransferToBank.setVariableName("MENU_TRANSFER_TO_BANK");

        // This entry is built with an empty target string and is disabled, so it opens only if a
        // configuration row enables it.
        menuCashToCash = new MenuListEntity(context.getString(R.string.app_cash_to_cash), R.drawable.ic_bb_kirim_uang, R.drawable.bb_fundraising, "");
        menuCashToCash.setEnabled(false);
        menuCashToCash.setVariableName("MENU_CASH_TO_CASH");

        menuCashMisc = new MenuListEntity(context.getString(R.string.app_cash_misc), R.drawable.ic_bb_cash_misc, R.drawable.bb_cash_misc, CashMiscActivity.class);
        menuCashMisc.setEnabled(false);
        MenuListEntity menuCashMiscActivity = menuCashMisc;
        menuCashMiscActivity.setFavoritKey(buildFavoritKey(merchantId, menuCashMiscActivity));
        menuByFavoritKey.put(menuCashMisc.getFavoritKey(), menuCashMisc);
        menuCashMisc.setVariableName("MENU_CASH_MISC");

        menuListEntity = new MenuListEntity(context.getString(R.string.app_list_inquiry), R.drawable.ic_bb_tagihan_saya, R.drawable.ic_tagihan_menu, ListInquiryActivity.class);
        menuListEntity.setEnabled(true);

        menuGenerateQr = new MenuListEntity(context.getString(R.string.app_transfer_qr), R.drawable.ic_add_new_qr, R.drawable.ic_qris_transfer, QRGeneratorActivity.class);
        menuGenerateQr.setEnabled(true);
        menuGenerateQr.setVariableName("MENU_GENERATE_QR");

        menuScanQris = new MenuListEntity(context.getString(R.string.app_scan_qris), R.drawable.ic_add_new_qr, R.drawable.ic_scan_qris, NewQRScannerActivity.class);
        // Scan QRIS starts disabled and hidden. Only a configuration row applied by the home grid
        // or sidebar builder turns it on.
        menuScanQris.setEnabled(false);
        menuScanQris.setVisible(false);
        menuScanQris.setVariableName("MENU_SCAN_QRIS");

        menuCashWithdraw = new MenuListEntity(context.getString(R.string.app_cash_withdraw), R.drawable.ic_add_new_qr, R.drawable.ic_qris_transfer, CashWithdrawActivity.class);
        menuCashWithdraw.setEnabled(true);
        menuCashWithdraw.setVariableName("MENU_CASH_WITHDRAW");

        // An absent privacy policy URL becomes an empty string, which is used both as the entry's
        // target and as its url.
        String privacy_policy = Var.toString(new ConfigSession(context).retrieveMap("prop:conf:url", "privacy_policy"), "");
        menuPrivacyPolicy = new MenuListEntity(context.getString(R.string.action_pp), R.drawable.ic_tentangbebasbayar, R.drawable.ic_tentangbebasbayar, privacy_policy);
        menuPrivacyPolicy.setEnabled(true);
        menuPrivacyPolicy.setUrl(privacy_policy);
        menuPrivacyPolicy.setVariableName("MENU_KEBIJAKAN_PRIVASI");

        // The e-money balance entry tells CekSaldoEmoneyActivity it was opened from the home menu.
        // Unlike most favourite entries, its bundle is set after the key is registered, which does
        // not change the key.
        bundle = new Bundle();
        bundle.putBoolean("open_from_menu_home", true);
        menuEmoneyBalance = new MenuListEntity(context.getString(R.string.app_cek_saldo_emoney), R.drawable.ic_menu_update_etoll, R.drawable.ic_menu_update_etoll, CekSaldoEmoneyActivity.class);
        menuEmoneyBalance.setEnabled(privileges.contains("4022"));
        MenuListEntity menuEmoneyBalanceActivity = menuEmoneyBalance;
        menuEmoneyBalanceActivity.setFavoritKey(buildFavoritKey(merchantId, menuEmoneyBalanceActivity));
        menuEmoneyBalance.setVariableName("MENU_UBP_CEK_SALDO_E_MONEY");
        menuEmoneyBalance.setBundle(bundle);
        menuByFavoritKey.put(menuEmoneyBalance.getFavoritKey(), menuEmoneyBalance);

        menuSpp = new MenuListEntity(context.getString(R.string.app_property), R.drawable.ic_bb_property, R.drawable.ic_box, SppActivity.class);
        menuSpp.setEnabled(true);
        MenuListEntity menuSppActivity = menuSpp;
        menuSppActivity.setFavoritKey(buildFavoritKey(merchantId, menuSppActivity));
        menuByFavoritKey.put(menuSpp.getFavoritKey(), menuSpp);
        menuSpp.setVariableName("MENU_UBP_SPP");

    }

    /**
     * Replaces the cached rows with rows taken from a freshly fetched configuration map, so
     * getMenuConfigs returns them instead of reading ConfigSession. Nothing changes when the key
     * is absent or its value is null, and the previous cache stays. The value must be an ArrayList
     * of LinkedHashMap rows; any other type throws ClassCastException. The builders must run again
     * to apply the new rows to the entries.
     */
    public static void setMenuConfigurator(HashMap<String, Object> map, ConfigSession confSess) {
        if (map.containsKey("prop:conf:menu")) {
            ArrayList confMenus = (ArrayList) map.get("prop:conf:menu");
            if (confMenus != null) {
                menuConfigs = new ArrayList();
                for (Object item : confMenus) {
                    MenuConfigEntity menuConf = new MenuConfigEntity();
                    LinkedHashMap menu = (LinkedHashMap) item;

                    // Values are passed to Var.toString as objects, without the toString call that
                    // loadMenuConfigs makes. A missing field gets the same empty-string or null
                    // default as in that method.
                    if (menu.get("menu") != null)
                        menuConf.setMenu(Var.toString(menu.get("menu"), ""));
                    else
                        menuConf.setMenu("");

                    if (menu.get("icon") != null)
                        menuConf.setIcon(Var.toString(menu.get("icon"), ""));
                    else
                        menuConf.setIcon("");

                    if (menu.get("icon_menu_sidebar") != null)
                        menuConf.setIconMenuSidebar(Var.toString(menu.get("icon_menu_sidebar"), ""));
                    else
                        menuConf.setIconMenuSidebar("");

                    if (menu.get("label") != null)
                        menuConf.setLabel(Var.toString(menu.get("label"), ""));
                    else
                        menuConf.setLabel(null);

                    // A present flag is passed to Var.toBoolean with true as the second argument,
                    // whereas loadMenuConfigs passes false. An absent flag is false in both
                    // methods.
                    if (menu.get("visible") != null)
                        menuConf.setVisible(Var.toBoolean(menu.get("visible"), true));
                    else
                        menuConf.setVisible(false);

                    if (menu.get("enable") != null)
                        menuConf.setEnable(Var.toBoolean(menu.get("enable"), true));
                    else
                        menuConf.setEnable(false);

                    if (menu.get("menu_home") != null)
                        menuConf.setMenuHome(Var.toBoolean(menu.get("menu_home"), true));
                    else
                        menuConf.setMenuHome(false);

                    if (menu.get("menu_side_bar") != null)
                        menuConf.setMenuSideBar(Var.toBoolean(menu.get("menu_side_bar"), true));
                    else
                        menuConf.setMenuSideBar(false);

                    menuConfigs.add(menuConf);
                }
            }
        }
    }

    /**
     * Returns null until a "bpjsks" or bonus report lookup has run in pathSelector, and afterwards the last bundle
     * it set.
     */
    public static Bundle getActBundle() {
        return activityBundle;
    }

    /**
     * Returns true until renewMenu has assigned menuDeposit in this process. Static fields start
     * null again whenever the process is recreated, so this catches an app restored without its
     * earlier renew.
     */
    public static boolean needRenew() {
        return menuDeposit ==  null;
    }

}
