package com.microblink.camera.ui;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cancelButtonStyle = 0x7f0300c2;
        public static final int captureButtonStyle = 0x7f0300c3;
        public static final int confirmButtonBackground = 0x7f030177;
        public static final int confirmButtonStyle = 0x7f030178;
        public static final int confirmButtonTextColor = 0x7f030179;
        public static final int dynamicViewPortStyle = 0x7f030218;
        public static final int finishButtonStyle = 0x7f030263;
        public static final int guidelineHintViewBackground = 0x7f0302a6;
        public static final int progressBarColor = 0x7f030464;
        public static final int retakeButtonStyle = 0x7f03047e;
        public static final int toolbarBackgroundColor = 0x7f03059d;
        public static final int viewportBoundsColorBottomSelector = 0x7f0305f1;
        public static final int viewportBoundsColorEndSelector = 0x7f0305f2;
        public static final int viewportBoundsColorStartSelector = 0x7f0305f3;
        public static final int viewportBoundsColorTopSelector = 0x7f0305f4;
        public static final int blinkTooltipStyle = 0x7f030091;
        public static final int tooltipBoxRadius = 0x7f0305a2;
        public static final int tooltipColor = 0x7f0305a3;
        public static final int tooltipPointHeight = 0x7f0305a8;
        public static final int tooltipDirection = 0x7f0305a4;
        public static final int tooltipTextColor = 0x7f0305ab;
        public static final int tooltipPlacement = 0x7f0305a7;
        public static final int torchButtonStyle = 0x7f0305af;

        private attr() {
        }
    }

    public static final class color {
        public static final int blink_blue_tapped = 0x7f05002b;
        public static final int black = 0x7f050027;
        public static final int dark_grey = 0x7f050076;
        public static final int light_grey = 0x7f050111;

        public static final int blink_blue;
        public static final int chip_background;
        public static final int see_through_black;
        public static final int see_through_white;

        static {
            blink_blue = 0x7f05002a;
            chip_background = 0x7f05004e;
            see_through_black = 0x7f0503a9;
            see_through_white = 0x7f0503aa;
        }

        private color() {
        }
    }

    public static final class dimen {
        public static final int camera_scan_bottom_frame_height = 0x7f060069;
        public static final int camera_scan_take_picture_size = 0x7f06006a;
        public static final int primary_btn_diameter = 0x7f060380;
        public static final int secondary_btn_diameter = 0x7f060387;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int add_button = 0x7f07008b;
        public static final int add_button_press = 0x7f07008c;
        public static final int black_background_selector = 0x7f0700e4;
        public static final int blink_blue_selector = 0x7f0700e8;
        public static final int camera_button = 0x7f070109;
        public static final int camera_button_press = 0x7f07010a;
        public static final int default_primary_button_background = 0x7f070161;
        public static final int default_secondary_button_background = 0x7f070162;
        public static final int flash = 0x7f07017c;
        public static final int flash_background_selector = 0x7f07017d;
        public static final int ic_add = 0x7f0701c6;
        public static final int ic_camera_capture = 0x7f0701e4;
        public static final int ic_camera_captured = 0x7f0701e5;
        public static final int ic_confirm = 0x7f0701f4;
        public static final int ic_exit = 0x7f0701ff;
        public static final int ic_flash = 0x7f070204;
        public static final int ic_flash_off = 0x7f070205;
        public static final int ic_found_item = 0x7f070206;
        public static final int ic_retake = 0x7f070242;
        public static final int ic_torch = 0x7f070285;
        public static final int ic_torch_on = 0x7f070286;
        public static final int ic_torch_selector = 0x7f070287;
        public static final int ic_uncheck = 0x7f07028e;
        public static final int primary_secondary_color_selector = 0x7f070361;
        public static final int see_through_rounded_corners_black_background = 0x7f070395;
        public static final int tooltip_secondary_action_button_selector = 0x7f0703e4;
        public static final int viewport_bounds_bottom_selector = 0x7f070483;
        public static final int viewport_bounds_selector = 0x7f070484;
        public static final int white_see_through_rounded_background = 0x7f070497;
        public static final int add_button_selector;
        public static final int camera_button_selector;
        public static final int ic_completed;
        public static final int ic_ellipses;

        static {
            add_button_selector = 0x7f07008d;
            camera_button_selector = 0x7f07010b;
            ic_completed = 0x7f0701f3;
            ic_ellipses = 0x7f0701fc;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom = 0x7f090095;
        public static final int end = 0x7f0901b4;
        public static final int middle = 0x7f090355;
        public static final int none = 0x7f090394;
        public static final int root = 0x7f09041e;
        public static final int start = 0x7f090481;
        public static final int top = 0x7f0904e2;
        public static final int actions;
        public static final int cancel;
        public static final int capture_button;
        public static final int captured_frame_capturing_view;
        public static final int captured_frame_overlay;
        public static final int captured_frame_shutter;
        public static final int confirm_button;
        public static final int done;
        public static final int exit_button;
        public static final int finish_scan_button;
        public static final int left_receipt_edge;
        public static final int recognizer_view;
        public static final int retake_photo_button;
        public static final int right_receipt_edge;
        public static final int torch_button;
        public static final int bottom_guideline;
        public static final int camera_button;
        public static final int camera_capture_hint;
        public static final int camera_capture_tip;
        public static final int control_guideline;
        public static final int dynamic_view_port;
        public static final int end_guideline;
        public static final int initial_receipt_tooltip;
        public static final int start_guideline;
        public static final int top_guideline;
        public static final int view_port_bottom;
        public static final int view_port_left;
        public static final int view_port_right;
        public static final int view_port_top;
        public static final int window;
        public static final int align_next_image_tooltip;
        public static final int blurry_tooltip;
        public static final int found_receipt_property_container;
        public static final int frames_captured;
        public static final int guideline_hint_view;
        public static final int long_receipt_tooltip;
        public static final int missing_data_tooltip;
        public static final int move_closer_label;
        public static final int move_closer_suggestion;
        public static final int move_further_suggestion;
        public static final int nav_host_fragment;
        public static final int progress_bar;
        public static final int recognizer;

        static {
            actions = 0x7f09004f;
            cancel = 0x7f0900f8;
            capture_button = 0x7f0900fb;
            captured_frame_capturing_view = 0x7f0900fc;
            captured_frame_overlay = 0x7f0900fd;
            captured_frame_shutter = 0x7f0900fe;
            confirm_button = 0x7f09014a;
            done = 0x7f090197;
            exit_button = 0x7f0901c8;
            finish_scan_button = 0x7f0901d8;
            left_receipt_edge = 0x7f0902ee;
            recognizer_view = 0x7f0903ff;
            retake_photo_button = 0x7f09040e;
            right_receipt_edge = 0x7f090418;
            torch_button = 0x7f0904e8;
            bottom_guideline = 0x7f090097;
            camera_button = 0x7f0900f4;
            camera_capture_hint = 0x7f0900f5;
            camera_capture_tip = 0x7f0900f6;
            control_guideline = 0x7f09015a;
            dynamic_view_port = 0x7f0901a6;
            end_guideline = 0x7f0901b8;
            initial_receipt_tooltip = 0x7f0902a9;
            start_guideline = 0x7f090489;
            top_guideline = 0x7f0904e5;
            view_port_bottom = 0x7f090632;
            view_port_left = 0x7f090633;
            view_port_right = 0x7f090634;
            view_port_top = 0x7f090635;
            window = 0x7f09064e;
            align_next_image_tooltip = 0x7f09005f;
            blurry_tooltip = 0x7f090093;
            found_receipt_property_container = 0x7f0901e9;
            frames_captured = 0x7f0901ed;
            guideline_hint_view = 0x7f090232;
            long_receipt_tooltip = 0x7f090314;
            missing_data_tooltip = 0x7f090357;
            move_closer_label = 0x7f090362;
            move_closer_suggestion = 0x7f090363;
            move_further_suggestion = 0x7f090364;
            nav_host_fragment = 0x7f090381;
            progress_bar = 0x7f0903ea;
            recognizer = 0x7f0903fd;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_camera_scan;
        public static final int activity_ui_recognizer;
        public static final int fragment_ui_recognizer;
        public static final int overlay_camera_view;

        public static final int dynamic_view_port;

        static {
            activity_camera_scan = 0x7f0c0023;
            activity_ui_recognizer = 0x7f0c0041;
            fragment_ui_recognizer = 0x7f0c00bc;
            overlay_camera_view = 0x7f0c015e;
            dynamic_view_port = 0x7f0c0074;
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int camera_ui_app_version_code = 0x7f1200dd;
        public static final int camera_ui_app_version_name = 0x7f1200de;
        public static final int confirm = 0x7f120142;
        public static final int corrections_input_date = 0x7f120156;
        public static final int corrections_input_merchant = 0x7f120157;
        public static final int corrections_input_total = 0x7f120158;
        public static final int recognizer_align_image_hint = 0x7f1205aa;
        public static final int recognizer_blurry_image_btn = 0x7f1205ad;
        public static final int recognizer_blurry_image_tooltip = 0x7f1205ae;
        public static final int recognizer_camera_flash_content_desc = 0x7f1205b3;
        public static final int recognizer_camera_initial_instruction = 0x7f1205b5;
        public static final int recognizer_camera_long_receipt_add_photos_hint = 0x7f1205b6;
        public static final int recognizer_cashier_id = 0x7f1205bd;
        public static final int recognizer_date_result = 0x7f1205be;
        public static final int recognizer_found_bottom_edge = 0x7f1205bf;
        public static final int recognizer_found_top_edge = 0x7f1205c0;
        public static final int recognizer_include_date_total_hint = 0x7f1205c1;
        public static final int recognizer_last_4_digits_cc = 0x7f1205c4;
        public static final int recognizer_long_transaction = 0x7f1205c5;
        public static final int recognizer_merchant_name = 0x7f1205c6;
        public static final int recognizer_merchant_source = 0x7f1205c7;
        public static final int recognizer_missing_data_tooltip = 0x7f1205c8;
        public static final int recognizer_move_closer_suggestion = 0x7f1205c9;
        public static final int recognizer_move_further_suggestion = 0x7f1205ca;
        public static final int recognizer_phone_result = 0x7f1205cb;
        public static final int recognizer_pmt_method_result = 0x7f1205cc;
        public static final int recognizer_price_confidence_result = 0x7f1205cd;
        public static final int recognizer_price_full_result = 0x7f1205ce;
        public static final int recognizer_price_result = 0x7f1205cf;
        public static final int recognizer_price_total_result = 0x7f1205d0;
        public static final int recognizer_qty_confidence_result = 0x7f1205d1;
        public static final int recognizer_qty_result = 0x7f1205d2;
        public static final int recognizer_receipt_edge = 0x7f1205d3;
        public static final int recognizer_receipt_edge_horizontal = 0x7f1205d4;
        public static final int recognizer_register_id_result = 0x7f1205d5;
        public static final int recognizer_results_fraud = 0x7f1205d6;
        public static final int recognizer_sku_result = 0x7f1205d7;
        public static final int recognizer_sku_result_confidence = 0x7f1205d8;
        public static final int recognizer_store_address_result = 0x7f1205d9;
        public static final int recognizer_store_name_confidence = 0x7f1205da;
        public static final int recognizer_store_name_result = 0x7f1205db;
        public static final int recognizer_store_number_result = 0x7f1205dc;
        public static final int recognizer_subtotal_matches = 0x7f1205dd;
        public static final int recognizer_subtotal_result = 0x7f1205de;
        public static final int recognizer_tax_id = 0x7f1205df;
        public static final int recognizer_tax_result = 0x7f1205e0;
        public static final int recognizer_time_result = 0x7f1205e1;
        public static final int recognizer_total_result = 0x7f1205e2;
        public static final int recognizer_transaction_id_result = 0x7f1205e3;
        public static final int results_purchase_type = 0x7f120600;

        public static final int recognizer_camera_bottom_scanned_hint;
        public static final int recognizer_camera_bottom_scanning_hint;
        public static final int recognizer_camera_button_add_another_content_desc;
        public static final int recognizer_camera_button_content_desc;
        public static final int recognizer_camera_frame_error;
        public static final int recognizer_camera_scanned_cancel;
        public static final int recognizer_camera_scanned_finish;
        public static final int recognizer_camera_scanning_cancel;
        public static final int recognizer_camera_scanning_move_closer;
        public static final int recognizer_camera_top_scanned_hint;
        public static final int recognizer_camera_top_scanning_hint;
        public static final int recognizer_invalid_scan_region;
        public static final int recognizer_invalid_scan_region_message;
        public static final int sdk_not_initialized_error;

        static {
            recognizer_camera_bottom_scanned_hint = 0x7f1205af;
            recognizer_camera_bottom_scanning_hint = 0x7f1205b0;
            recognizer_camera_button_add_another_content_desc = 0x7f1205b1;
            recognizer_camera_button_content_desc = 0x7f1205b2;
            recognizer_camera_frame_error = 0x7f1205b4;
            recognizer_camera_scanned_cancel = 0x7f1205b7;
            recognizer_camera_scanned_finish = 0x7f1205b8;
            recognizer_camera_scanning_cancel = 0x7f1205b9;
            recognizer_camera_scanning_move_closer = 0x7f1205ba;
            recognizer_camera_top_scanned_hint = 0x7f1205bb;
            recognizer_camera_top_scanning_hint = 0x7f1205bc;
            recognizer_invalid_scan_region = 0x7f1205c2;
            recognizer_invalid_scan_region_message = 0x7f1205c3;
            sdk_not_initialized_error = 0x7f12061b;
        }

        private string() {
        }
    }

    public static final class style {
        public static final int BlinkCorrectionsStyle = 0x7f130134;
        public static final int BlinkDynamicViewPortStyle = 0x7f130135;
        public static final int Widget_AppCompat_ImageButton_CancelButtonStyle = 0x7f130415;
        public static final int Widget_AppCompat_ImageButton_CaptureButtonStyle = 0x7f130416;
        public static final int Widget_AppCompat_ImageButton_ConfirmButtonStyle = 0x7f130417;
        public static final int Widget_AppCompat_ImageButton_FinishButtonStyle = 0x7f130418;
        public static final int Widget_AppCompat_ImageButton_RetakeButtonStyle = 0x7f130419;
        public static final int Widget_AppCompat_ImageButton_TorchButtonStyle = 0x7f13041a;
        public static final int Tooltip = 0x7f1303a2;
        public static final int BlinkRecognizerStyle;

        static {
            BlinkRecognizerStyle = 0x7f130136;
        }

        private style() {
        }
    }

    public static final class styleable {
        public static final int BlinkTooltip_tooltipBoxRadius;
        public static final int BlinkTooltip_tooltipColor;
        public static final int BlinkTooltip_tooltipDirection;
        public static final int BlinkTooltip_tooltipPlacement;
        public static final int BlinkTooltip_tooltipPointHeight;
        public static final int BlinkTooltip_tooltipTextColor;
        public static final int DynamicViewPort_viewportBoundsColorBottomSelector;
        public static final int DynamicViewPort_viewportBoundsColorEndSelector;
        public static final int DynamicViewPort_viewportBoundsColorStartSelector;
        public static final int DynamicViewPort_viewportBoundsColorTopSelector;

        public static final int[] BlinkTooltip = {R.attr.tooltipBoxRadius, R.attr.tooltipColor, R.attr.tooltipDirection, R.attr.tooltipPlacement, R.attr.tooltipPointHeight, R.attr.tooltipTextColor};
        public static final int[] DynamicViewPort = {R.attr.viewportBoundsColorBottomSelector, R.attr.viewportBoundsColorEndSelector, R.attr.viewportBoundsColorStartSelector, R.attr.viewportBoundsColorTopSelector};

        static {
            BlinkTooltip_tooltipBoxRadius = 0x0;
            BlinkTooltip_tooltipColor = 0x1;
            BlinkTooltip_tooltipDirection = 0x2;
            BlinkTooltip_tooltipPlacement = 0x3;
            BlinkTooltip_tooltipPointHeight = 0x4;
            BlinkTooltip_tooltipTextColor = 0x5;
            DynamicViewPort_viewportBoundsColorBottomSelector = 0x0;
            DynamicViewPort_viewportBoundsColorEndSelector = 0x1;
            DynamicViewPort_viewportBoundsColorStartSelector = 0x2;
            DynamicViewPort_viewportBoundsColorTopSelector = 0x3;
        }

        private styleable() {
        }
    }
}
