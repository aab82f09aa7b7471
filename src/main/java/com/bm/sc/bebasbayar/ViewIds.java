package com.bm.sc.bebasbayar;

/**
 * View ids used by name from this package's layouts; each is the id in R.
 */
public final class ViewIds {
    public static final int acib_back = R.id.acib_back;
    public static final int btn_create_qr = R.id.btn_create_qr;
    public static final int btn_validate_otp = R.id.btn_validate_otp;
    public static final int cb_nominal_bebas = R.id.cb_nominal_bebas;
    public static final int et_cashin_nominal = R.id.et_cashin_nominal;
    public static final int et_cashin_reff = R.id.et_cashin_reff;
    public static final int input_otp = R.id.input_otp;
    public static final int line_transfer_type = R.id.line_transfer_type;
    public static final int panel_nominal = R.id.panel_nominal;
    public static final int rv_qr_detail_transaction = R.id.rv_qr_detail_transaction;
    public static final int sms_button = R.id.sms_button;
    public static final int spinner_tcico_type = R.id.spinner_tcico_type;
    public static final int spinner_transfer_type = R.id.spinner_transfer_type;
    public static final int toolbar_help_container = R.id.toolbar_help_container;
    public static final int toolbar_title = R.id.toolbar_title;
    public static final int tv_label = R.id.tv_label;
    public static final int tv_qr_detail_nominal = R.id.tv_qr_detail_nominal;
    public static final int tv_qr_detail_status = R.id.tv_qr_detail_status;
    public static final int tv_timeline_cooldown = R.id.tv_timeline_cooldown;
    public static final int vg_cooldown = R.id.vg_cooldown;
    public static final int vg_resend_otp = R.id.vg_resend_otp;
    public static final int wa_button = R.id.wa_button;
}
