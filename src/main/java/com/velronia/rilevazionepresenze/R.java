package com.velronia.rilevazionepresenze;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static final int black = 2131034145;

    public static final int purple_200 = 2131034883;

    public static final int purple_500 = 2131034884;

    public static final int purple_700 = 2131034885;

    public static final int teal_200 = 2131034898;

    public static final int teal_700 = 2131034899;

    public static final int white = 2131034903;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int ic_launcher_background = 2131165336;

    public static final int ic_launcher_foreground = 2131165337;

    public static final int logo_unicattolica = 2131165353;

    public static final int profilo = 2131165428;
  }

  public static final class id {
    private id() {
    }

    public static final int action_homeFragment_self = 2131296318;

    public static final int action_homeFragment_to_authentication_graph = 2131296319;

    public static final int action_homeFragment_to_communications_graph = 2131296320;

    public static final int action_homeFragment_to_profile_graph = 2131296321;

    public static final int communications_graph = 2131296406;

    public static final int daily_calendar = 2131296425;

    public static final int date_tv = 2131296427;

    public static final int homeFragment = 2131296509;

    public static final int loading_layout = 2131296544;

    public static final int nav_graph = 2131296612;

    public static final int nav_host_fragment = 2131296613;

    public static final int profile_iv = 2131296681;

    public static final int registration_alert = 2131296689;

    public static final int student_name_tv = 2131296764;
  }

  public static final class layout {
    private layout() {
    }

    public static final int activity_main = 2131492893;

    public static final int fragment_home = 2131492913;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static final int ic_launcher = 2131623936;

    public static final int ic_launcher_foreground = 2131623937;

    public static final int ic_launcher_round = 2131623938;
  }

  public static final class navigation {
    private navigation() {
    }

    public static final int nav_graph = 2131689474;
  }

  public static final class string {
    private string() {
    }

    public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131886108;

    public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131886109;

    public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131886110;

    public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131886111;

    public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131886112;

    public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131886113;

    public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131886114;

    public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131886115;

    public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131886116;

    public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131886117;

    public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131886118;

    public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131886119;

    public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131886120;

    public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131886121;

    public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131886122;

    public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131886123;

    public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131886124;

    public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131886125;

    public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131886126;

    public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131886127;

    public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131886128;

    public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131886129;

    public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131886130;

    public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131886131;

    public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131886132;

    public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131886133;

    public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131886134;

    public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131886135;

    public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131886136;

    public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131886137;

    public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131886138;

    public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131886139;

    public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131886140;

    public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131886141;

    public static final int app_ico_name = 2131886146;

    public static final int app_label = 2131886147;

    public static final int app_name = 2131886148;

    public static final int default_web_client_id = 2131886174;

    public static final int gcm_defaultSenderId = 2131886220;

    public static final int google_api_key = 2131886235;

    public static final int google_app_id = 2131886236;

    public static final int google_crash_reporting_api_key = 2131886237;

    public static final int google_storage_bucket = 2131886238;

    public static final int project_id = 2131886383;

    public static final int welcome_label = 2131886398;

    public static final int access_denied = 2131886404;

    public static final int access_denied_message = 2131886405;

    public static final int attendance_no_lessons_found = 2131886406;

    public static final int attendance_register_service_error = 2131886407;

    public static final int authentication_error = 2131886408;

    public static final int generic_error = 2131886409;

    public static final int generic_error_message = 2131886410;

    public static final int global_error = 2131886411;

    public static final int home_exams_in_debt_service_error = 2131886412;

    public static final int home_lessons_service_error = 2131886413;

    public static final int no_exams_in_debt_found = 2131886414;

    public static final int version_label = 2131886415;
  }

  public static final class xml {
    private xml() {
    }

    public static final int backup_rules = 2132082688;

    public static final int data_extraction_rules = 2132082689;
  }
}
