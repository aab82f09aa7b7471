/*
 * Names privilege and member-level codes, each held as a numeric string, and turns level codes
 * into display labels. The two label methods group the same four level codes, two per label, and
 * differ only in wording. getLimitedPrivilege returns a fixed, colon-delimited list of privilege
 * codes.
 */
package com.bm.sc.bebasbayar.setting;

public class Privilege {

	/**
	 * Holds the same "103" as PRIV_SHOPPING and LEVEL_PREMIUM, so a comparison by value cannot
	 * tell these three apart.
	 */
	public static final String PRIV_NONE 			= "103";

	public static final String PRIV_GPIN 			= "1001";
	public static final String PRIV_SALDO 			= "1003";
	public static final String PRIV_KOMISI 			= "1004";
	public static final String PRIV_DETAIL_ACCOUNT 	= "1005";
	public static final String PRIV_UPGRADE 		= "1006";
	public static final String PRIV_CUSTOM_UBP 		= "1007";
	public static final String PRIV_SECURITY_QUESTION 	= "1011";
	public static final String PRIV_IM 					= "1020";
	public static final String PRIV_PAYMENT_CALENDAR 	= "1022";

	public static final String PRIV_API 			= "3030";
	public static final String PRIV_COD 			= "3013";
	public static final String PRIV_DEPOSIT 		= "3003";
	public static final String PRIV_ESCROW 			= "3025";
	public static final String PRIV_LIQUID 			= "3009";
	public static final String PRIV_TRANSFER_INTERNAL = "3011";
	public static final String PRIV_TRANSFER_BANK 	= "3027";
	public static final String PRIV_PLUGIN 			= "3029";
	public static final String PRIV_PRODUCT 		= "3031";
	public static final String PRIV_WITHDRAW_BANK 	= "3005";


	public static final String PRIV_CC 				= "4005";
	public static final String PRIV_MISC			= "4051";
	public static final String PRIV_FINANCE 		= "4007";
	public static final String PRIV_BPJS 			= "4046";
	public static final String PRIV_ASURANSI 		= "4009";
	public static final String PRIV_PDAM 			= "4011";
	public static final String PRIV_PLN 			= "4039";
	public static final String PRIV_PLNNON 			= "4013";
	public static final String PRIV_PLNPASCA 		= "4015";
	public static final String PRIV_PLNPRA 			= "4017";
	public static final String PRIV_PESAWAT 		= "4019";
	public static final String PRIV_HOTEL 			= "9999";
	public static final String PRIV_PULSA 			= "4022";
	public static final String PRIV_TELEPON 		= "4023";
	public static final String PRIV_SPEEDY 			= "4025";
	public static final String PRIV_PASCA 			= "4027";
	public static final String PRIV_TV 				= "4029";
	public static final String PRIV_ZAKAT 			= "4048";
	public static final String PRIV_KAI 			= "4003";
	public static final String PRIV_PKB 			= "401982";
	public static final String PRIV_EKSPEDISI 		= "1016";
	public static final String PRIV_SHOPPING 		= "103";
	public static final String PRIV_SETTING_PEMBAYARAN = "4044";


	public static final String PRIV_TESTIMONI		= "1017";
	public static final String PRIV_DOWNLINE 		= "1009";

	public static final String PRIV_CTC 			= "3019";
	public static final String PRIV_VOUCHER 		= "6001";
	public static final String PRIV_PANDUAN 		= "6003";
	public static final String PRIV_CHK_ID_MEMBER 	= "6002";
	public static final String PRIV_BOOK 			= "6004";
	public static final String PRIV_SEMINAR 		= "6005";
	public static final String PRIV_PAY_VOUCHER		= "6006";
	public static final String PRIV_SHOW_AFFILIATE	= "7005";
	public static final String PRIV_BTPRINT			= "7001";

	/**
	 * The level codes used by both label methods. LEVEL_UNKNOWN matches neither group and gets
	 * "Unknown".
	 */
	public static final String LEVEL_STANDARD 		= "102";
	public static final String LEVEL_PREMIUM  		= "103";
	public static final String LEVEL_PERSONAL 		= "101";
	public static final String LEVEL_PRIORITAS 		= "104";
	public static final String LEVEL_UNKNOWN 		= "UNKNOWN";

	/**
	 * A String switch compares with equals: "101" and "102" give "Personal", "103" and "104" give
	 * "Premium", and anything else gives "Unknown". A null level throws NullPointerException.
	 */
	public static String getLevelLabel(String level) {

		String sLevel = "Unknown";

		switch(level){
			case LEVEL_PERSONAL:
			case LEVEL_STANDARD:
				sLevel = "Personal";
				break;

			case LEVEL_PRIORITAS:
			case LEVEL_PREMIUM:
				sLevel = "Premium";
				break;

			default:
				sLevel = "Unknown";
				break;
		}

		return sLevel;
	}

	/**
	 * Uses the same grouping as getLevelLabel with other words: "101" or "102" give "STARTER",
	 * "103" or "104" give "PRO", and anything else stays "Unknown". A null level throws
	 * NullPointerException at the first equals call.
	 */
	public static String getSCLevelLabel (String level) {

		String sLevel = "Unknown";

		if (level.equals(LEVEL_PERSONAL) || level.equals(LEVEL_STANDARD)) {
			sLevel = "STARTER";
		}
		else if (level.equals(LEVEL_PRIORITAS) || level.equals(LEVEL_PREMIUM)) {
			sLevel = "PRO";
		}

		return sLevel;
	}

	/**
	 * Codes are joined by colons, with one at each end, so a search for ":" + code + ":" matches
	 * whole codes only; for example, ":1001:" cannot match inside "10011". The list also contains
	 * "103".
	 */
	public static String getLimitedPrivilege () {
		return ":3003:1005:6001:1001:1006:1009:4003:4007:4009:4011:4039:4013:4015:4017:4019:4022:4023:4025:4027:4029:4046:4048:6004:6005:103:7005:7001:";
	}

}
