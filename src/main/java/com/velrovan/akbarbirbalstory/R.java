package com.velrovan.akbarbirbalstory;

public final class R {

    private R() {
    }

    public static final class color {

        private color() {
        }

        public static int Splash_screen_color = 0x7f05001f;

        public static int black = 0x7f050002;

        public static int ic_launcher_background = 0x7f050014;

        public static int purple_200 = 0x7f050017;

        public static int purple_500 = 0x7f050018;

        public static int purple_700 = 0x7f050019;

        public static int teal_200 = 0x7f05001a;

        public static int teal_700 = 0x7f05001b;

        public static int veryDark = 0x7f050020;

        public static int white = 0x7f05001e;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int aboutus = 0x7f07000e;

        public static int aboutus_new = 0x7f07000f;

        public static int applogo = 0x7f070013;

        public static int arrow_right = 0x7f070014;

        public static int arrowback = 0x7f070015;

        public static int backgroundimage = 0x7f070016;

        public static int baseline_close_24 = 0x7f0700ae;

        public static int blackbgimage = 0x7f070017;

        public static int bluefavicon = 0x7f0700af;

        public static int book_icon = 0x7f0700b0;

        public static int book_mark_filled = 0x7f070018;

        public static int book_mark_outlined = 0x7f070019;

        public static int books_colored = 0x7f0700b1;

        public static int bottombarimg = 0x7f07001a;

        public static int cardillusion = 0x7f07001b;

        public static int check = 0x7f07001c;

        public static int check2 = 0x7f07001d;

        public static int check_story = 0x7f07001e;

        public static int check_story2 = 0x7f07001f;

        public static int checkcircle = 0x7f0700b2;

        public static int circle = 0x7f070020;

        public static int circlecrop = 0x7f070021;

        public static int circleimage = 0x7f070022;

        public static int darkmode = 0x7f070036;

        public static int favorite = 0x7f0700b3;

        public static int favorite_border = 0x7f0700b4;

        public static int favorite_filled = 0x7f070037;

        public static int favorite_outlined = 0x7f070038;

        public static int feedback = 0x7f070039;

        public static int font_new = 0x7f07003a;

        public static int fonts = 0x7f07003b;

        public static int group_2 = 0x7f07003e;

        public static int headerillusion = 0x7f07003f;

        public static int heart = 0x7f070040;

        public static int help = 0x7f070041;

        public static int home = 0x7f070042;

        public static int homefill = 0x7f0700b5;

        public static int ic_baseline_arrow_back_24 = 0x7f070043;

        public static int ic_baseline_arrow_back_ios_24 = 0x7f070044;

        public static int ic_baseline_arrow_drop_down_24 = 0x7f070045;

        public static int ic_baseline_arrow_forward_24 = 0x7f070046;

        public static int ic_baseline_bookmark_24 = 0x7f070047;

        public static int ic_baseline_check_circle_24 = 0x7f070048;

        public static int ic_baseline_chevron_left_24 = 0x7f070049;

        public static int ic_baseline_chevron_right_24 = 0x7f07004a;

        public static int ic_baseline_circle_24 = 0x7f07004b;

        public static int ic_baseline_dark_mode_24 = 0x7f07004c;

        public static int ic_baseline_done_24 = 0x7f07004d;

        public static int ic_baseline_done_all_24 = 0x7f07004e;

        public static int ic_baseline_engineering_24 = 0x7f07004f;

        public static int ic_baseline_format_line_spacing_24 = 0x7f070050;

        public static int ic_baseline_keyboard_arrow_down_24 = 0x7f070051;

        public static int ic_baseline_manage_accounts_24 = 0x7f070052;

        public static int ic_baseline_menu_24 = 0x7f070053;

        public static int ic_baseline_notifications_24 = 0x7f070054;

        public static int ic_baseline_read_more_24 = 0x7f070055;

        public static int ic_baseline_search_24 = 0x7f070056;

        public static int ic_baseline_settings_24 = 0x7f070057;

        public static int ic_baseline_share_24 = 0x7f070058;

        public static int ic_baseline_star_24 = 0x7f070059;

        public static int ic_baseline_star_outline_24 = 0x7f07005a;

        public static int ic_baseline_star_rate_24 = 0x7f07005b;

        public static int ic_fav = 0x7f0700b6;

        public static int ic_heart = 0x7f0700b7;

        public static int ic_home = 0x7f0700b8;

        public static int ic_launcher_background = 0x7f070062;

        public static int ic_launcher_foreground = 0x7f070063;

        public static int ic_rate_us_five = 0x7f070064;

        public static int ic_rate_us_five_selected = 0x7f070065;

        public static int ic_rate_us_four = 0x7f070066;

        public static int ic_rate_us_four_selected = 0x7f070067;

        public static int ic_rate_us_one = 0x7f070068;

        public static int ic_rate_us_one_selected = 0x7f070069;

        public static int ic_rate_us_three = 0x7f07006a;

        public static int ic_rate_us_three_selected = 0x7f07006b;

        public static int ic_rate_us_two = 0x7f07006c;

        public static int ic_rate_us_two_selected = 0x7f07006d;

        public static int ic_searchicon = 0x7f0700b9;

        public static int ic_unfavoruite = 0x7f0700ba;

        public static int illusion = 0x7f07006e;

        public static int img = 0x7f07006f;

        public static int img_1 = 0x7f070070;

        public static int img_2 = 0x7f070071;

        public static int img_3 = 0x7f070072;

        public static int leftarrow = 0x7f070073;

        public static int lib = 0x7f070074;

        public static int logo2 = 0x7f070075;

        public static int menu_1 = 0x7f070076;

        public static int moreapps = 0x7f070077;

        public static int moreapps_new = 0x7f070078;

        public static int new_previous = 0x7f0700bb;

        public static int newcircle = 0x7f070079;

        public static int next = 0x7f07007a;

        public static int next2 = 0x7f07007b;

        public static int next_story = 0x7f07007c;

        public static int nobookmark = 0x7f07007d;

        public static int nointernet = 0x7f07007e;

        public static int nomarklist = 0x7f07007f;

        public static int nonetwork = 0x7f070080;

        public static int notification = 0x7f070081;

        public static int outlined_heart = 0x7f070091;

        public static int outlined_right_arrow = 0x7f070092;

        public static int outlinedstar = 0x7f070093;

        public static int placeholder_for_question_bank_app = 0x7f070094;

        public static int placeholderhome = 0x7f070095;

        public static int placeholderquestion = 0x7f070096;

        public static int preview = 0x7f070097;

        public static int preview2 = 0x7f070098;

        public static int privacy_policy = 0x7f070099;

        public static int question_book_marker_icon = 0x7f0700bc;

        public static int rateus = 0x7f07009a;

        public static int rateus_new = 0x7f07009b;

        public static int readlist_new = 0x7f07009c;

        public static int rec = 0x7f07009d;

        public static int reset = 0x7f07009e;

        public static int reset_new = 0x7f07009f;

        public static int rightarrow = 0x7f0700a0;

        public static int righticon = 0x7f0700bd;

        public static int round = 0x7f0700a1;

        public static int search = 0x7f0700a2;

        public static int search_not_found = 0x7f0700a3;

        public static int setting = 0x7f0700a4;

        public static int shareacion = 0x7f0700be;

        public static int spalishscreen = 0x7f0700a5;

        public static int splash = 0x7f0700a6;

        public static int story = 0x7f0700a7;

        public static int theme_new = 0x7f0700a8;

        public static int themes = 0x7f0700a9;

        public static int threedots = 0x7f0700aa;

        public static int toggle = 0x7f0700ab;

        public static int topappbarimg = 0x7f0700ac;

        public static int topbarimage = 0x7f0700ad;
    }

    public static final class font {

        private font() {
        }

        public static int allura = 0x7f080000;

        public static int chunk = 0x7f080001;

        public static int chunkregular = 0x7f080002;

        public static int cour = 0x7f080003;

        public static int cursive = 0x7f080004;

        public static int monospacing = 0x7f080005;

        public static int pacifico = 0x7f080006;

        public static int regular = 0x7f080007;

        public static int robort = 0x7f080008;

        public static int robortitali = 0x7f080009;

        public static int robortthin = 0x7f08000a;

        public static int times_new_roman = 0x7f08000b;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static int ic_launcher = 0x7f0c0000;

        public static int ic_launcher_foreground = 0x7f0c0001;

        public static int ic_launcher_round = 0x7f0c0002;
    }

    public static final class string {

        private string() {
        }

        public static int CategoryStyle = 0x7f0e0000;

        public static int DescriptionStyle = 0x7f0e0001;

        public static int Markasread = 0x7f0e0002;

        public static int Notification_description = 0x7f0e0003;

        public static int Notification_title = 0x7f0e0004;

        public static int QuestionStyle = 0x7f0e0005;

        public static int Removefavorite = 0x7f0e0069;

        public static int ThemeColor = 0x7f0e0006;

        public static int aboutus_content = 0x7f0e0007;

        public static int add = 0x7f0e006a;

        public static int appId = 0x7f0e0009;

        public static int app_name = 0x7f0e000a;

        public static int bookmarkmessage = 0x7f0e006b;

        public static int changessaved = 0x7f0e006c;

        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f0e0014;

        public static int default_web_client_id = 0x7f0e002a;

        public static int favorite = 0x7f0e002f;

        public static int font = 0x7f0e006d;

        public static int fontScreenContent = 0x7f0e0030;

        public static int gcm_defaultSenderId = 0x7f0e0031;

        public static int google_api_key = 0x7f0e0032;

        public static int google_app_id = 0x7f0e0033;

        public static int google_crash_reporting_api_key = 0x7f0e0034;

        public static int google_storage_bucket = 0x7f0e0035;

        public static int label_mainappid = 0x7f0e0038;

        public static int mark_as_read = 0x7f0e006e;

        public static int mark_as_unread = 0x7f0e006f;

        public static int moreAppsUrl = 0x7f0e0039;

        public static int project_id = 0x7f0e004a;

        public static int readmessage = 0x7f0e0070;

        public static int remove = 0x7f0e0071;

        public static int reset = 0x7f0e0072;

        public static int search = 0x7f0e0054;

        public static int settings = 0x7f0e0073;

        public static int shareappcontent = 0x7f0e0056;

        public static int sharemessage = 0x7f0e0057;

        public static int somethingwentwrong = 0x7f0e0058;

        public static int storyShortDescription = 0x7f0e005c;

        public static int themeColorOption1 = 0x7f0e0060;

        public static int themeColorOption2 = 0x7f0e0061;

        public static int themeColorOption3 = 0x7f0e0062;

        public static int themeColorOption4 = 0x7f0e0063;

        public static int themeColorOption5 = 0x7f0e0064;

        public static int themeColorOption6 = 0x7f0e0065;

        public static int themeColorOption7 = 0x7f0e0066;

        public static int themeColorOption8 = 0x7f0e0067;

        public static int themeColorOption9 = 0x7f0e0068;

        public static int unbookmarkmessage = 0x7f0e0074;

        public static int unreadmessage = 0x7f0e0075;
    }

    public static final class style {

        private style() {
        }

        public static int Theme_Question = 0x7f0f0009;
    }

    public static final class xml {

        private xml() {
        }

        public static int backup_rules = 0x7f110000;

        public static int data_extraction_rules = 0x7f110001;
    }
}
