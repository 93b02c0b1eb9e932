/*
 * Integer ids of string resources, resolved to text by Android lookups such as getString. The ids
 * rise with the alphabetical order of the names, so alaves_pro at 0x7f120022 comes just before
 * alaves_qa at 0x7f120023.
 */
package com.weldaria.maker;

public final class R$string {
    /**
     * Many entries share a name stem with the suffix _pro, _qa, _tst or _dev. Nothing here ties
     * these variants together, so code must pick the matching constant itself. Only some stems
     * have all four: clippers does, while sevilla lacks _qa and ponferradina has only _pro and
     * _tst.
     */
    public static final int alaves_pro = 0x7f120022;
    public static final int alaves_qa = 0x7f120023;
    public static final int alaves_tst = 0x7f120024;
    public static final int albacete_pro = 0x7f120025;
    public static final int alcorcon_pro = 0x7f120026;
    public static final int almeria_pro = 0x7f12002a;
    public static final int andorra_pro = 0x7f12002b;
    public static final int app_name = 0x7f12002d;
    public static final int burgos_pro = 0x7f12004b;
    public static final int cartagena_pro = 0x7f12005b;
    public static final int clippers_dev = 0x7f12006b;
    public static final int clippers_pro = 0x7f12006c;
    public static final int clippers_qa = 0x7f12006d;
    public static final int clippers_tst = 0x7f12006e;
    /**
     * These names match the ones the Google Services tooling generates and the Firebase libraries
     * read by name. Renaming any of them breaks that lookup, even though nothing here refers to
     * them.
     */
    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f120077;
    public static final int default_web_client_id = 0x7f1200a1;
    public static final int eibar_pro = 0x7f1200d9;
    public static final int elche_pro = 0x7f1200da;
    public static final int gcm_defaultSenderId = 0x7f12014e;
    public static final int getafe_pro = 0x7f120150;
    public static final int google_api_key = 0x7f12015c;
    public static final int google_app_id = 0x7f12015d;
    public static final int google_crash_reporting_api_key = 0x7f12015e;
    public static final int google_storage_bucket = 0x7f12015f;
    public static final int huesca_pro = 0x7f12016f;
    public static final int ibiza_pro = 0x7f120170;
    public static final int laspalmas_pro = 0x7f12017e;
    public static final int leganes_pro = 0x7f120184;
    public static final int levante_pro = 0x7f120185;
    public static final int lugo_pro = 0x7f1201b9;
    public static final int maker_dev = 0x7f1201c5;
    public static final int maker_pro = 0x7f1201c6;
    public static final int maker_qa = 0x7f1201c7;
    public static final int maker_tst = 0x7f1201c8;
    public static final int mallorca_pro = 0x7f1201c9;
    public static final int mirandes_pro = 0x7f120201;
    public static final int oviedo_pro = 0x7f120270;
    public static final int ponferradina_pro = 0x7f120296;
    public static final int ponferradina_tst = 0x7f120297;
    /**
     * project_id is another of the names read by the Firebase setup. Its id falls between the stem
     * entries only because of alphabetical order.
     */
    public static final int project_id = 0x7f1202a3;
    public static final int proleague_dev = 0x7f1202a4;
    public static final int proleague_pro = 0x7f1202a5;
    public static final int proleague_qa = 0x7f1202a6;
    public static final int proleague_tst = 0x7f1202a7;
    public static final int racing_pro = 0x7f1202aa;
    public static final int rayovallecano_pro = 0x7f1202ad;
    public static final int sevilla_dev = 0x7f1202e4;
    public static final int sevilla_pro = 0x7f1202e5;
    public static final int sevilla_tst = 0x7f1202e6;
    public static final int tenerife_pro = 0x7f120312;
    public static final int valladolid_pro = 0x7f12032f;
    public static final int zaragoza_pro = 0x7f12033f;

    private R$string() {}
}
