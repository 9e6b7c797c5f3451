package com.ixdalio.rx.payment;

public final class R {
  private R() {}

  public static final class color {
    public static int paymentGray=2131100453;

    public static int paymentGrayDark=2131100454;

    public static int paymentGrayLight=2131100455;

    public static int paymentOrange=2131100456;

    public static int paymentWindowBackground=2131100457;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin=2131165265;

    public static int activity_vertical_margin=2131165266;

    public static int payment_item_horizontal_margin=2131166368;

    public static int payment_item_image_height=2131166369;

    public static int payment_item_image_width=2131166370;

    public static int payment_item_vertical_margin=2131166371;

    private dimen() {}
  }

  public static final class drawable {
    public static int ic_a_li_pay=2131231084;

    public static int ic_we_chat_pay=2131231201;

    public static int payment_bg_toolbar=2131231310;

    public static int payment_ic_activate_card=2131231311;

    public static int payment_ic_alipay=2131231312;

    public static int payment_ic_check_circle=2131231313;

    public static int payment_ic_chevron_left=2131231314;

    public static int payment_ic_chevron_right=2131231315;

    public static int payment_ic_pay_success=2131231316;

    public static int payment_ic_sentiment_very_dissatisfied=2131231317;

    public static int payment_ic_wechat_pay=2131231318;

    public static int payment_img_default=2131231319;

    public static int payment_img_no_data=2131231320;

    public static int payment_selector_button_gray=2131231321;

    public static int payment_selector_button_primary=2131231322;

    public static int payment_shape_border_primary=2131231323;

    public static int payment_shape_decoration=2131231324;

    public static int paymment_customer_services=2131231325;

    private drawable() {}
  }

  public static final class id {
    public static int activateCardPayAppbar=2131296347;

    public static int activity_user_order=2131296351;

    public static int createOrderALiPayCheckBox=2131296599;

    public static int createOrderALiPayIcon=2131296600;

    public static int createOrderAppbar=2131296601;

    public static int createOrderInfoCourseLogo=2131296602;

    public static int createOrderInfoCoursePrice=2131296603;

    public static int createOrderInfoCourseStudyHours=2131296604;

    public static int createOrderInfoCourseTitle=2131296605;

    public static int createOrderInfoLabel=2131296606;

    public static int createOrderInfoLayout=2131296607;

    public static int createOrderPayMethodOptionsLabel=2131296608;

    public static int createOrderPayMethodOptionsLabelDividedLine=2131296609;

    public static int createOrderPayMethodOptionsLayout=2131296610;

    public static int createOrderSuccessLogo=2131296611;

    public static int createOrderSuccessPlanButtonLayout=2131296612;

    public static int createOrderSuccessPlanSelectButton=2131296613;

    public static int createOrderSuccessPlanViewButton=2131296614;

    public static int createOrderSuccessResult=2131296615;

    public static int createOrderSuccessStartStudyButton=2131296616;

    public static int createOrderWeChatPayCheckBox=2131296617;

    public static int createOrderWeChatPayDividedLine=2131296618;

    public static int createOrderWeChatPayIcon=2131296619;

    public static int itemOrderCancelPayButton=2131296940;

    public static int itemOrderCoursePrice=2131296941;

    public static int itemOrderCourseStudyHours=2131296942;

    public static int itemOrderCourseTitle=2131296943;

    public static int itemOrderDate=2131296944;

    public static int itemOrderDividedLine=2131296945;

    public static int itemOrderLogoImageView=2131296946;

    public static int itemOrderNumber=2131296947;

    public static int itemOrderPayButton=2131296948;

    public static int itemOrderStatus=2131296949;

    public static int orderDialogButtonDividedLine=2131297284;

    public static int orderDialogContentView=2131297285;

    public static int orderDialogContentViewDividedLine=2131297286;

    public static int orderDialogNegativeButton=2131297287;

    public static int orderDialogPositiveButton=2131297288;

    public static int paymentBuyButtonBarLayout=2131297314;

    public static int paymentBuyPaidAmount=2131297315;

    public static int paymentBuyPaidAmountLabel=2131297316;

    public static int paymentBuyPayButton=2131297317;

    public static int paymentOrderEmptyImageView=2131297318;

    public static int paymentOrderEmptyLayout=2131297319;

    public static int paymentOrderEmptyTitle=2131297320;

    public static int paymentRecyclerView=2131297321;

    public static int paymentSwipeRefreshLayout=2131297322;

    public static int payment_activation_code=2131297323;

    public static int payment_bottom_sheet_activate_card=2131297324;

    public static int payment_bottom_sheet_activate_card_icon=2131297325;

    public static int payment_bottom_sheet_activate_card_layout=2131297326;

    public static int payment_bottom_sheet_activate_card_mark=2131297327;

    public static int payment_bottom_sheet_alipay=2131297328;

    public static int payment_bottom_sheet_alipay_icon=2131297329;

    public static int payment_bottom_sheet_alipay_layout=2131297330;

    public static int payment_bottom_sheet_alipay_mark=2131297331;

    public static int payment_bottom_sheet_card=2131297332;

    public static int payment_bottom_sheet_card_icon=2131297333;

    public static int payment_bottom_sheet_card_layout=2131297334;

    public static int payment_bottom_sheet_wechat_pay=2131297335;

    public static int payment_bottom_sheet_wechat_pay_icon=2131297336;

    public static int payment_bottom_sheet_wechat_pay_layout=2131297337;

    public static int payment_card_number=2131297338;

    public static int payment_create_order_layout=2131297339;

    public static int payment_item_amount=2131297340;

    public static int payment_item_available_days=2131297341;

    public static int payment_item_cancel=2131297342;

    public static int payment_item_divider_1=2131297343;

    public static int payment_item_divider_2=2131297344;

    public static int payment_item_image=2131297345;

    public static int payment_item_info=2131297346;

    public static int payment_item_list=2131297347;

    public static int payment_item_name=2131297348;

    public static int payment_item_order_number=2131297349;

    public static int payment_item_pay=2131297350;

    public static int payment_item_price=2131297351;

    public static int payment_item_status=2131297352;

    public static int payment_item_teacher=2131297353;

    public static int payment_item_time=2131297354;

    public static int payment_name=2131297355;

    public static int payment_order_number=2131297356;

    public static int payment_tips=2131297357;

    public static int payment_toolbar=2131297358;

    public static int payment_toolbar_title=2131297359;

    public static int toolbar=2131297789;

    public static int userOrderAppbar=2131297932;

    public static int userOrderTabLayout=2131297936;

    public static int userOrderViewPager=2131297937;

    public static int waiting_text=2131298060;

    private id() {}
  }

  public static final class layout {
    public static int payment_activity_activate_card_pay=2131493205;

    public static int payment_activity_create_order=2131493206;

    public static int payment_activity_user_order=2131493207;

    public static int payment_bottom_sheet_pay=2131493208;

    public static int payment_buy_button_bar=2131493209;

    public static int payment_dialog_order=2131493210;

    public static int payment_dialog_waiting=2131493211;

    public static int payment_fragment_create_order_course=2131493212;

    public static int payment_fragment_create_order_plan=2131493213;

    public static int payment_fragment_create_order_plan_course=2131493214;

    public static int payment_fragment_create_order_success=2131493215;

    public static int payment_fragment_create_order_tips=2131493216;

    public static int payment_fragment_order_list=2131493217;

    public static int payment_item_create_order_course=2131493218;

    public static int payment_item_create_order_package=2131493219;

    public static int payment_item_order=2131493220;

    public static int payment_item_order_course=2131493221;

    public static int payment_item_order_course_single=2131493222;

    public static int payment_item_order_paid=2131493223;

    public static int payment_item_order_unpaid=2131493224;

    public static int payment_toolbar=2131493225;

    public static int payment_toolbar_tab=2131493226;

    private layout() {}
  }

  public static final class string {
    public static int confirm_order=2131886247;

    public static int payment_are_you_sure_cancel_the_order=2131886643;

    public static int payment_are_you_sure_delete_the_order=2131886644;

    public static int payment_delete_order_failed=2131886645;

    public static int payment_format_amount=2131886646;

    public static int payment_format_available_days=2131886647;

    public static int payment_format_buy=2131886648;

    public static int payment_format_order_number=2131886649;

    public static int payment_format_rmb=2131886650;

    public static int payment_format_teacher=2131886651;

    public static int payment_go_to_study=2131886652;

    public static int payment_label_activate_card_pay=2131886653;

    public static int payment_label_activate_plan=2131886654;

    public static int payment_label_activate_this_plan=2131886655;

    public static int payment_label_activate_train_plan=2131886656;

    public static int payment_label_activation_code=2131886657;

    public static int payment_label_alipay=2131886658;

    public static int payment_label_alipay_description=2131886659;

    public static int payment_label_all=2131886660;

    public static int payment_label_available_always=2131886661;

    public static int payment_label_back=2131886662;

    public static int payment_label_buy=2131886663;

    public static int payment_label_buy_again=2131886664;

    public static int payment_label_buy_course=2131886665;

    public static int payment_label_cancel=2131886666;

    public static int payment_label_cancel_order=2131886667;

    public static int payment_label_cancel_order_tips=2131886668;

    public static int payment_label_canceled=2131886669;

    public static int payment_label_card_number=2131886670;

    public static int payment_label_confirm=2131886671;

    public static int payment_label_course_time_limit_tip=2131886672;

    public static int payment_label_create_order_data_error=2131886673;

    public static int payment_label_create_order_error=2131886674;

    public static int payment_label_create_order_process=2131886675;

    public static int payment_label_delete=2131886676;

    public static int payment_label_delete_order=2131886677;

    public static int payment_label_empty_activate_card_number=2131886678;

    public static int payment_label_empty_activation_code=2131886679;

    public static int payment_label_empty_id=2131886680;

    public static int payment_label_goto_pay=2131886681;

    public static int payment_label_loading_alipay=2131886682;

    public static int payment_label_loading_pay_info=2131886683;

    public static int payment_label_loading_wechat_pay=2131886684;

    public static int payment_label_my_order=2131886685;

    public static int payment_label_no_order_info=2131886686;

    public static int payment_label_no_wechat_pay=2131886687;

    public static int payment_label_order_canceled=2131886688;

    public static int payment_label_order_list_paid=2131886689;

    public static int payment_label_order_list_unpaid=2131886690;

    public static int payment_label_paid=2131886691;

    public static int payment_label_pay_fail=2131886692;

    public static int payment_label_pay_info_error=2131886693;

    public static int payment_label_pay_success=2131886694;

    public static int payment_label_pay_waiting_confirm=2131886695;

    public static int payment_label_plan_order_config_not_found=2131886696;

    public static int payment_label_plan_order_config_not_valid=2131886697;

    public static int payment_label_select_course_success=2131886698;

    public static int payment_label_select_pay=2131886699;

    public static int payment_label_submit_order=2131886700;

    public static int payment_label_tips=2131886701;

    public static int payment_label_to_select_course=2131886702;

    public static int payment_label_total_price=2131886703;

    public static int payment_label_unpaid=2131886704;

    public static int payment_label_view_the_course=2131886705;

    public static int payment_label_view_the_plan=2131886706;

    public static int payment_label_waiting_pay_data=2131886707;

    public static int payment_label_waiting_pay_result=2131886708;

    public static int payment_label_wechat_pay=2131886709;

    public static int payment_label_wechat_pay_description=2131886710;

    public static int payment_let_me_think=2131886711;

    public static int payment_no_order=2131886712;

    public static int payment_order_is_deleted=2131886713;

    public static int payment_paid_amount_with_colon=2131886714;

    public static int payment_pay_method_options=2131886715;

    private string() {}
  }

  public static final class style {
    public static int PaymentTheme=2131951942;

    public static int tabText14dpAppearance=2131952793;

    public static int tabTextSelectedAppearance=2131952796;

    public static int tabTextUnSelectedAppearance=2131952797;

    private style() {}
  }
}
