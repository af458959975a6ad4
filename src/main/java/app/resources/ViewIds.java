/*
 * Supplies integer view identifiers as public static final int fields, one per name, with every
 * value sharing the high half 0x7f0a and differing only in the low 16 bits. Most fields are
 * constant variables whose number sits in the declaration, so javac copies that number into any
 * class that reads them. Eleven fields are declared blank and filled by the static initializer at
 * the end of the class. Reads of those eleven go through the field at run time and first trigger
 * initialization of ViewIds. Nothing here computes, checks or groups the numbers; the class only
 * holds them.
 */
package app.resources;

/**
 * 视图 ID 资源类
 */
public final class ViewIds {

    /**
     * Upper-case names such as NO_DEBUG and the SHOW_ fields are ordinary int constants like the
     * rest. 0x7f0a0008 is 2131361800 in decimal, and every value in this class is below
     * Integer.MAX_VALUE (2147483647). So all IDs are positive ints, and signed comparison or
     * sorting gives plain numeric order.
     */
    public static final int NO_DEBUG = 0x7f0a0008;

    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the three consecutive values 0x7f0a000a to
     * 0x7f0a000c. Nothing in the class ties them together, so any code that treats them as a range
     * depends only on these three literals staying adjacent.
     */
    public static final int SHOW_ALL = 0x7f0a000a;
    public static final int SHOW_PATH = 0x7f0a000b;
    public static final int SHOW_PROGRESS = 0x7f0a000c;
    /**
     * Declaration order does not follow value order. The fields from here run roughly
     * alphabetically from 0x7f0a005c upward, while a later block restarts at 0x7f0a0005. To find a
     * clashing or unused value, search the whole file, including the static initializer, where
     * eleven values appear only as assignments.
     */
    public static final int aligned = 0x7f0a005c;
    public static final int allStates = 0x7f0a005e;
    public static final int animateToEnd = 0x7f0a0060;
    public static final int animateToStart = 0x7f0a0061;
    public static final int antiClockwise = 0x7f0a0062;
    public static final int asConfigured = 0x7f0a0066;
    public static final int auto = 0x7f0a006d;
    public static final int autoComplete = 0x7f0a006e;
    public static final int autoCompleteToEnd = 0x7f0a006f;
    public static final int autoCompleteToStart = 0x7f0a0070;
    /**
     * Blank final with no initializer, so it is not a constant variable. javac does not inline it,
     * and it cannot serve as a switch case label or an annotation element value. The static
     * initializer must assign it exactly once, or the class fails to compile. Its value,
     * 0x7f0a0072, appears only there.
     */
    public static final int back_exit;
    public static final int carryVelocity = 0x7f0a008d;
    public static final int clockwise = 0x7f0a00a5;
    public static final int closest = 0x7f0a00a6;
    public static final int continuousVelocity = 0x7f0a00b3;
    public static final int currentState = 0x7f0a00b7;
    public static final int custom = 0x7f0a00b8;
    public static final int dataBinding = 0x7f0a00bb;
    public static final int deltaRelative = 0x7f0a00c1;
    public static final int dragAnticlockwise = 0x7f0a00d0;
    public static final int dragClockwise = 0x7f0a00d1;
    public static final int dragDown = 0x7f0a00d2;
    public static final int dragEnd = 0x7f0a00d3;
    public static final int dragLeft = 0x7f0a00d4;
    public static final int dragRight = 0x7f0a00d5;
    public static final int dragStart = 0x7f0a00d6;
    public static final int dragUp = 0x7f0a00d7;
    public static final int easeIn = 0x7f0a00d9;
    public static final int easeInOut = 0x7f0a00da;
    public static final int easeOut = 0x7f0a00db;
    public static final int edit_query = 0x7f0a00dd;
    /**
     * These five are blank finals like back_exit, and their numbers live in the static block.
     * Those numbers fall among constant fields declared further down. For example, exo_backward
     * (0x7f0a00e9) sits between exo_artwork (0x7f0a00e8) and exo_basic_controls (0x7f0a00ea), and
     * exo_forward (0x7f0a00fb) sits between exo_ffwd_with_amount and exo_fullscreen.
     */
    public static final int exo_backward;
    public static final int exo_forward;
    /**
     * exo_mute (0x7f0a0101) and exo_unmute (0x7f0a011c) are separate values from the plain mute
     * (0x7f0a01a7) and unmute (0x7f0a0274) constants. A comparison against one pair never matches
     * the other.
     */
    public static final int exo_mute;
    public static final int exo_rotation;
    public static final int exo_unmute;
    public static final int forever = 0x7f0a012e;
    public static final int honorRequest = 0x7f0a0140;
    public static final int included = 0x7f0a014d;
    public static final int info = 0x7f0a014f;
    public static final int invisible = 0x7f0a0150;
    public static final int jumpToEnd = 0x7f0a015a;
    public static final int jumpToStart = 0x7f0a015b;
    public static final int layout = 0x7f0a015d;
    public static final int left = 0x7f0a015e;
    public static final int line1 = 0x7f0a0161;
    public static final int line3 = 0x7f0a0162;
    public static final int linearLayoutLoading = 0x7f0a0164;
    public static final int linearLayoutRetry = 0x7f0a0165;
    public static final int match_constraint = 0x7f0a016e;
    public static final int match_parent = 0x7f0a016f;
    public static final int media_controller_compat_view_tag = 0x7f0a0184;
    public static final int message = 0x7f0a0185;
    public static final int middle = 0x7f0a0186;
    public static final int motion_base = 0x7f0a018e;
    public static final int noState = 0x7f0a01b2;
    public static final int north = 0x7f0a01b5;
    public static final int notification_background = 0x7f0a01b6;
    public static final int notification_main_column = 0x7f0a01b7;
    public static final int notification_main_column_container = 0x7f0a01b8;
    public static final int onAttachStateChangeListener = 0x7f0a01bb;
    public static final int onDateChanged = 0x7f0a01bc;
    public static final int packed = 0x7f0a01c1;
    public static final int parentRelative = 0x7f0a01c5;
    public static final int path = 0x7f0a01c8;
    public static final int pathRelative = 0x7f0a01c9;
    public static final int percent = 0x7f0a01cb;
    /**
     * Blank final assigned 0x7f0a01cd in the static block. That places it numerically between
     * percent (0x7f0a01cb) and position (0x7f0a01ce), although it is declared among the p names
     * without its value.
     */
    public static final int playerView;
    public static final int position = 0x7f0a01ce;
    public static final int postLayout = 0x7f0a01cf;
    public static final int progress_circular = 0x7f0a01d3;
    public static final int progress_horizontal = 0x7f0a01d4;
    public static final int radio = 0x7f0a01d5;
    /**
     * Blank final assigned 0x7f0a01d9 in the static block. So it is numerically above rectangles
     * (0x7f0a01d7), which is declared on the next line with an explicit constant.
     */
    public static final int retry_view;
    public static final int rectangles = 0x7f0a01d7;
    public static final int sharedValueSet = 0x7f0a01fb;
    public static final int sharedValueUnset = 0x7f0a01fc;
    public static final int skipped = 0x7f0a0203;
    public static final int south = 0x7f0a020a;
    public static final int spacer = 0x7f0a020b;
    public static final int spline = 0x7f0a020e;
    public static final int src_atop = 0x7f0a0214;
    public static final int startHorizontal = 0x7f0a0219;
    public static final int startVertical = 0x7f0a021b;
    public static final int staticLayout = 0x7f0a021c;
    public static final int staticPostLayout = 0x7f0a021d;
    public static final int tabMode = 0x7f0a0225;
    public static final int text = 0x7f0a0238;
    public static final int text2 = 0x7f0a0239;
    /**
     * Blank final assigned 0x7f0a0241, one below textWatcher (0x7f0a0242). Because it is not a
     * constant variable, it cannot appear as a case label beside textWatcher in a switch.
     */
    public static final int textView_retry_title;
    public static final int time = 0x7f0a024e;
    public static final int titleDividerNoCustom = 0x7f0a0250;
    public static final int top = 0x7f0a0254;
    public static final int triangle = 0x7f0a025e;
    public static final int unchecked = 0x7f0a0271;
    public static final int uniform = 0x7f0a0272;
    public static final int view_tree_lifecycle_owner = 0x7f0a027e;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a027f;
    public static final int view_tree_view_model_store_owner = 0x7f0a0280;
    public static final int when_playing = 0x7f0a0285;
    public static final int wrap = 0x7f0a0288;
    public static final int wrap_content = 0x7f0a0289;
    public static final int x_left = 0x7f0a028b;
    public static final int x_right = 0x7f0a028c;
    /**
     * Placed out of sequence in the listing. Its value, 0x7f0a00e7, belongs just before
     * exo_artwork (0x7f0a00e8), so where a declaration appears in the file says nothing about its
     * number.
     */
    public static final int exo_ad_overlay = 0x7f0a00e7;
    /**
     * Java names are case-sensitive, so Fill, Fit and Zoom (0x7f0a0005, 0x7f0a0006, 0x7f0a0010)
     * are separate IDs from fill, fit and zoom (0x7f0a0121, 0x7f0a0126, 0x7f0a028e), which are
     * declared later. Any lookup or switch must use the exact spelling.
     */
    public static final int Fill = 0x7f0a0005;
    public static final int Fit = 0x7f0a0006;
    public static final int Zoom = 0x7f0a0010;
    public static final int accelerate = 0x7f0a0011;
    public static final int accessibility_action_clickable_span = 0x7f0a0012;
    /**
     * The 32 accessibility_custom_action_ values fill 0x7f0a0013 to 0x7f0a0032 with no gap, but in
     * string order of the suffix rather than numeric order. _1 is 0x7f0a0014, _10 is 0x7f0a0015
     * and _2 is only 0x7f0a001f. So accessibility_custom_action_0 + 2 gives 0x7f0a0015, which is
     * _10, not _2. Index-to-ID code must map through the named fields instead of adding an offset.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0013;
    public static final int accessibility_custom_action_1 = 0x7f0a0014;
    public static final int accessibility_custom_action_10 = 0x7f0a0015;
    public static final int accessibility_custom_action_11 = 0x7f0a0016;
    public static final int accessibility_custom_action_12 = 0x7f0a0017;
    public static final int accessibility_custom_action_13 = 0x7f0a0018;
    public static final int accessibility_custom_action_14 = 0x7f0a0019;
    public static final int accessibility_custom_action_15 = 0x7f0a001a;
    public static final int accessibility_custom_action_16 = 0x7f0a001b;
    public static final int accessibility_custom_action_17 = 0x7f0a001c;
    public static final int accessibility_custom_action_18 = 0x7f0a001d;
    public static final int accessibility_custom_action_19 = 0x7f0a001e;
    public static final int accessibility_custom_action_2 = 0x7f0a001f;
    public static final int accessibility_custom_action_20 = 0x7f0a0020;
    public static final int accessibility_custom_action_21 = 0x7f0a0021;
    public static final int accessibility_custom_action_22 = 0x7f0a0022;
    public static final int accessibility_custom_action_23 = 0x7f0a0023;
    public static final int accessibility_custom_action_24 = 0x7f0a0024;
    public static final int accessibility_custom_action_25 = 0x7f0a0025;
    public static final int accessibility_custom_action_26 = 0x7f0a0026;
    public static final int accessibility_custom_action_27 = 0x7f0a0027;
    public static final int accessibility_custom_action_28 = 0x7f0a0028;
    public static final int accessibility_custom_action_29 = 0x7f0a0029;
    public static final int accessibility_custom_action_3 = 0x7f0a002a;
    public static final int accessibility_custom_action_30 = 0x7f0a002b;
    public static final int accessibility_custom_action_31 = 0x7f0a002c;
    public static final int accessibility_custom_action_4 = 0x7f0a002d;
    public static final int accessibility_custom_action_5 = 0x7f0a002e;
    public static final int accessibility_custom_action_6 = 0x7f0a002f;
    public static final int accessibility_custom_action_7 = 0x7f0a0030;
    public static final int accessibility_custom_action_8 = 0x7f0a0031;
    public static final int accessibility_custom_action_9 = 0x7f0a0032;
    /**
     * action0 (0x7f0a0033) directly follows accessibility_custom_action_9 (0x7f0a0032). The
     * action_ names after it are not contiguous: for example, action_context_bar is 0x7f0a003f and
     * action_divider jumps to 0x7f0a0042.
     */
    public static final int action0 = 0x7f0a0033;
    public static final int actionDown = 0x7f0a0034;
    public static final int actionDownUp = 0x7f0a0035;
    public static final int actionUp = 0x7f0a0036;
    public static final int action_bar = 0x7f0a0037;
    public static final int action_bar_activity_content = 0x7f0a0038;
    public static final int action_bar_container = 0x7f0a0039;
    public static final int action_bar_root = 0x7f0a003a;
    public static final int action_bar_spinner = 0x7f0a003b;
    public static final int action_bar_subtitle = 0x7f0a003c;
    public static final int action_bar_title = 0x7f0a003d;
    public static final int action_container = 0x7f0a003e;
    public static final int action_context_bar = 0x7f0a003f;
    public static final int action_divider = 0x7f0a0042;
    public static final int action_image = 0x7f0a0045;
    public static final int action_menu_divider = 0x7f0a0047;
    public static final int action_menu_presenter = 0x7f0a0048;
    public static final int action_mode_bar = 0x7f0a0049;
    public static final int action_mode_bar_stub = 0x7f0a004a;
    public static final int action_mode_close_button = 0x7f0a004b;
    public static final int action_text = 0x7f0a0050;
    public static final int actions = 0x7f0a0051;
    public static final int activity_chooser_view_content = 0x7f0a0052;
    public static final int add = 0x7f0a005a;
    public static final int alertTitle = 0x7f0a005b;
    public static final int always = 0x7f0a005f;
    public static final int anticipate = 0x7f0a0063;
    public static final int appCompatButton_try_again = 0x7f0a0064;
    /**
     * The five aspect_ IDs run contiguously from 0x7f0a0067 (aspect_16_9) to 0x7f0a006b
     * (aspect_mp3). They are separate int constants, not an enum, so a switch over them needs one
     * case per field, and any other int reaches only the default branch.
     */
    public static final int aspect_16_9 = 0x7f0a0067;
    public static final int aspect_1_1 = 0x7f0a0068;
    public static final int aspect_4_3 = 0x7f0a0069;
    public static final int aspect_match = 0x7f0a006a;
    public static final int aspect_mp3 = 0x7f0a006b;
    public static final int async = 0x7f0a006c;
    public static final int baseline = 0x7f0a0074;
    public static final int bestChoice = 0x7f0a0077;
    public static final int blocking = 0x7f0a0078;
    public static final int bottom = 0x7f0a0079;
    public static final int bounce = 0x7f0a007a;
    public static final int buttonPanel = 0x7f0a0088;
    /**
     * Blank final assigned 0x7f0a0089, one above buttonPanel (0x7f0a0088). It is a different ID
     * from appCompatButton_try_again (0x7f0a0064), despite the similar name.
     */
    public static final int button_try_again;
    public static final int cancel_action = 0x7f0a008b;
    public static final int center = 0x7f0a008e;
    public static final int chain = 0x7f0a0091;
    public static final int checkbox = 0x7f0a0093;
    public static final int checked = 0x7f0a0094;
    public static final int chronometer = 0x7f0a009a;
    public static final int constraint = 0x7f0a00a9;
    public static final int cos = 0x7f0a00b5;
    /**
     * container_audio through container_play take 0x7f0a00ab to 0x7f0a00ae. The blank
     * container_setting receives the next value, 0x7f0a00af, from the static block, and content
     * follows at 0x7f0a00b0. A new ID placed in that run would collide with a value that is
     * invisible in these declarations.
     */
    public static final int container_audio = 0x7f0a00ab;
    public static final int container_controllers = 0x7f0a00ac;
    public static final int container_fullscreen = 0x7f0a00ad;
    public static final int container_play = 0x7f0a00ae;
    public static final int container_setting;
    public static final int content = 0x7f0a00b0;
    public static final int contentPanel = 0x7f0a00b1;
    public static final int customPanel = 0x7f0a00b9;
    public static final int decelerate = 0x7f0a00bd;
    public static final int decelerateAndComplete = 0x7f0a00be;
    public static final int decor_content_parent = 0x7f0a00bf;
    public static final int default_activity_button = 0x7f0a00c0;
    public static final int dialog_button = 0x7f0a00c8;
    public static final int east = 0x7f0a00dc;
    public static final int end = 0x7f0a00e0;
    public static final int end_padder = 0x7f0a00e2;
    public static final int exo_artwork = 0x7f0a00e8;
    public static final int exo_basic_controls = 0x7f0a00ea;
    public static final int exo_bottom_bar = 0x7f0a00eb;
    public static final int exo_buffering = 0x7f0a00ec;
    public static final int exo_center_controls = 0x7f0a00ed;
    public static final int exo_check = 0x7f0a00ee;
    public static final int exo_content_frame = 0x7f0a00ef;
    public static final int exo_controller = 0x7f0a00f0;
    public static final int exo_controller_placeholder = 0x7f0a00f1;
    public static final int exo_controls_background = 0x7f0a00f2;
    public static final int exo_duration = 0x7f0a00f3;
    public static final int exo_enter_fullscreen = 0x7f0a00f4;
    public static final int exo_error_message = 0x7f0a00f5;
    public static final int exo_exit_fullscreen = 0x7f0a00f6;
    public static final int exo_extra_controls = 0x7f0a00f7;
    public static final int exo_extra_controls_scroll_view = 0x7f0a00f8;
    public static final int exo_ffwd = 0x7f0a00f9;
    public static final int exo_ffwd_with_amount = 0x7f0a00fa;
    public static final int exo_fullscreen = 0x7f0a00fc;
    public static final int exo_icon = 0x7f0a00fd;
    public static final int exo_main_text = 0x7f0a00fe;
    public static final int exo_minimal_controls = 0x7f0a00ff;
    public static final int exo_minimal_fullscreen = 0x7f0a0100;
    public static final int exo_next = 0x7f0a0102;
    public static final int exo_overflow_hide = 0x7f0a0103;
    public static final int exo_overflow_show = 0x7f0a0104;
    public static final int exo_overlay = 0x7f0a0105;
    public static final int exo_pause = 0x7f0a0106;
    public static final int exo_play = 0x7f0a0107;
    public static final int exo_play_pause = 0x7f0a0108;
    public static final int exo_position = 0x7f0a0109;
    public static final int exo_prev = 0x7f0a010a;
    public static final int exo_progress = 0x7f0a010b;
    public static final int exo_progress_placeholder = 0x7f0a010c;
    public static final int exo_repeat_toggle = 0x7f0a010d;
    public static final int exo_rew = 0x7f0a010e;
    public static final int exo_rew_with_amount = 0x7f0a010f;
    /**
     * exo_setting (0x7f0a0111) and exo_settings (0x7f0a0112) differ by one letter and one unit.
     * The same holds for exo_subtitle and exo_subtitles further down (0x7f0a0117 and 0x7f0a0118),
     * so a typo in the name silently yields a neighbouring valid ID.
     */
    public static final int exo_setting = 0x7f0a0111;
    public static final int exo_settings = 0x7f0a0112;
    public static final int exo_settings_listview = 0x7f0a0113;
    public static final int exo_shuffle = 0x7f0a0114;
    public static final int exo_shutter = 0x7f0a0115;
    public static final int exo_sub_text = 0x7f0a0116;
    public static final int exo_subtitle = 0x7f0a0117;
    public static final int exo_subtitles = 0x7f0a0118;
    public static final int exo_text = 0x7f0a0119;
    public static final int exo_time = 0x7f0a011a;
    public static final int exo_track_selection_view = 0x7f0a011b;
    public static final int exo_vr = 0x7f0a011d;
    public static final int expand_activities_button = 0x7f0a011e;
    public static final int expanded_menu = 0x7f0a011f;
    /**
     * Lower-case fill, fit and zoom are distinct from the capitalised Fill, Fit and Zoom declared
     * above.
     */
    public static final int fill = 0x7f0a0121;
    public static final int finite = 0x7f0a0125;
    public static final int fit = 0x7f0a0126;
    public static final int fixed_height = 0x7f0a0129;
    public static final int fixed_width = 0x7f0a012a;
    public static final int flip = 0x7f0a012c;
    public static final int fragment_container_view_tag = 0x7f0a012f;
    public static final int frost = 0x7f0a0130;
    public static final int gone = 0x7f0a0134;
    public static final int group_divider = 0x7f0a0137;
    public static final int home = 0x7f0a013e;
    public static final int horizontal_only = 0x7f0a0141;
    public static final int icon = 0x7f0a0142;
    public static final int icon_group = 0x7f0a0143;
    public static final int ignore = 0x7f0a0145;
    public static final int ignoreRequest = 0x7f0a0146;
    public static final int image = 0x7f0a0147;
    public static final int immediateStop = 0x7f0a014b;
    public static final int infinite = 0x7f0a014e;
    public static final int italic = 0x7f0a0152;
    public static final int item_touch_helper_previous_elevation = 0x7f0a0153;
    public static final int linear = 0x7f0a0163;
    /**
     * list_item (0x7f0a0167) is declared before listMode (0x7f0a0166), in the reverse of their
     * numeric order. Ordering in the file is not a reliable guide to values.
     */
    public static final int list_item = 0x7f0a0167;
    public static final int listMode = 0x7f0a0166;
    public static final int media_actions = 0x7f0a0183;
    public static final int multiply = 0x7f0a01a6;
    public static final int mute = 0x7f0a01a7;
    public static final int never = 0x7f0a01ae;
    public static final int neverCompleteToEnd = 0x7f0a01af;
    public static final int neverCompleteToStart = 0x7f0a01b0;
    public static final int none = 0x7f0a01b3;
    public static final int normal = 0x7f0a01b4;
    public static final int off = 0x7f0a01b9;
    public static final int on = 0x7f0a01ba;
    public static final int overshoot = 0x7f0a01c0;
    public static final int parent = 0x7f0a01c3;
    public static final int parentPanel = 0x7f0a01c4;
    public static final int reverseSawtooth = 0x7f0a01db;
    public static final int right = 0x7f0a01dc;
    public static final int right_icon = 0x7f0a01de;
    public static final int right_side = 0x7f0a01df;
    public static final int sawtooth = 0x7f0a01e6;
    public static final int screen = 0x7f0a01e8;
    public static final int scrollIndicatorDown = 0x7f0a01ea;
    public static final int scrollIndicatorUp = 0x7f0a01eb;
    public static final int scrollView = 0x7f0a01ec;
    public static final int search_badge = 0x7f0a01ee;
    public static final int search_bar = 0x7f0a01ef;
    public static final int search_button = 0x7f0a01f0;
    public static final int search_close_btn = 0x7f0a01f1;
    public static final int search_edit_frame = 0x7f0a01f2;
    public static final int search_go_btn = 0x7f0a01f3;
    public static final int search_mag_icon = 0x7f0a01f4;
    public static final int search_plate = 0x7f0a01f5;
    public static final int search_src_text = 0x7f0a01f6;
    public static final int search_voice_btn = 0x7f0a01f7;
    public static final int select_dialog_listview = 0x7f0a01f8;
    public static final int shortcut = 0x7f0a01fd;
    public static final int sin = 0x7f0a0201;
    public static final int special_effects_controller_view_tag = 0x7f0a020c;
    public static final int spherical_gl_surface_view = 0x7f0a020d;
    public static final int split_action_bar = 0x7f0a020f;
    public static final int spread = 0x7f0a0210;
    public static final int spread_inside = 0x7f0a0211;
    public static final int spring = 0x7f0a0212;
    public static final int square = 0x7f0a0213;
    public static final int src_in = 0x7f0a0215;
    public static final int src_over = 0x7f0a0216;
    public static final int standard = 0x7f0a0217;
    public static final int start = 0x7f0a0218;
    public static final int status_bar_latest_event_content = 0x7f0a021e;
    public static final int stop = 0x7f0a021f;
    public static final int submenuarrow = 0x7f0a0221;
    public static final int submit_area = 0x7f0a0222;
    public static final int surface_view = 0x7f0a0224;
    public static final int tag_accessibility_actions = 0x7f0a0227;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0228;
    public static final int tag_accessibility_heading = 0x7f0a0229;
    public static final int tag_accessibility_pane_title = 0x7f0a022a;
    public static final int tag_on_apply_window_listener = 0x7f0a022b;
    public static final int tag_on_receive_content_listener = 0x7f0a022c;
    public static final int tag_on_receive_content_mime_types = 0x7f0a022d;
    public static final int tag_screen_reader_focusable = 0x7f0a022e;
    public static final int tag_state_description = 0x7f0a022f;
    public static final int tag_transition_group = 0x7f0a0230;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0231;
    public static final int tag_unhandled_key_listeners = 0x7f0a0232;
    public static final int tag_window_insets_animation_callback = 0x7f0a0233;
    public static final int textSpacerNoButtons = 0x7f0a023b;
    public static final int textSpacerNoTitle = 0x7f0a023c;
    public static final int textWatcher = 0x7f0a0242;
    public static final int texture_view = 0x7f0a024d;
    public static final int title = 0x7f0a024f;
    public static final int title_template = 0x7f0a0251;
    public static final int topPanel = 0x7f0a0255;
    public static final int unmute = 0x7f0a0274;
    public static final int up = 0x7f0a0275;
    public static final int vertical_only = 0x7f0a0277;
    public static final int video_decoder_gl_surface_view = 0x7f0a0278;
    public static final int view_transition = 0x7f0a027d;
    public static final int visible = 0x7f0a0281;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0282;
    public static final int west = 0x7f0a0284;
    /**
     * wrap_content_constrained (0x7f0a028a) is one above wrap_content (0x7f0a0289), a separate ID
     * and not a variant flag added to it.
     */
    public static final int wrap_content_constrained = 0x7f0a028a;
    public static final int zoom = 0x7f0a028e;

    /**
     * The views of the app's own layouts. Each is pinned to the same value in
     * res/values/public.xml, so R.id and these fields agree.
     */
    public static final int adView = 0x7f0a0053;
    /**
     * The ad_ IDs continue adView's 0x7f0a0053 without a gap: ad_app_icon through ad_media take
     * 0x7f0a0054 to 0x7f0a0058.
     */
    public static final int ad_app_icon = 0x7f0a0054;
    public static final int ad_body = 0x7f0a0055;
    public static final int ad_call_to_action = 0x7f0a0056;
    public static final int ad_headline = 0x7f0a0057;
    public static final int ad_media = 0x7f0a0058;
    /**
     * Like most fields, these are constant variables that javac copies into each reading class.
     * Editing a value here changes only classes compiled again against this one, while already
     * compiled class files keep the old number. The btn_ values run 0x7f0a007b to 0x7f0a007f.
     */
    public static final int btn_download = 0x7f0a007b;
    public static final int btn_evaluate = 0x7f0a007c;
    public static final int btn_later = 0x7f0a007d;
    public static final int btn_open_browser = 0x7f0a007e;
    public static final int btn_paste = 0x7f0a007f;
    /**
     * The five cl_ IDs are contiguous, from 0x7f0a009b to 0x7f0a009f, in the alphabetical order of
     * their suffixes.
     */
    public static final int cl_hd_found = 0x7f0a009b;
    public static final int cl_hd_looking = 0x7f0a009c;
    public static final int cl_hd_not_found = 0x7f0a009d;
    public static final int cl_sd = 0x7f0a009e;
    public static final int cl_watch = 0x7f0a009f;
    public static final int edt_link = 0x7f0a00de;
    public static final int include_how_to = 0x7f0a014c;
    /**
     * iv_close through iv_thumb take 0x7f0a0154 to 0x7f0a0158, one per field in name order.
     */
    public static final int iv_close = 0x7f0a0154;
    public static final int iv_delete = 0x7f0a0155;
    public static final int iv_more = 0x7f0a0156;
    public static final int iv_play = 0x7f0a0157;
    public static final int iv_thumb = 0x7f0a0158;
    public static final int ll_browser = 0x7f0a0168;
    public static final int ll_open = 0x7f0a0169;
    public static final int native_history = 0x7f0a01a8;
    public static final int progressWebView = 0x7f0a01d0;
    public static final int progress_bar = 0x7f0a01d1;
    public static final int tabs = 0x7f0a0226;
    public static final int toolbar = 0x7f0a0252;
    /**
     * tvDownloadPerSize (0x7f0a025f) and tvPercent (0x7f0a0260) come just before the tv_ names,
     * which continue from 0x7f0a0261 to tv_speed at 0x7f0a0265. Upper-case letters sort before the
     * underscore, which explains why these two come first.
     */
    public static final int tvDownloadPerSize = 0x7f0a025f;
    public static final int tvPercent = 0x7f0a0260;
    public static final int tv_hd_length = 0x7f0a0261;
    public static final int tv_name = 0x7f0a0262;
    public static final int tv_sd_length = 0x7f0a0263;
    public static final int tv_size = 0x7f0a0264;
    public static final int tv_speed = 0x7f0a0265;
    public static final int video_view = 0x7f0a0279;
    public static final int view_pager = 0x7f0a027b;
    public static final int web_view = 0x7f0a0283;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Runs once, when ViewIds is first initialized. The constant variables already hold their
        // values by then, so the order of these eleven assignments does not matter; each blank
        // final simply has to receive exactly one. Moving a constant field's value into this block
        // would stop it from being inlined and make it unusable as a case label.
        back_exit = 0x7f0a0072;
        button_try_again = 0x7f0a0089;
        container_setting = 0x7f0a00af;
        exo_backward = 0x7f0a00e9;
        exo_forward = 0x7f0a00fb;
        exo_mute = 0x7f0a0101;
        exo_rotation = 0x7f0a0110;
        exo_unmute = 0x7f0a011c;
        playerView = 0x7f0a01cd;
        retry_view = 0x7f0a01d9;
        textView_retry_title = 0x7f0a0241;
    }
}
