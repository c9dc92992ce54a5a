package com.midevia.guard;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int in_activity = 0x7f01002b;

    public static final int in_animation = 0x7f01002c;

    public static final int out_activity = 0x7f010030;

    public static final int out_animation = 0x7f010031;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f060023;

    public static final int col_333 = 0x7f06008a;

    public static final int col_3d3d = 0x7f06008b;

    public static final int col_444 = 0x7f06008c;

    public static final int col_aaa = 0x7f06008d;

    public static final int col_afaf = 0x7f06008e;

    public static final int col_bbb = 0x7f06008f;

    public static final int col_ccc = 0x7f060090;

    public static final int col_dcdc = 0x7f060091;

    public static final int col_eee = 0x7f060092;

    public static final int col_f6 = 0x7f060093;

    public static final int col_ff4d = 0x7f060094;

    public static final int col_main = 0x7f060095;

    public static final int home_nav = 0x7f06012c;

    public static final int purple_200 = 0x7f060343;

    public static final int purple_500 = 0x7f060344;

    public static final int purple_700 = 0x7f060345;

    public static final int radio_text_bg = 0x7f060346;

    public static final int teal_200 = 0x7f06035e;

    public static final int teal_700 = 0x7f06035f;

    public static final int transparent = 0x7f06036f;

    public static final int white = 0x7f06039d;
  }

  public static final class dimen {
    private dimen() {}

    public static final int dp_0 = 0x7f0700f4;

    public static final int dp_0_1 = 0x7f0700f5;

    public static final int dp_0_5 = 0x7f0700f6;

    public static final int dp_1 = 0x7f0700f7;

    public static final int dp_10 = 0x7f0700f8;

    public static final int dp_100 = 0x7f0700f9;

    public static final int dp_101 = 0x7f0700fa;

    public static final int dp_105 = 0x7f0700fb;

    public static final int dp_106_5 = 0x7f0700fc;

    public static final int dp_107 = 0x7f0700fd;

    public static final int dp_108 = 0x7f0700fe;

    public static final int dp_109 = 0x7f0700ff;

    public static final int dp_11 = 0x7f070100;

    public static final int dp_110 = 0x7f070101;

    public static final int dp_114 = 0x7f070102;

    public static final int dp_115 = 0x7f070103;

    public static final int dp_116 = 0x7f070104;

    public static final int dp_117 = 0x7f070105;

    public static final int dp_118 = 0x7f070106;

    public static final int dp_119 = 0x7f070107;

    public static final int dp_12 = 0x7f070108;

    public static final int dp_120 = 0x7f070109;

    public static final int dp_123 = 0x7f07010a;

    public static final int dp_124 = 0x7f07010b;

    public static final int dp_125 = 0x7f07010c;

    public static final int dp_13 = 0x7f07010d;

    public static final int dp_130 = 0x7f07010e;

    public static final int dp_132 = 0x7f07010f;

    public static final int dp_135 = 0x7f070110;

    public static final int dp_136 = 0x7f070111;

    public static final int dp_14 = 0x7f070112;

    public static final int dp_140 = 0x7f070113;

    public static final int dp_142 = 0x7f070114;

    public static final int dp_146 = 0x7f070115;

    public static final int dp_148 = 0x7f070116;

    public static final int dp_15 = 0x7f070117;

    public static final int dp_150 = 0x7f070118;

    public static final int dp_151 = 0x7f070119;

    public static final int dp_152 = 0x7f07011a;

    public static final int dp_153 = 0x7f07011b;

    public static final int dp_155 = 0x7f07011c;

    public static final int dp_16 = 0x7f07011d;

    public static final int dp_161 = 0x7f07011e;

    public static final int dp_163 = 0x7f07011f;

    public static final int dp_164 = 0x7f070120;

    public static final int dp_165 = 0x7f070121;

    public static final int dp_17 = 0x7f070122;

    public static final int dp_173 = 0x7f070123;

    public static final int dp_18 = 0x7f070124;

    public static final int dp_180 = 0x7f070125;

    public static final int dp_186 = 0x7f070126;

    public static final int dp_188 = 0x7f070127;

    public static final int dp_19 = 0x7f070128;

    public static final int dp_193 = 0x7f070129;

    public static final int dp_194 = 0x7f07012a;

    public static final int dp_2 = 0x7f07012b;

    public static final int dp_20 = 0x7f07012c;

    public static final int dp_200 = 0x7f07012d;

    public static final int dp_203 = 0x7f07012e;

    public static final int dp_21 = 0x7f07012f;

    public static final int dp_210 = 0x7f070130;

    public static final int dp_212 = 0x7f070131;

    public static final int dp_215 = 0x7f070132;

    public static final int dp_219 = 0x7f070133;

    public static final int dp_22 = 0x7f070134;

    public static final int dp_220 = 0x7f070135;

    public static final int dp_225 = 0x7f070136;

    public static final int dp_23 = 0x7f070137;

    public static final int dp_230 = 0x7f070138;

    public static final int dp_233 = 0x7f070139;

    public static final int dp_236 = 0x7f07013a;

    public static final int dp_238 = 0x7f07013b;

    public static final int dp_24 = 0x7f07013c;

    public static final int dp_240 = 0x7f07013d;

    public static final int dp_25 = 0x7f07013e;

    public static final int dp_250 = 0x7f07013f;

    public static final int dp_253 = 0x7f070140;

    public static final int dp_258 = 0x7f070141;

    public static final int dp_26 = 0x7f070142;

    public static final int dp_266 = 0x7f070143;

    public static final int dp_27 = 0x7f070144;

    public static final int dp_270 = 0x7f070145;

    public static final int dp_28 = 0x7f070146;

    public static final int dp_29 = 0x7f070147;

    public static final int dp_3 = 0x7f070148;

    public static final int dp_30 = 0x7f070149;

    public static final int dp_300 = 0x7f07014a;

    public static final int dp_305 = 0x7f07014b;

    public static final int dp_31 = 0x7f07014c;

    public static final int dp_315 = 0x7f07014d;

    public static final int dp_32 = 0x7f07014e;

    public static final int dp_33 = 0x7f07014f;

    public static final int dp_330 = 0x7f070150;

    public static final int dp_335 = 0x7f070151;

    public static final int dp_339 = 0x7f070152;

    public static final int dp_343 = 0x7f070153;

    public static final int dp_35 = 0x7f070154;

    public static final int dp_36 = 0x7f070155;

    public static final int dp_360 = 0x7f070156;

    public static final int dp_37 = 0x7f070157;

    public static final int dp_375 = 0x7f070158;

    public static final int dp_38 = 0x7f070159;

    public static final int dp_39 = 0x7f07015a;

    public static final int dp_4 = 0x7f07015b;

    public static final int dp_40 = 0x7f07015c;

    public static final int dp_408 = 0x7f07015d;

    public static final int dp_41 = 0x7f07015e;

    public static final int dp_417 = 0x7f07015f;

    public static final int dp_42 = 0x7f070160;

    public static final int dp_420 = 0x7f070161;

    public static final int dp_43 = 0x7f070162;

    public static final int dp_44 = 0x7f070163;

    public static final int dp_45 = 0x7f070164;

    public static final int dp_46 = 0x7f070165;

    public static final int dp_47 = 0x7f070166;

    public static final int dp_48 = 0x7f070167;

    public static final int dp_480 = 0x7f070168;

    public static final int dp_49 = 0x7f070169;

    public static final int dp_5 = 0x7f07016a;

    public static final int dp_50 = 0x7f07016b;

    public static final int dp_51 = 0x7f07016c;

    public static final int dp_52 = 0x7f07016d;

    public static final int dp_527 = 0x7f07016e;

    public static final int dp_53 = 0x7f07016f;

    public static final int dp_54 = 0x7f070170;

    public static final int dp_55 = 0x7f070171;

    public static final int dp_56 = 0x7f070172;

    public static final int dp_57 = 0x7f070173;

    public static final int dp_58 = 0x7f070174;

    public static final int dp_59 = 0x7f070175;

    public static final int dp_6 = 0x7f070176;

    public static final int dp_60 = 0x7f070177;

    public static final int dp_62 = 0x7f070178;

    public static final int dp_620 = 0x7f070179;

    public static final int dp_63 = 0x7f07017a;

    public static final int dp_64 = 0x7f07017b;

    public static final int dp_65 = 0x7f07017c;

    public static final int dp_66 = 0x7f07017d;

    public static final int dp_67 = 0x7f07017e;

    public static final int dp_68 = 0x7f07017f;

    public static final int dp_7 = 0x7f070180;

    public static final int dp_70 = 0x7f070181;

    public static final int dp_72 = 0x7f070182;

    public static final int dp_73 = 0x7f070183;

    public static final int dp_74 = 0x7f070184;

    public static final int dp_75 = 0x7f070185;

    public static final int dp_76 = 0x7f070186;

    public static final int dp_77 = 0x7f070187;

    public static final int dp_78 = 0x7f070188;

    public static final int dp_79 = 0x7f070189;

    public static final int dp_8 = 0x7f07018a;

    public static final int dp_80 = 0x7f07018b;

    public static final int dp_81 = 0x7f07018c;

    public static final int dp_82 = 0x7f07018d;

    public static final int dp_83 = 0x7f07018e;

    public static final int dp_84 = 0x7f07018f;

    public static final int dp_86 = 0x7f070190;

    public static final int dp_876 = 0x7f070191;

    public static final int dp_88 = 0x7f070192;

    public static final int dp_9 = 0x7f070193;

    public static final int dp_90 = 0x7f070194;

    public static final int dp_92 = 0x7f070195;

    public static final int dp_93 = 0x7f070196;

    public static final int dp_95 = 0x7f070197;

    public static final int dp_99 = 0x7f070198;

    public static final int dp_z_220 = 0x7f070199;

    public static final int sp_10 = 0x7f070352;

    public static final int sp_11 = 0x7f070353;

    public static final int sp_12 = 0x7f070354;

    public static final int sp_13 = 0x7f070355;

    public static final int sp_14 = 0x7f070356;

    public static final int sp_15 = 0x7f070357;

    public static final int sp_16 = 0x7f070358;

    public static final int sp_17 = 0x7f070359;

    public static final int sp_18 = 0x7f07035a;

    public static final int sp_20 = 0x7f07035b;

    public static final int sp_21 = 0x7f07035c;

    public static final int sp_22 = 0x7f07035d;

    public static final int sp_24 = 0x7f07035e;

    public static final int sp_25 = 0x7f07035f;

    public static final int sp_30 = 0x7f070360;

    public static final int sp_33 = 0x7f070361;

    public static final int sp_34 = 0x7f070362;

    public static final int sp_35 = 0x7f070363;

    public static final int sp_40 = 0x7f070364;

    public static final int sp_65 = 0x7f070365;

    public static final int sp_7 = 0x7f070366;

    public static final int sp_8 = 0x7f070367;

    public static final int sp_9 = 0x7f070368;

    public static final int widget_margin = 0x7f0703a2;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bottom_stoke = 0x7f08006a;

    public static final int btn_bg = 0x7f08006d;

    public static final int btn_disable = 0x7f080073;

    public static final int btn_enable = 0x7f080074;

    public static final int date_picker_bg = 0x7f080181;

    public static final int gender_check_bg = 0x7f08018d;

    public static final int gradient_home_doctor = 0x7f080190;

    public static final int home_doctor_tip_bg = 0x7f080196;

    public static final int home_service_disable = 0x7f080197;

    public static final int home_service_enable = 0x7f080198;

    public static final int home_tip_bt_bg = 0x7f080199;

    public static final int home_top_bg = 0x7f08019a;

    public static final int ic_launcher_background = 0x7f0801a7;

    public static final int ic_launcher_foreground = 0x7f0801a8;

    public static final int ic_onkey_icon = 0x7f0801b4;

    public static final int icon_loading = 0x7f0801cb;

    public static final int login_checkbox = 0x7f0801e0;

    public static final int main_doctor_bt = 0x7f0801e9;

    public static final int main_home_bt = 0x7f0801ea;

    public static final int main_mine_bt = 0x7f0801eb;

    public static final int main_news_bt = 0x7f0801ec;

    public static final int main_service_bt = 0x7f0801ed;

    public static final int mine_news_count = 0x7f0801fa;

    public static final int progress_play_video = 0x7f08022f;

    public static final int ra_10 = 0x7f08026f;

    public static final int ra_16 = 0x7f080270;

    public static final int ra_2 = 0x7f080271;

    public static final int search_history_bg = 0x7f080277;

    public static final int top_ra_15 = 0x7f08028a;
  }

  public static final class id {
    private id() {}

    public static final int bn_service = 0x7f0900a3;

    public static final int bnv_main = 0x7f0900a4;

    public static final int bt_re_assess = 0x7f0900ae;

    public static final int cb_confirm = 0x7f0900ce;

    public static final int customer = 0x7f090131;

    public static final int ed_name = 0x7f090161;

    public static final int et_code = 0x7f090172;

    public static final int et_complaint = 0x7f090173;

    public static final int et_content = 0x7f090174;

    public static final int et_des = 0x7f090175;

    public static final int et_height = 0x7f090176;

    public static final int et_locate_detail = 0x7f090177;

    public static final int et_name = 0x7f090178;

    public static final int et_password = 0x7f090179;

    public static final int et_phone = 0x7f09017a;

    public static final int et_search = 0x7f09017b;

    public static final int et_weight = 0x7f09017c;

    public static final int fl_main = 0x7f0901a7;

    public static final int item_doctor = 0x7f090247;

    public static final int item_home = 0x7f090248;

    public static final int item_mine = 0x7f09024d;

    public static final int item_news = 0x7f09024e;

    public static final int item_service = 0x7f09024f;

    public static final int iv_ali = 0x7f090257;

    public static final int iv_back = 0x7f090259;

    public static final int iv_bg = 0x7f09025a;

    public static final int iv_bucuo = 0x7f09025b;

    public static final int iv_cancel = 0x7f09025c;

    public static final int iv_cha = 0x7f09025d;

    public static final int iv_close = 0x7f09025e;

    public static final int iv_complete = 0x7f09025f;

    public static final int iv_confirm = 0x7f090260;

    public static final int iv_delete = 0x7f090261;

    public static final int iv_edit = 0x7f090262;

    public static final int iv_gender = 0x7f090263;

    public static final int iv_head = 0x7f090265;

    public static final int iv_home_photo = 0x7f090266;

    public static final int iv_home_subscribe = 0x7f090267;

    public static final int iv_icon = 0x7f090268;

    public static final int iv_image = 0x7f090269;

    public static final int iv_in_service = 0x7f09026a;

    public static final int iv_loading = 0x7f09026b;

    public static final int iv_main = 0x7f09026c;

    public static final int iv_manyi = 0x7f09026d;

    public static final int iv_more = 0x7f09026e;

    public static final int iv_payed = 0x7f090270;

    public static final int iv_pic = 0x7f090272;

    public static final int iv_play = 0x7f090273;

    public static final int iv_recommend = 0x7f090277;

    public static final int iv_result = 0x7f090278;

    public static final int iv_retake = 0x7f090279;

    public static final int iv_right = 0x7f09027a;

    public static final int iv_select = 0x7f09027b;

    public static final int iv_service_time = 0x7f09027c;

    public static final int iv_take = 0x7f09027d;

    public static final int iv_title = 0x7f09027e;

    public static final int iv_vip = 0x7f090280;

    public static final int iv_wait_check = 0x7f090281;

    public static final int iv_wait_confirm_check_in = 0x7f090282;

    public static final int iv_wait_confirm_check_out = 0x7f090283;

    public static final int iv_wait_pay = 0x7f090284;

    public static final int iv_wechat = 0x7f090285;

    public static final int iv_wx = 0x7f090286;

    public static final int iv_yiban = 0x7f090287;

    public static final int ivg_feedback_tag = 0x7f090288;

    public static final int ivg_history = 0x7f090289;

    public static final int ivg_label = 0x7f09028a;

    public static final int ivg_tag = 0x7f09028b;

    public static final int layout_title = 0x7f0902a1;

    public static final int ll_about_us = 0x7f0902b2;

    public static final int ll_add = 0x7f0902b3;

    public static final int ll_agreement = 0x7f0902b4;

    public static final int ll_ali = 0x7f0902b6;

    public static final int ll_article = 0x7f0902b8;

    public static final int ll_baby_info = 0x7f0902b9;

    public static final int ll_bottom = 0x7f0902bb;

    public static final int ll_clear_cache = 0x7f0902bd;

    public static final int ll_complete = 0x7f0902be;

    public static final int ll_count_down = 0x7f0902bf;

    public static final int ll_date = 0x7f0902c0;

    public static final int ll_doctor = 0x7f0902c2;

    public static final int ll_edit_bind = 0x7f0902c3;

    public static final int ll_edit_info_des = 0x7f0902c4;

    public static final int ll_feedback = 0x7f0902c5;

    public static final int ll_follow = 0x7f0902c6;

    public static final int ll_in_door_time = 0x7f0902c9;

    public static final int ll_info_detail = 0x7f0902ca;

    public static final int ll_locate = 0x7f0902cb;

    public static final int ll_locate_info = 0x7f0902cc;

    public static final int ll_locate_tip = 0x7f0902cd;

    public static final int ll_log_off = 0x7f0902ce;

    public static final int ll_main = 0x7f0902cf;

    public static final int ll_parent = 0x7f0902d3;

    public static final int ll_person_info = 0x7f0902d4;

    public static final int ll_phone = 0x7f0902d5;

    public static final int ll_plan = 0x7f0902d6;

    public static final int ll_privacy = 0x7f0902d8;

    public static final int ll_recommend = 0x7f0902d9;

    public static final int ll_right = 0x7f0902da;

    public static final int ll_search_history = 0x7f0902db;

    public static final int ll_select_locate = 0x7f0902dc;

    public static final int ll_select_service_person = 0x7f0902dd;

    public static final int ll_service = 0x7f0902de;

    public static final int ll_service_locate = 0x7f0902df;

    public static final int ll_service_person = 0x7f0902e0;

    public static final int ll_setting = 0x7f0902e1;

    public static final int ll_subscribe_price = 0x7f0902e2;

    public static final int ll_tag_select = 0x7f0902e4;

    public static final int ll_wx = 0x7f0902e5;

    public static final int map = 0x7f0902ee;

    public static final int mbt_agreen = 0x7f090309;

    public static final int mbt_exit = 0x7f09030a;

    public static final int mcv_action = 0x7f09030b;

    public static final int mcv_plan_detail = 0x7f09030c;

    public static final int mcv_recovery_action = 0x7f09030d;

    public static final int mcv_service_time = 0x7f09030e;

    public static final int mcv_subscribe_amount = 0x7f09030f;

    public static final int notice = 0x7f090383;

    public static final int np_day = 0x7f09038a;

    public static final int np_mon = 0x7f09038b;

    public static final int np_year = 0x7f09038c;

    public static final int nsv_data = 0x7f09038d;

    public static final int pb_progress = 0x7f0903ab;

    public static final int play_view = 0x7f0903b8;

    public static final int pv_camera = 0x7f090403;

    public static final int rb_boy = 0x7f09040b;

    public static final int rb_girl = 0x7f09040c;

    public static final int rb_man = 0x7f09040d;

    public static final int rb_select = 0x7f09040e;

    public static final int rb_women = 0x7f09040f;

    public static final int rg_gender = 0x7f09043d;

    public static final int rl_back = 0x7f090447;

    public static final int rl_cancel = 0x7f090448;

    public static final int rl_complete = 0x7f090449;

    public static final int rl_info_des = 0x7f09044e;

    public static final int rl_map = 0x7f09044f;

    public static final int rl_no_net = 0x7f090450;

    public static final int rl_payed = 0x7f090451;

    public static final int rl_relax = 0x7f090452;

    public static final int rl_result = 0x7f090453;

    public static final int rl_subscribe = 0x7f090457;

    public static final int rl_take_photo = 0x7f090459;

    public static final int rl_title = 0x7f09045a;

    public static final int rl_title_parent = 0x7f09045c;

    public static final int rl_wait_pay = 0x7f09045f;

    public static final int rv_article = 0x7f090466;

    public static final int rv_baby_info = 0x7f090467;

    public static final int rv_data = 0x7f090468;

    public static final int rv_doctor = 0x7f090469;

    public static final int rv_feedback_image = 0x7f09046a;

    public static final int rv_image = 0x7f09046b;

    public static final int rv_img = 0x7f09046c;

    public static final int rv_locate = 0x7f09046d;

    public static final int rv_message = 0x7f09046e;

    public static final int rv_order = 0x7f09046f;

    public static final int rv_plan = 0x7f090470;

    public static final int rv_poi = 0x7f090471;

    public static final int rv_recommend = 0x7f090472;

    public static final int rv_recovery_action = 0x7f090473;

    public static final int rv_service = 0x7f090474;

    public static final int srl_data = 0x7f0904c6;

    public static final int srl_doctor = 0x7f0904c7;

    public static final int srl_main = 0x7f0904c8;

    public static final int srl_order = 0x7f0904c9;

    public static final int tab_type = 0x7f0904e2;

    public static final int tsv_search = 0x7f09053b;

    public static final int tv_action = 0x7f090542;

    public static final int tv_all_article = 0x7f090543;

    public static final int tv_all_doctor = 0x7f090544;

    public static final int tv_author = 0x7f090546;

    public static final int tv_birth = 0x7f090547;

    public static final int tv_cache = 0x7f090548;

    public static final int tv_cancel = 0x7f09054a;

    public static final int tv_change_type = 0x7f09054b;

    public static final int tv_check_in = 0x7f09054c;

    public static final int tv_code = 0x7f09054d;

    public static final int tv_confirm = 0x7f09054e;

    public static final int tv_contact = 0x7f09054f;

    public static final int tv_content = 0x7f090550;

    public static final int tv_count = 0x7f090551;

    public static final int tv_count_cancel = 0x7f090552;

    public static final int tv_count_complete = 0x7f090553;

    public static final int tv_count_payed = 0x7f090554;

    public static final int tv_count_wait_pay = 0x7f090555;

    public static final int tv_delete = 0x7f090559;

    public static final int tv_des = 0x7f09055a;

    public static final int tv_desc = 0x7f09055b;

    public static final int tv_detail = 0x7f09055c;

    public static final int tv_distance = 0x7f09055e;

    public static final int tv_doctor_name = 0x7f09055f;

    public static final int tv_edit = 0x7f090561;

    public static final int tv_empty = 0x7f090562;

    public static final int tv_feedback_desc = 0x7f090563;

    public static final int tv_follow = 0x7f090567;

    public static final int tv_go = 0x7f090568;

    public static final int tv_group = 0x7f090569;

    public static final int tv_height_weight = 0x7f09056c;

    public static final int tv_locate = 0x7f09056f;

    public static final int tv_locate_contact = 0x7f090570;

    public static final int tv_log_out = 0x7f090571;

    public static final int tv_login = 0x7f090572;

    public static final int tv_look_all = 0x7f090573;

    public static final int tv_message = 0x7f090575;

    public static final int tv_money = 0x7f090577;

    public static final int tv_money_all = 0x7f090578;

    public static final int tv_money_unit = 0x7f090579;

    public static final int tv_name = 0x7f09057a;

    public static final int tv_old_phone = 0x7f09057b;

    public static final int tv_open_locate = 0x7f09057c;

    public static final int tv_order_count = 0x7f09057d;

    public static final int tv_order_num = 0x7f09057e;

    public static final int tv_order_time = 0x7f09057f;

    public static final int tv_pay = 0x7f090580;

    public static final int tv_person = 0x7f090581;

    public static final int tv_progress = 0x7f090582;

    public static final int tv_rate = 0x7f090584;

    public static final int tv_red = 0x7f090585;

    public static final int tv_relax = 0x7f090587;

    public static final int tv_right = 0x7f090588;

    public static final int tv_role = 0x7f090589;

    public static final int tv_save = 0x7f09058a;

    public static final int tv_select_service_locate = 0x7f09058b;

    public static final int tv_send = 0x7f09058d;

    public static final int tv_service_count = 0x7f09058e;

    public static final int tv_service_time = 0x7f09058f;

    public static final int tv_service_tip = 0x7f090590;

    public static final int tv_show_price = 0x7f090591;

    public static final int tv_show_text = 0x7f090592;

    public static final int tv_start = 0x7f090596;

    public static final int tv_status = 0x7f090597;

    public static final int tv_street = 0x7f090598;

    public static final int tv_subscribe_price = 0x7f090599;

    public static final int tv_tag = 0x7f09059a;

    public static final int tv_tag_confirm = 0x7f09059b;

    public static final int tv_tavel_price = 0x7f09059c;

    public static final int tv_time = 0x7f09059d;

    public static final int tv_time_down = 0x7f09059e;

    public static final int tv_time_in_door = 0x7f09059f;

    public static final int tv_tip = 0x7f0905a0;

    public static final int tv_title = 0x7f0905a1;

    public static final int tv_total = 0x7f0905a2;

    public static final int tv_total_price = 0x7f0905a4;

    public static final int tv_type = 0x7f0905a5;

    public static final int tv_user_name = 0x7f0905a6;

    public static final int tv_version = 0x7f0905a7;

    public static final int view_complete = 0x7f0905de;

    public static final int view_divide = 0x7f0905e1;

    public static final int view_empty = 0x7f0905e2;

    public static final int view_in_service_left = 0x7f0905e3;

    public static final int view_in_service_right = 0x7f0905e4;

    public static final int view_new = 0x7f0905e6;

    public static final int view_wait_check = 0x7f0905ef;

    public static final int view_wait_confirm_check_in_left = 0x7f0905f0;

    public static final int view_wait_confirm_check_in_right = 0x7f0905f1;

    public static final int view_wait_confirm_check_out_left = 0x7f0905f2;

    public static final int view_wait_confirm_check_out_right = 0x7f0905f3;

    public static final int vp_main = 0x7f0905fb;

    public static final int vp_order = 0x7f0905fc;

    public static final int vp_search = 0x7f0905fd;

    public static final int web_view = 0x7f0905fe;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about_us = 0x7f0c001c;

    public static final int activity_baby_info = 0x7f0c001d;

    public static final int activity_base = 0x7f0c001e;

    public static final int activity_bind_phone = 0x7f0c001f;

    public static final int activity_camera = 0x7f0c0020;

    public static final int activity_comment = 0x7f0c0021;

    public static final int activity_common_html = 0x7f0c0022;

    public static final int activity_complaint = 0x7f0c0023;

    public static final int activity_create_baby_info = 0x7f0c0024;

    public static final int activity_edit_phone = 0x7f0c0025;

    public static final int activity_edit_service_locate = 0x7f0c0026;

    public static final int activity_info_des = 0x7f0c0028;

    public static final int activity_login = 0x7f0c0029;

    public static final int activity_main = 0x7f0c002a;

    public static final int activity_map = 0x7f0c002b;

    public static final int activity_my_follow = 0x7f0c002d;

    public static final int activity_notify_list = 0x7f0c002e;

    public static final int activity_order = 0x7f0c002f;

    public static final int activity_order_detail = 0x7f0c0030;

    public static final int activity_search = 0x7f0c0031;

    public static final int activity_service_location = 0x7f0c0032;

    public static final int activity_service_order = 0x7f0c0033;

    public static final int activity_service_order_list = 0x7f0c0034;

    public static final int activity_setting = 0x7f0c0035;

    public static final int activity_splash = 0x7f0c0036;

    public static final int activity_subscibe_order = 0x7f0c0037;

    public static final int activity_take_photo_protocol = 0x7f0c0038;

    public static final int activity_videoplay = 0x7f0c003a;

    public static final int activity_web = 0x7f0c003b;

    public static final int activity_wxentry = 0x7f0c003c;

    public static final int activity_wxpay_entry = 0x7f0c003d;

    public static final int dialog_agreement = 0x7f0c00ac;

    public static final int dialog_confirm = 0x7f0c00ad;

    public static final int dialog_edit_name = 0x7f0c00ae;

    public static final int dialog_loading = 0x7f0c00af;

    public static final int dialog_select_pay_type = 0x7f0c00b0;

    public static final int dialog_tip = 0x7f0c00b1;

    public static final int fragmen_service_1 = 0x7f0c00bf;

    public static final int fragment_base = 0x7f0c00c0;

    public static final int fragment_doctor = 0x7f0c00c1;

    public static final int fragment_home = 0x7f0c00c3;

    public static final int fragment_home_search_all = 0x7f0c00c4;

    public static final int fragment_home_search_article = 0x7f0c00c5;

    public static final int fragment_home_search_doctor = 0x7f0c00c6;

    public static final int fragment_mine = 0x7f0c00c7;

    public static final int fragment_news = 0x7f0c00c8;

    public static final int fragment_order = 0x7f0c00c9;

    public static final int fragment_service = 0x7f0c00ca;

    public static final int item_article = 0x7f0c00d2;

    public static final int item_baby_info = 0x7f0c00d3;

    public static final int item_chat_list = 0x7f0c00d4;

    public static final int item_doctor = 0x7f0c00d5;

    public static final int item_follow = 0x7f0c00d7;

    public static final int item_home_article = 0x7f0c00d8;

    public static final int item_home_doctor = 0x7f0c00d9;

    public static final int item_home_plan = 0x7f0c00da;

    public static final int item_home_service = 0x7f0c00db;

    public static final int item_home_service_doctor = 0x7f0c00dc;

    public static final int item_message = 0x7f0c00dd;

    public static final int item_notify = 0x7f0c00de;

    public static final int item_order = 0x7f0c00df;

    public static final int item_order_detail_action = 0x7f0c00e0;

    public static final int item_order_detail_time = 0x7f0c00e1;

    public static final int item_poi = 0x7f0c00e2;

    public static final int item_select_image = 0x7f0c00e3;

    public static final int item_service = 0x7f0c00e4;

    public static final int item_service_location = 0x7f0c00e5;

    public static final int item_subscribe_image = 0x7f0c00e6;

    public static final int layout_date_picker = 0x7f0c00ef;

    public static final int layout_login_one_key = 0x7f0c00f1;

    public static final int layout_my_header = 0x7f0c00f2;

    public static final int layout_title = 0x7f0c00f4;

    public static final int layout_toast = 0x7f0c00f5;

    public static final int list_empty = 0x7f0c00f7;

    public static final int popup_tag_select = 0x7f0c016c;
  }

  public static final class menu {
    private menu() {}

    public static final int home_nav_menu = 0x7f0d0002;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ali_icon = 0x7f0e0000;

    public static final int baby_add = 0x7f0e0001;

    public static final int baby_info = 0x7f0e0002;

    public static final int back = 0x7f0e0003;

    public static final int bg_ce = 0x7f0e0004;

    public static final int bg_zheng = 0x7f0e0005;

    public static final int bottom_select = 0x7f0e0006;

    public static final int cha = 0x7f0e0007;

    public static final int check_gender_unselect = 0x7f0e0008;

    public static final int check_gener_select = 0x7f0e0009;

    public static final int doctor_vip = 0x7f0e000a;

    public static final int feedback_bg = 0x7f0e000b;

    public static final int gender_man = 0x7f0e000c;

    public static final int gender_women = 0x7f0e000d;

    public static final int home_no_plan_bg = 0x7f0e000e;

    public static final int home_recommend_bg = 0x7f0e000f;

    public static final int home_second_title_icon = 0x7f0e0010;

    public static final int home_service_bg = 0x7f0e0011;

    public static final int home_service_bt_disable = 0x7f0e0012;

    public static final int home_service_bt_enable = 0x7f0e0013;

    public static final int home_service_wait = 0x7f0e0014;

    public static final int home_take_photo = 0x7f0e0015;

    public static final int home_tip_bg = 0x7f0e0016;

    public static final int ic_launcher = 0x7f0e0017;

    public static final int icon_close = 0x7f0e0018;

    public static final int icon_close_black = 0x7f0e0019;

    public static final int icon_common_empty = 0x7f0e001a;

    public static final int icon_delete = 0x7f0e001b;

    public static final int icon_home_photo = 0x7f0e001c;

    public static final int icon_home_subcribe = 0x7f0e001d;

    public static final int icon_kefy = 0x7f0e001e;

    public static final int icon_list_more = 0x7f0e001f;

    public static final int icon_map_location = 0x7f0e0020;

    public static final int icon_no_message = 0x7f0e0021;

    public static final int icon_notify = 0x7f0e0022;

    public static final int icon_play = 0x7f0e0023;

    public static final int icon_retake = 0x7f0e0024;

    public static final int icon_select = 0x7f0e0025;

    public static final int icon_service_check = 0x7f0e0026;

    public static final int icon_service_time = 0x7f0e0027;

    public static final int icon_service_uncheck = 0x7f0e0028;

    public static final int icon_share = 0x7f0e0029;

    public static final int icon_star_green = 0x7f0e002a;

    public static final int icon_star_grey = 0x7f0e002b;

    public static final int icon_take_complete = 0x7f0e002c;

    public static final int icon_take_photo = 0x7f0e002d;

    public static final int loading = 0x7f0e002e;

    public static final int login_bg = 0x7f0e002f;

    public static final int login_icon = 0x7f0e0030;

    public static final int login_select = 0x7f0e0031;

    public static final int login_unselect = 0x7f0e0032;

    public static final int login_wechat = 0x7f0e0033;

    public static final int main_banner_bg = 0x7f0e0034;

    public static final int main_doctor_select = 0x7f0e0035;

    public static final int main_doctor_unselect = 0x7f0e0036;

    public static final int main_home_select = 0x7f0e0037;

    public static final int main_home_unselect = 0x7f0e0038;

    public static final int main_mine_bg = 0x7f0e0039;

    public static final int main_mine_select = 0x7f0e003a;

    public static final int main_mine_unselect = 0x7f0e003b;

    public static final int main_news_select = 0x7f0e003c;

    public static final int main_news_unselect = 0x7f0e003d;

    public static final int main_service_select = 0x7f0e003e;

    public static final int main_service_unselect = 0x7f0e003f;

    public static final int mine_cancel = 0x7f0e0040;

    public static final int mine_complete = 0x7f0e0041;

    public static final int mine_edit = 0x7f0e0042;

    public static final int mine_follow = 0x7f0e0043;

    public static final int mine_payed = 0x7f0e0044;

    public static final int mine_service_location = 0x7f0e0045;

    public static final int mine_wait_pay = 0x7f0e0046;

    public static final int no_net = 0x7f0e0047;

    public static final int order_detail_bg = 0x7f0e0048;

    public static final int photo_protocol_bg = 0x7f0e0049;

    public static final int search = 0x7f0e004a;

    public static final int search_empty = 0x7f0e004b;

    public static final int select = 0x7f0e004c;

    public static final int select_iamge_3 = 0x7f0e004d;

    public static final int splash_bg = 0x7f0e004e;

    public static final int subscribe_in_door = 0x7f0e004f;

    public static final int system_setting = 0x7f0e0050;

    public static final int wx_icon = 0x7f0e0051;
  }

  public static final class string {
    private string() {}

    public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E =
        0x7f110144;

    public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 =
        0x7f110145;

    public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 =
        0x7f110146;

    public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 =
        0x7f110147;

    public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F =
        0x7f110148;

    public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 =
        0x7f110149;

    public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA =
        0x7f11014a;

    public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E =
        0x7f11014b;

    public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD =
        0x7f11014c;

    public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 =
        0x7f11014d;

    public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 =
        0x7f11014e;

    public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 =
        0x7f11014f;

    public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 =
        0x7f110150;

    public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 =
        0x7f110151;

    public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 =
        0x7f110152;

    public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 =
        0x7f110153;

    public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB =
        0x7f110154;

    public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 =
        0x7f110155;

    public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 =
        0x7f110156;

    public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B =
        0x7f110157;

    public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F =
        0x7f110158;

    public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B =
        0x7f110159;

    public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E =
        0x7f11015a;

    public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 =
        0x7f11015b;

    public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 =
        0x7f11015c;

    public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 =
        0x7f11015d;

    public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 =
        0x7f11015e;

    public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 =
        0x7f11015f;

    public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 =
        0x7f110160;

    public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 =
        0x7f110161;

    public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD =
        0x7f110162;

    public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 =
        0x7f110163;

    public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB =
        0x7f110164;

    public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F =
        0x7f110165;

    public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 =
        0x7f110166;

    public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA =
        0x7f110167;

    public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 =
        0x7f110168;

    public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B =
        0x7f110169;

    public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C =
        0x7f11016a;

    public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 =
        0x7f11016b;

    public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 =
        0x7f11016c;

    public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 =
        0x7f11016d;

    public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B =
        0x7f11016e;

    public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E =
        0x7f11016f;

    public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC =
        0x7f110170;

    public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D =
        0x7f110171;

    public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 =
        0x7f110172;

    public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 =
        0x7f110173;

    public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E =
        0x7f110174;

    public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 =
        0x7f110175;

    public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB =
        0x7f110176;

    public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 =
        0x7f110177;

    public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F =
        0x7f110178;

    public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 =
        0x7f110179;

    public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 =
        0x7f11017a;

    public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D =
        0x7f11017b;

    public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 =
        0x7f11017c;

    public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 =
        0x7f11017d;

    public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 =
        0x7f11017e;

    public static final int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E =
        0x7f11017f;

    public static final int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 =
        0x7f110180;

    public static final int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 =
        0x7f110181;

    public static final int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 =
        0x7f110182;

    public static final int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F =
        0x7f110183;

    public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 =
        0x7f110184;

    public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 =
        0x7f110185;

    public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E =
        0x7f110186;

    public static final int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD =
        0x7f110187;

    public static final int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 =
        0x7f110188;

    public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 =
        0x7f110189;

    public static final int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 =
        0x7f11018a;

    public static final int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 =
        0x7f11018b;

    public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 =
        0x7f11018c;

    public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 =
        0x7f11018d;

    public static final int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 =
        0x7f11018e;

    public static final int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB =
        0x7f11018f;

    public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 =
        0x7f110190;

    public static final int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 =
        0x7f110191;

    public static final int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B =
        0x7f110192;

    public static final int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F =
        0x7f110193;

    public static final int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B =
        0x7f110194;

    public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E =
        0x7f110195;

    public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 =
        0x7f110196;

    public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 =
        0x7f110197;

    public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 =
        0x7f110198;

    public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 =
        0x7f110199;

    public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 =
        0x7f11019a;

    public static final int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 =
        0x7f11019b;

    public static final int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 =
        0x7f11019c;

    public static final int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD =
        0x7f11019d;

    public static final int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 =
        0x7f11019e;

    public static final int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB =
        0x7f11019f;

    public static final int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F =
        0x7f1101a0;

    public static final int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 =
        0x7f1101a1;

    public static final int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA =
        0x7f1101a2;

    public static final int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 =
        0x7f1101a3;

    public static final int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B =
        0x7f1101a4;

    public static final int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C =
        0x7f1101a5;

    public static final int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 =
        0x7f1101a6;

    public static final int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 =
        0x7f1101a7;

    public static final int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 =
        0x7f1101a8;

    public static final int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B =
        0x7f1101a9;

    public static final int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E =
        0x7f1101aa;

    public static final int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D =
        0x7f1101ab;

    public static final int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 =
        0x7f1101ac;

    public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 =
        0x7f1101ad;

    public static final int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E =
        0x7f1101ae;

    public static final int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 =
        0x7f1101af;

    public static final int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB =
        0x7f1101b0;

    public static final int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 =
        0x7f1101b1;

    public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 =
        0x7f1101b2;

    public static final int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 =
        0x7f1101b3;

    public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 =
        0x7f1101b4;

    public static final int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D =
        0x7f1101b5;

    public static final int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 =
        0x7f1101b6;

    public static final int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 =
        0x7f1101b7;

    public static final int app_name = 0x7f1101bf;

    public static final int default_web_client_id = 0x7f11028c;

    public static final int gcm_defaultSenderId = 0x7f1102c0;

    public static final int google_api_key = 0x7f1102c2;

    public static final int google_app_id = 0x7f1102c3;

    public static final int google_crash_reporting_api_key = 0x7f1102c4;

    public static final int google_storage_bucket = 0x7f1102c5;

    public static final int hello_blank_fragment = 0x7f1102ec;

    public static final int project_id = 0x7f1103e1;
  }

  public static final class style {
    private style() {}

    public static final int Theme_Guard = 0x7f12021a;

    public static final int search_tab_layout = 0x7f120427;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int network_security_config = 0x7f140004;
  }
}
