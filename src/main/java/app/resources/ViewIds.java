/*
 * Holds a flat table of named int identifiers, each a public static final field with no behavior
 * attached. Most fields get their number in the declaration itself, so they are constant
 * variables: other code may use them as switch labels, and dependent classes hold a copy of the
 * value from when they were compiled. The later group, from activityFeedList on, is declared
 * without a value and filled in by the static block, so those fields are read at run time after
 * class initialization. The numbers rise by one in roughly name order, and the static block's
 * values fill the gaps left in the inline run.
 */
package app.resources;

/**
 * The class is final, so it cannot be extended by subclassing. Adding an identifier means adding a
 * field here and, for a field declared without a value, also an assignment in the static block,
 * because Java rejects a static final field that is still unassigned when initialization ends.
 */
public final class ViewIds {
  /**
   * The inline numbers start at 2131296256 and rise by one per step. Uppercase names sort ahead of
   * lowercase ones because uppercase letters have lower character codes, so ALT through SYM take
   * 2131296256 to 2131296265 and accelerate follows with 2131296266.
   */
  public static final int ALT = 2131296256;

  public static final int CTRL = 2131296257;

  public static final int FUNCTION = 2131296258;

  public static final int META = 2131296259;

  public static final int NO_DEBUG = 2131296260;

  public static final int SHIFT = 2131296261;

  public static final int SHOW_ALL = 2131296262;

  public static final int SHOW_PATH = 2131296263;

  public static final int SHOW_PROGRESS = 2131296264;

  public static final int SYM = 2131296265;

  public static final int accelerate = 2131296266;

  public static final int accessibility_action_clickable_span = 2131296267;

  /**
   * The 32 custom action fields are ordered by their names as text, not as numbers: _0 is
   * 2131296268, _1 is 2131296269, then _10 through _19 take 2131296270 to 2131296279, and only
   * then does _2 get 2131296280. To find the identifier for an index, use the field by name rather
   * than adding the index to a base value; for index 2 the sum 2131296268 + 2 is 2131296270, which
   * belongs to _10.
   */
  public static final int accessibility_custom_action_0 = 2131296268;

  public static final int accessibility_custom_action_1 = 2131296269;

  public static final int accessibility_custom_action_10 = 2131296270;

  public static final int accessibility_custom_action_11 = 2131296271;

  public static final int accessibility_custom_action_12 = 2131296272;

  public static final int accessibility_custom_action_13 = 2131296273;

  public static final int accessibility_custom_action_14 = 2131296274;

  public static final int accessibility_custom_action_15 = 2131296275;

  public static final int accessibility_custom_action_16 = 2131296276;

  public static final int accessibility_custom_action_17 = 2131296277;

  public static final int accessibility_custom_action_18 = 2131296278;

  public static final int accessibility_custom_action_19 = 2131296279;

  /**
   * _2 sits at 2131296280, right after _19 at 2131296279, and _20 to _29 follow at 2131296281 to
   * 2131296290.
   */
  public static final int accessibility_custom_action_2 = 2131296280;

  public static final int accessibility_custom_action_20 = 2131296281;

  public static final int accessibility_custom_action_21 = 2131296282;

  public static final int accessibility_custom_action_22 = 2131296283;

  public static final int accessibility_custom_action_23 = 2131296284;

  public static final int accessibility_custom_action_24 = 2131296285;

  public static final int accessibility_custom_action_25 = 2131296286;

  public static final int accessibility_custom_action_26 = 2131296287;

  public static final int accessibility_custom_action_27 = 2131296288;

  public static final int accessibility_custom_action_28 = 2131296289;

  public static final int accessibility_custom_action_29 = 2131296290;

  /**
   * _3 at 2131296291 comes after _29. _30 and _31 follow at 2131296292 and 2131296293, and only
   * then do _4 to _9 take 2131296294 to 2131296299.
   */
  public static final int accessibility_custom_action_3 = 2131296291;

  public static final int accessibility_custom_action_30 = 2131296292;

  public static final int accessibility_custom_action_31 = 2131296293;

  public static final int accessibility_custom_action_4 = 2131296294;

  public static final int accessibility_custom_action_5 = 2131296295;

  public static final int accessibility_custom_action_6 = 2131296296;

  public static final int accessibility_custom_action_7 = 2131296297;

  public static final int accessibility_custom_action_8 = 2131296298;

  public static final int accessibility_custom_action_9 = 2131296299;

  /**
   * action0 gets 2131296300, right after accessibility_custom_action_9 at 2131296299. It sorts
   * before actionLoginToHome because the digit 0 has a lower character code than the letter L.
   */
  public static final int action0 = 2131296300;

  public static final int actionLoginToHome = 2131296301;

  public static final int actionLoginToRegister = 2131296302;

  public static final int actionRegisterToCreateAccount = 2131296303;

  /**
   * action_bar follows actionRegisterToCreateAccount (2131296303, then 2131296304) because an
   * underscore sorts after uppercase letters but before lowercase ones. The same rule puts
   * action_text at 2131296320 before actions at 2131296321.
   */
  public static final int action_bar = 2131296304;

  public static final int action_bar_activity_content = 2131296305;

  public static final int action_bar_container = 2131296306;

  public static final int action_bar_root = 2131296307;

  public static final int action_bar_spinner = 2131296308;

  public static final int action_bar_subtitle = 2131296309;

  public static final int action_bar_title = 2131296310;

  public static final int action_container = 2131296311;

  public static final int action_context_bar = 2131296312;

  public static final int action_divider = 2131296313;

  public static final int action_image = 2131296314;

  public static final int action_menu_divider = 2131296315;

  public static final int action_menu_presenter = 2131296316;

  public static final int action_mode_bar = 2131296317;

  public static final int action_mode_bar_stub = 2131296318;

  public static final int action_mode_close_button = 2131296319;

  public static final int action_text = 2131296320;

  public static final int actions = 2131296321;

  public static final int activityFeedFragment = 2131296322;

  /**
   * The jump from activityFeedFragment at 2131296322 to this field at 2131296324 skips 2131296323,
   * which the static block gives to activityFeedList. That name sorts between the two, so the
   * fields assigned in the static block take the numbers the inline run leaves out.
   */
  public static final int activity_chooser_view_content = 2131296324;

  public static final int add = 2131296325;

  public static final int adjust_height = 2131296326;

  public static final int adjust_width = 2131296327;

  /**
   * agendaShimmer is 2131296332, while adjust_width before it is 2131296327. The static block
   * gives 2131296328 to 2131296331 to agendaDateContainer, agendaList, agendaLocation and
   * agendaProfessors, and 2131296333 to 2131296335 to agendaTime, agendaTitle and agendaTypeIcon.
   */
  public static final int agendaShimmer = 2131296332;

  public static final int alertTitle = 2131296336;

  public static final int aligned = 2131296337;

  public static final int all = 2131296338;

  public static final int always = 2131296339;

  public static final int animateToEnd = 2131296340;

  public static final int animateToStart = 2131296341;

  public static final int anticipate = 2131296342;

  /**
   * appIcon is 2131296344, while anticipate just above is 2131296342. The missing 2131296343 is
   * appBar, which is declared far below and assigned first in the static block.
   */
  public static final int appIcon = 2131296344;

  public static final int appNameImage = 2131296345;

  public static final int asConfigured = 2131296346;

  public static final int async = 2131296347;

  public static final int auto = 2131296348;

  public static final int backToCourseDetail = 2131296349;

  public static final int background = 2131296350;

  public static final int bannerContainer = 2131296351;

  public static final int barrier = 2131296352;

  public static final int baseline = 2131296353;

  public static final int beginning = 2131296354;

  /**
   * blocking is at 2131296357, which leaves 2131296355 and 2131296356 after beginning for
   * birthDateField and block, both set in the static block.
   */
  public static final int blocking = 2131296357;

  public static final int bottom = 2131296358;

  public static final int bottomLine = 2131296359;

  public static final int bottom_to_top = 2131296360;

  public static final int bounce = 2131296361;

  public static final int buttonPanel = 2131296362;

  /**
   * cancel_action at 2131296364 follows buttonPanel at 2131296362. The skipped 2131296363 is
   * cancelButton, which sorts first because B has a lower character code than the underscore. The
   * next gap, 2131296366 before center, is cardView.
   */
  public static final int cancel_action = 2131296364;

  public static final int cancel_button = 2131296365;

  public static final int center = 2131296367;

  public static final int centerGuideline = 2131296368;

  public static final int center_horizontal = 2131296369;

  public static final int center_vertical = 2131296370;

  public static final int chain = 2131296371;

  public static final int chains = 2131296372;

  public static final int checkbox = 2131296374;

  public static final int checked = 2131296375;

  public static final int chip = 2131296376;

  public static final int chip_group = 2131296377;

  public static final int chronometer = 2131296381;

  public static final int clear_text = 2131296382;

  public static final int clip_horizontal = 2131296383;

  public static final int clip_vertical = 2131296384;

  public static final int collapseActionView = 2131296387;

  public static final int collapsingToolbar = 2131296388;

  /**
   * confirm_button at 2131296392 follows collapsingToolbar at 2131296388. The numbers 2131296389
   * to 2131296391 go to confirmButton, confirmNewPasswordField and confirmPasswordField, which
   * again sort ahead of the underscore name.
   */
  public static final int confirm_button = 2131296392;

  /**
   * content at 2131296394 sits between container (2131296393) and contentContainer and
   * contentGroups (2131296395 and 2131296396). All three of those come from the static block, so
   * inline and static-block numbers interleave one by one here.
   */
  public static final int content = 2131296394;

  public static final int contentPanel = 2131296397;

  public static final int coordinator = 2131296398;

  /**
   * cos at 2131296400 falls between correctQuizResult at 2131296399 and courseActionButton at
   * 2131296401, both static-block fields. The names cor, cos and cou first differ at the third
   * letter.
   */
  public static final int cos = 2131296400;

  public static final int courseAttendanceScannerFragment = 2131296402;

  public static final int courseDetailFragment = 2131296403;

  public static final int courseDetailRootContainer = 2131296404;

  public static final int coursePreRegisterFragment = 2131296405;

  public static final int courseSummaryFragment = 2131296407;

  public static final int coursesEmptyContainer = 2131296408;

  public static final int coursesFragment = 2131296409;

  public static final int coursesShimmer = 2131296410;

  public static final int createAccountFragment = 2131296412;

  /**
   * currentCoursesTitle at 2131296414 sits between currentCoursesShimmer at 2131296413 and
   * currentPasswordField at 2131296415, both from the static block.
   */
  public static final int currentCoursesTitle = 2131296414;

  public static final int custom = 2131296416;

  public static final int customPanel = 2131296417;

  public static final int cut = 2131296418;

  public static final int dark = 2131296419;

  /**
   * After dataBinding at 2131296420, the next inline value is date_picker_actions at 2131296424.
   * date, dateRange and dateTitle take 2131296421 to 2131296423 because they sort before the
   * underscore names.
   */
  public static final int dataBinding = 2131296420;

  public static final int date_picker_actions = 2131296424;

  public static final int date_picker_calendar_days = 2131296425;

  public static final int date_picker_calendar_days_header = 2131296426;

  public static final int date_picker_calendar_view_frame = 2131296427;

  public static final int date_picker_header = 2131296428;

  public static final int date_picker_header_title = 2131296429;

  public static final int decelerate = 2131296430;

  public static final int decor_content_parent = 2131296431;

  public static final int default_activity_button = 2131296432;

  public static final int deltaRelative = 2131296433;

  public static final int description1 = 2131296436;

  public static final int description2 = 2131296437;

  public static final int design_bottom_sheet = 2131296438;

  public static final int design_menu_item_action_area = 2131296439;

  public static final int design_menu_item_action_area_stub = 2131296440;

  public static final int design_menu_item_text = 2131296441;

  public static final int design_navigation_view = 2131296442;

  public static final int dialog_button = 2131296445;

  public static final int dimensions = 2131296446;

  public static final int direct = 2131296447;

  public static final int disableHome = 2131296448;

  public static final int dragDown = 2131296451;

  public static final int dragLeft = 2131296452;

  public static final int dragRight = 2131296453;

  public static final int dragUp = 2131296454;

  public static final int dummy1 = 2131296455;

  public static final int dummy2 = 2131296456;

  public static final int dummy3 = 2131296457;

  public static final int dummy4 = 2131296458;

  public static final int easeIn = 2131296459;

  public static final int easeInOut = 2131296460;

  public static final int easeOut = 2131296461;

  public static final int edit_query = 2131296463;

  /**
   * emptyImage at 2131296466 sits inside a run of static-block fields: emailField and
   * emptyContainer take 2131296464 and 2131296465 before it, and emptyMessage takes 2131296467
   * after it.
   */
  public static final int emptyImage = 2131296466;

  public static final int end = 2131296468;

  public static final int endGuideline = 2131296469;

  public static final int end_padder = 2131296470;

  /**
   * enrolledTitle at 2131296476 follows end_padder at 2131296470. The five numbers between go to
   * englishFullNameField and the four enrolledCourses fields, so the inline run jumps by six here.
   */
  public static final int enrolledTitle = 2131296476;

  public static final int enterAlways = 2131296477;

  public static final int enterAlwaysCollapsed = 2131296478;

  public static final int exitUntilCollapsed = 2131296480;

  public static final int expand_activities_button = 2131296482;

  public static final int expanded_menu = 2131296483;

  public static final int fade = 2131296484;

  public static final int fill = 2131296485;

  public static final int fill_horizontal = 2131296486;

  public static final int fill_parent = 2131296487;

  public static final int fill_vertical = 2131296488;

  public static final int filled = 2131296489;

  public static final int filter_chip = 2131296490;

  public static final int first = 2131296491;

  public static final int fitToContents = 2131296493;

  public static final int fixed = 2131296494;

  public static final int flip = 2131296495;

  public static final int forceUpdateDescription = 2131296497;

  public static final int forceUpdateFragment = 2131296498;

  public static final int forceUpdateImage = 2131296499;

  public static final int forever = 2131296500;

  public static final int forgotPasswordButton = 2131296501;

  public static final int ghost_view = 2131296506;

  public static final int ghost_view_holder = 2131296507;

  public static final int glide_custom_view_target_tag = 2131296508;

  public static final int gone = 2131296509;

  public static final int gradeImage = 2131296511;

  public static final int graph = 2131296512;

  public static final int graph_wrap = 2131296513;

  public static final int group_divider = 2131296514;

  public static final int groups = 2131296515;

  public static final int header = 2131296516;

  public static final int hideable = 2131296517;

  /**
   * home at 2131296521 comes after hideable at 2131296517. The three historyCourses fields take
   * 2131296518 to 2131296520.
   */
  public static final int home = 2131296521;

  public static final int homeActivity = 2131296522;

  public static final int homeAsUp = 2131296523;

  public static final int homeContainer = 2131296524;

  public static final int homeFragment = 2131296525;

  public static final int icon_group = 2131296527;

  public static final int icon_only = 2131296528;

  public static final int ifRoom = 2131296529;

  public static final int image = 2131296530;

  public static final int info = 2131296532;

  public static final int invisible = 2131296533;

  public static final int italic = 2131296535;

  public static final int item_touch_helper_previous_elevation = 2131296536;

  public static final int jumpToEnd = 2131296538;

  public static final int jumpToStart = 2131296539;

  public static final int labeled = 2131296540;

  public static final int largeLabel = 2131296541;

  public static final int left = 2131296542;

  public static final int left_to_right = 2131296543;

  public static final int light = 2131296544;

  public static final int line1 = 2131296545;

  /**
   * line3 at 2131296546 directly follows line1 at 2131296545, and there is no line2 field. These
   * suffixes are part of the names only and do not index any sequence.
   */
  public static final int line3 = 2131296546;

  public static final int linear = 2131296547;

  public static final int listMode = 2131296548;

  public static final int list_item = 2131296549;

  /**
   * loginFragment at 2131296554 follows list_item at 2131296549. loadingContainer, loadingGroups,
   * location and loginButton take 2131296550 to 2131296553, and logoutText and mainBottomNav take
   * 2131296555 and 2131296556 just after.
   */
  public static final int loginFragment = 2131296554;

  public static final int masked = 2131296557;

  public static final int match_parent = 2131296558;

  public static final int materialContainer = 2131296559;

  public static final int materialReaderFragment = 2131296563;

  public static final int materialShimmer = 2131296564;

  public static final int media_actions = 2131296565;

  public static final int menuClose = 2131296566;

  public static final int message = 2131296567;

  public static final int middle = 2131296568;

  public static final int mini = 2131296569;

  public static final int mtrl_card_checked_layer_id = 2131296571;

  public static final int mtrl_child_content_container = 2131296572;

  public static final int mtrl_internal_children_alpha_tag = 2131296573;

  public static final int multiply = 2131296574;

  /**
   * navHostContainer at 2131296577 follows multiply at 2131296574, with name at 2131296575 and
   * navHostAuthenticateFragment at 2131296576 in between. navHostAuthenticateFragment is declared
   * only among the static-block fields, although it shares the navHost prefix with the inline
   * fields here.
   */
  public static final int navHostContainer = 2131296577;

  public static final int navHostCourseAttendanceScannerFragment = 2131296578;

  public static final int navHostCourseDetailFragment = 2131296579;

  public static final int navHostHomeFragment = 2131296580;

  public static final int navHostQuizFragment = 2131296581;

  public static final int navHostQuizSelectionsFragment = 2131296582;

  public static final int navHostSplashFragment = 2131296583;

  public static final int nav_controller_view_tag = 2131296584;

  public static final int nav_graph_authenticate = 2131296585;

  public static final int nav_graph_course_attendance_xml = 2131296586;

  public static final int nav_graph_course_detail = 2131296587;

  public static final int nav_graph_home = 2131296588;

  public static final int nav_graph_home_activity_feed = 2131296589;

  public static final int nav_graph_home_courses = 2131296590;

  public static final int nav_graph_home_profile = 2131296591;

  /**
   * Name order breaks here: nav_graph_quiz_content sorts before nav_graph_quiz_xml, yet it holds
   * 2131296593 while the xml field holds the lower 2131296592. Code must not assume that a larger
   * number means a later name.
   */
  public static final int nav_graph_quiz_content = 2131296593;

  /**
   * nav_graph_quiz_xml is declared after the content field but has the smaller value, one above
   * nav_graph_home_profile at 2131296591.
   */
  public static final int nav_graph_quiz_xml = 2131296592;

  public static final int nav_graph_splash = 2131296594;

  public static final int navigation_header_container = 2131296595;

  public static final int never = 2131296596;

  public static final int nextChoicesQuestion = 2131296598;

  public static final int nextIcon = 2131296599;

  /**
   * nextShortAnswerQuestion at 2131296601 follows nextIcon at 2131296599. The skipped 2131296600
   * is nextQuizButton.
   */
  public static final int nextShortAnswerQuestion = 2131296601;

  public static final int noScroll = 2131296602;

  public static final int none = 2131296603;

  public static final int normal = 2131296604;

  public static final int notification_background = 2131296605;

  public static final int notification_main_column = 2131296606;

  public static final int notification_main_column_container = 2131296607;

  public static final int off = 2131296608;

  public static final int on = 2131296609;

  public static final int onAttachStateChangeListener = 2131296610;

  public static final int onDateChanged = 2131296611;

  public static final int outline = 2131296614;

  public static final int packed = 2131296615;

  public static final int parallax = 2131296616;

  public static final int parent = 2131296617;

  public static final int parentPanel = 2131296618;

  public static final int parentRelative = 2131296619;

  public static final int parent_matrix = 2131296620;

  /**
   * password_toggle at 2131296622 follows parent_matrix at 2131296620. passwordField takes
   * 2131296621 ahead of it because the uppercase F in passwordField sorts before the underscore.
   */
  public static final int password_toggle = 2131296622;

  public static final int path = 2131296623;

  public static final int pathRelative = 2131296624;

  public static final int peekHeight = 2131296626;

  public static final int percent = 2131296627;

  public static final int pin = 2131296628;

  public static final int position = 2131296629;

  public static final int positionX = 2131296631;

  public static final int positionY = 2131296632;

  /**
   * profileChangePasswordFragment at 2131296636 comes after positionY at 2131296632.
   * preRegisterButton, prefixNameField and previousQuizButton fill 2131296633 to 2131296635, and
   * uppercase R puts preRegister ahead of prefix.
   */
  public static final int profileChangePasswordFragment = 2131296636;

  public static final int profileEditFragment = 2131296638;

  public static final int profileFragment = 2131296639;

  public static final int progressBarLeftGuideline = 2131296642;

  public static final int progressBarRightGuideline = 2131296643;

  public static final int progress_circular = 2131296648;

  public static final int progress_horizontal = 2131296649;

  /**
   * From here to quizUnderline, the quiz fields alternate between inline and static-block numbers.
   * The sequence runs quizButtonsContainer 2131296650, this field 2131296651, quizContainer
   * 2131296652 and quizContainerFragment 2131296653, then quizCurrent and quizName at 2131296654
   * and 2131296655.
   */
  public static final int quizChoicesFragment = 2131296651;

  public static final int quizContainerFragment = 2131296653;

  public static final int quizResultFragment = 2131296656;

  public static final int quizScrollingCard = 2131296661;

  public static final int quizShortAnswerFragment = 2131296664;

  public static final int quizUnderline = 2131296668;

  public static final int radial = 2131296669;

  public static final int radio = 2131296670;

  public static final int ratio = 2131296671;

  public static final int rectangles = 2131296672;

  public static final int registerFragment = 2131296674;

  public static final int restart = 2131296675;

  public static final int reverse = 2131296676;

  public static final int reverseSawtooth = 2131296677;

  public static final int right = 2131296678;

  public static final int right_icon = 2131296679;

  public static final int right_side = 2131296680;

  public static final int right_to_left = 2131296681;

  public static final int rounded = 2131296683;

  public static final int save_non_transition_alpha = 2131296684;

  public static final int save_overlay_view = 2131296685;

  public static final int sawtooth = 2131296686;

  public static final int scale = 2131296687;

  /**
   * score1 at 2131296692 follows scale at 2131296687, with scanAttendanceText, scanner,
   * scannerOverlay and score filling 2131296688 to 2131296691. score itself is assigned in the
   * static block while score1 to score4 are inline, so only the numbered fields are constant
   * variables usable as switch labels.
   */
  public static final int score1 = 2131296692;

  public static final int score2 = 2131296693;

  public static final int score3 = 2131296694;

  public static final int score4 = 2131296695;

  /**
   * scoreTitle1 to scoreTitle4 take 2131296696 to 2131296699, straight after score4 at 2131296695.
   * scoresContainer at 2131296700 follows them from the static block.
   */
  public static final int scoreTitle1 = 2131296696;

  public static final int scoreTitle2 = 2131296697;

  public static final int scoreTitle3 = 2131296698;

  public static final int scoreTitle4 = 2131296699;

  public static final int screen = 2131296701;

  public static final int scroll = 2131296702;

  public static final int scrollBar = 2131296703;

  public static final int scrollIndicatorDown = 2131296704;

  public static final int scrollIndicatorUp = 2131296705;

  public static final int scrollView = 2131296706;

  public static final int scrollable = 2131296707;

  public static final int search_badge = 2131296709;

  public static final int search_bar = 2131296710;

  public static final int search_button = 2131296711;

  public static final int search_close_btn = 2131296712;

  public static final int search_edit_frame = 2131296713;

  public static final int search_go_btn = 2131296714;

  public static final int search_mag_icon = 2131296715;

  public static final int search_plate = 2131296716;

  public static final int search_src_text = 2131296717;

  public static final int search_voice_btn = 2131296718;

  public static final int second = 2131296719;

  public static final int select_dialog_listview = 2131296721;

  public static final int selected = 2131296722;

  public static final int sessionDetailFragment = 2131296723;

  public static final int shareMenu = 2131296724;

  public static final int shortcut = 2131296726;

  public static final int showCustom = 2131296727;

  public static final int showHome = 2131296728;

  public static final int showTitle = 2131296729;

  public static final int sin = 2131296730;

  public static final int sizeX = 2131296731;

  public static final int sizeY = 2131296732;

  public static final int skipCollapsed = 2131296733;

  public static final int slide = 2131296734;

  public static final int smallLabel = 2131296735;

  public static final int snackbar_action = 2131296736;

  public static final int snackbar_text = 2131296737;

  public static final int snap = 2131296738;

  public static final int snapMargins = 2131296739;

  public static final int spacer = 2131296740;

  /**
   * speakerHeader at 2131296744 is the only inline speaker field. speakerContainer, speakerDetail
   * and speakerGroup take 2131296741 to 2131296743 before it, and speakerIcon, speakerName and
   * spinner take 2131296745 to 2131296747 after it.
   */
  public static final int speakerHeader = 2131296744;

  public static final int splashFragment = 2131296748;

  public static final int spline = 2131296749;

  public static final int split_action_bar = 2131296750;

  public static final int spread = 2131296751;

  public static final int spread_inside = 2131296752;

  public static final int square = 2131296753;

  public static final int src_atop = 2131296754;

  public static final int src_in = 2131296755;

  public static final int src_over = 2131296756;

  public static final int standard = 2131296757;

  public static final int start = 2131296758;

  public static final int startGuideline = 2131296759;

  public static final int startHorizontal = 2131296760;

  public static final int startVertical = 2131296761;

  public static final int status_bar_latest_event_content = 2131296762;

  public static final int stretch = 2131296763;

  public static final int submenuarrow = 2131296764;

  public static final int submit_area = 2131296765;

  /**
   * tabMode at 2131296768 follows submit_area at 2131296765, which leaves 2131296766 for
   * swipeRefreshContainer and 2131296767 for tab.
   */
  public static final int tabMode = 2131296768;

  public static final int tag_accessibility_actions = 2131296769;

  public static final int tag_accessibility_clickable_spans = 2131296770;

  public static final int tag_accessibility_heading = 2131296771;

  public static final int tag_accessibility_pane_title = 2131296772;

  public static final int tag_screen_reader_focusable = 2131296773;

  public static final int tag_transition_group = 2131296774;

  public static final int tag_unhandled_key_event_manager = 2131296775;

  public static final int tag_unhandled_key_listeners = 2131296776;

  public static final int text = 2131296777;

  public static final int text2 = 2131296778;

  public static final int textName = 2131296779;

  public static final int textSpacerNoButtons = 2131296780;

  public static final int textSpacerNoTitle = 2131296781;

  public static final int textStart = 2131296782;

  public static final int textWatcher = 2131296783;

  public static final int text_input_end_icon = 2131296784;

  public static final int text_input_start_icon = 2131296785;

  public static final int textinput_counter = 2131296786;

  public static final int textinput_error = 2131296787;

  public static final int textinput_helper_text = 2131296788;

  /**
   * ticketFragment at 2131296791 follows textinput_helper_text at 2131296788, with
   * thaiFullNameField and thirdRow in between. ticketImage and ticketName then take 2131296792 and
   * 2131296793 before ticketUsageDescription.
   */
  public static final int ticketFragment = 2131296791;

  public static final int ticketUsageDescription = 2131296794;

  public static final int titleDividerNoCustom = 2131296797;

  public static final int titleResult = 2131296798;

  public static final int title_template = 2131296799;

  public static final int toChangePassword = 2131296800;

  public static final int toDetail = 2131296801;

  public static final int toEditProfile = 2131296802;

  public static final int toForceUpdate = 2131296803;

  public static final int toPreRegister = 2131296804;

  public static final int toReadMaterial = 2131296805;

  public static final int toRegister = 2131296806;

  public static final int toRegisterFromDeepLink = 2131296807;

  public static final int toResult = 2131296808;

  public static final int toSummary = 2131296809;

  public static final int toSummaryAsStartDestination = 2131296810;

  public static final int toTicket = 2131296811;

  public static final int toTicketAsStartDestination = 2131296812;

  public static final int toggle = 2131296813;

  /**
   * top at 2131296815 follows toggle at 2131296813. The skipped 2131296814 is toolbar.
   */
  public static final int top = 2131296815;

  public static final int topGuideline = 2131296816;

  public static final int topLine = 2131296817;

  public static final int topPanel = 2131296818;

  public static final int top_to_bottom = 2131296819;

  public static final int touch_outside = 2131296820;

  public static final int transitionToEnd = 2131296821;

  public static final int transitionToStart = 2131296822;

  public static final int transition_current_scene = 2131296823;

  public static final int transition_layout_save = 2131296824;

  public static final int transition_position = 2131296825;

  public static final int transition_scene_layoutid_cache = 2131296826;

  public static final int transition_transform = 2131296827;

  public static final int triangle = 2131296828;

  public static final int unchecked = 2131296829;

  public static final int uniform = 2131296831;

  public static final int unlabeled = 2131296832;

  public static final int up = 2131296833;

  public static final int useLogo = 2131296834;

  /**
   * view1 to view12 follow text order, like the custom actions: view1 is 2131296835, view10 to
   * view12 are 2131296836 to 2131296838, and then view2 at 2131296839 runs up to view9 at
   * 2131296846.
   */
  public static final int view1 = 2131296835;

  public static final int view10 = 2131296836;

  public static final int view11 = 2131296837;

  public static final int view12 = 2131296838;

  public static final int view2 = 2131296839;

  public static final int view3 = 2131296840;

  public static final int view4 = 2131296841;

  public static final int view5 = 2131296842;

  public static final int view6 = 2131296843;

  public static final int view7 = 2131296844;

  public static final int view8 = 2131296845;

  public static final int view9 = 2131296846;

  /**
   * view_offset_helper at 2131296848 follows view9 at 2131296846, with viewPager at 2131296847 in
   * between.
   */
  public static final int view_offset_helper = 2131296848;

  public static final int visible = 2131296849;

  public static final int wide = 2131296850;

  public static final int withText = 2131296851;

  public static final int wrap = 2131296852;

  /**
   * wrap_content at 2131296853 is the last inline value. The highest number in the class,
   * 2131296854, belongs to yearPicker in the static block.
   */
  public static final int wrap_content = 2131296853;

  /**
   * From here on, each field has no value at its declaration and gets one in the static block
   * below. Such a field is not a constant variable, so it cannot serve as a switch case label. Any
   * other class that reads it does so through the field at run time, which first runs this class's
   * static initialization.
   */
  public static final int activityFeedList;

  public static final int agendaDateContainer;

  public static final int agendaList;

  public static final int agendaLocation;

  public static final int agendaProfessors;

  public static final int agendaTime;

  public static final int agendaTitle;

  public static final int agendaTypeIcon;

  public static final int appBar;

  public static final int birthDateField;

  public static final int block;

  public static final int cancelButton;

  public static final int cardView;

  public static final int changePasswordText;

  public static final int choiceButton;

  public static final int choiceList;

  public static final int choiceSelectedSymbol;

  public static final int closeButton;

  public static final int closeIcon;

  public static final int confirmButton;

  public static final int confirmNewPasswordField;

  public static final int confirmPasswordField;

  public static final int container;

  public static final int contentContainer;

  public static final int contentGroups;

  public static final int correctQuizResult;

  public static final int courseActionButton;

  public static final int coursePreRegisterShimmer;

  public static final int coverImage;

  public static final int currentCoursesShimmer;

  public static final int currentPasswordField;

  public static final int date;

  public static final int dateRange;

  public static final int dateTitle;

  public static final int departmentField;

  public static final int description;

  public static final int detail;

  public static final int detailContainer;

  public static final int documentList;

  public static final int doneButton;

  public static final int editProfileText;

  public static final int emailField;

  public static final int emptyContainer;

  public static final int emptyMessage;

  public static final int englishFullNameField;

  public static final int enrolledCoursesContainer;

  public static final int enrolledCoursesEmptyContainer;

  public static final int enrolledCoursesList;

  public static final int enrolledCoursesShimmer;

  public static final int evaluateButton;

  public static final int expandIcon;

  public static final int firstRow;

  public static final int forceUpdateButton;

  public static final int formError;

  public static final int formSpinner;

  public static final int formTextField;

  public static final int formTitle;

  public static final int grade;

  public static final int historyCoursesContainer;

  public static final int historyCoursesEmptyContainer;

  public static final int historyCoursesList;

  /**
   * icon is one of several short, general names, along with name, date, time, title, tab and
   * block, that are assigned in the static block. A read of any of them goes through the field
   * rather than an inlined number.
   */
  public static final int icon;

  public static final int incorrectQuizResult;

  public static final int invitationCodeField;

  public static final int jobStartDateField;

  public static final int loadingContainer;

  public static final int loadingGroups;

  public static final int location;

  public static final int loginButton;

  public static final int logoutText;

  public static final int mainBottomNav;

  public static final int materialFileName;

  public static final int materialIcon;

  public static final int materialName;

  public static final int monthPicker;

  public static final int name;

  public static final int navHostAuthenticateFragment;

  public static final int newPasswordField;

  public static final int nextQuizButton;

  public static final int organizationField;

  public static final int organizationIcon;

  public static final int passwordField;

  public static final int pdfView;

  public static final int positionField;

  public static final int preRegisterButton;

  public static final int prefixNameField;

  public static final int previousQuizButton;

  public static final int profileCompanyNameText;

  public static final int profileNameText;

  public static final int progressBar;

  public static final int progressContainer;

  public static final int progressContentContainer;

  public static final int progressMessage;

  public static final int progressPercentage;

  public static final int quizButtonsContainer;

  public static final int quizContainer;

  public static final int quizCurrent;

  public static final int quizName;

  public static final int quizScore;

  public static final int quizScoreIcon;

  public static final int quizScoreProgress;

  public static final int quizScores;

  public static final int quizScrollingContainer;

  public static final int quizShimmer;

  public static final int quizSubTitle;

  public static final int quizTitle;

  public static final int quizTotal;

  public static final int registerButton;

  public static final int rootContainer;

  public static final int scanAttendanceText;

  public static final int scanner;

  public static final int scannerOverlay;

  public static final int score;

  public static final int scoresContainer;

  public static final int scrollingContainer;

  public static final int secondRow;

  public static final int shortAnswerField;

  public static final int speakerContainer;

  public static final int speakerDetail;

  public static final int speakerGroup;

  public static final int speakerIcon;

  public static final int speakerName;

  public static final int spinner;

  public static final int swipeRefreshContainer;

  public static final int tab;

  public static final int thaiFullNameField;

  public static final int thirdRow;

  public static final int ticketImage;

  public static final int ticketName;

  public static final int time;

  public static final int title;

  public static final int toolbar;

  public static final int undeterminedQuizResult;

  public static final int viewPager;

  public static final int yearPicker;

  static {
    // The static block runs once, when the class is initialized, and must assign each of these
    // fields exactly once; Java rejects both a missing and a repeated assignment. The statements
    // need not follow declaration order: appBar is assigned first here although it is declared
    // between agendaTypeIcon and birthDateField. Order has no effect on the values because no
    // assignment reads another field.
    appBar = 2131296343;

    activityFeedList = 2131296323;

    agendaDateContainer = 2131296328;

    agendaList = 2131296329;

    agendaLocation = 2131296330;

    agendaProfessors = 2131296331;

    agendaTime = 2131296333;

    agendaTitle = 2131296334;

    agendaTypeIcon = 2131296335;

    birthDateField = 2131296355;

    block = 2131296356;

    // cardView is assigned before cancelButton even though its number, 2131296366, is higher than
    // cancelButton's 2131296363. The order of these statements carries no meaning.
    cardView = 2131296366;

    cancelButton = 2131296363;

    changePasswordText = 2131296373;

    choiceButton = 2131296378;

    choiceList = 2131296379;

    choiceSelectedSymbol = 2131296380;

    closeButton = 2131296385;

    closeIcon = 2131296386;

    confirmButton = 2131296389;

    confirmNewPasswordField = 2131296390;

    confirmPasswordField = 2131296391;

    container = 2131296393;

    contentContainer = 2131296395;

    contentGroups = 2131296396;

    correctQuizResult = 2131296399;

    courseActionButton = 2131296401;

    coursePreRegisterShimmer = 2131296406;

    coverImage = 2131296411;

    currentCoursesShimmer = 2131296413;

    currentPasswordField = 2131296415;

    date = 2131296421;

    dateRange = 2131296422;

    dateTitle = 2131296423;

    departmentField = 2131296434;

    description = 2131296435;

    detail = 2131296443;

    detailContainer = 2131296444;

    documentList = 2131296449;

    doneButton = 2131296450;

    editProfileText = 2131296462;

    emailField = 2131296464;

    emptyContainer = 2131296465;

    emptyMessage = 2131296467;

    englishFullNameField = 2131296471;

    enrolledCoursesContainer = 2131296472;

    enrolledCoursesEmptyContainer = 2131296473;

    enrolledCoursesList = 2131296474;

    enrolledCoursesShimmer = 2131296475;

    evaluateButton = 2131296479;

    expandIcon = 2131296481;

    firstRow = 2131296492;

    forceUpdateButton = 2131296496;

    formError = 2131296502;

    formSpinner = 2131296503;

    formTextField = 2131296504;

    formTitle = 2131296505;

    grade = 2131296510;

    historyCoursesContainer = 2131296518;

    historyCoursesEmptyContainer = 2131296519;

    historyCoursesList = 2131296520;

    icon = 2131296526;

    incorrectQuizResult = 2131296531;

    invitationCodeField = 2131296534;

    jobStartDateField = 2131296537;

    loadingContainer = 2131296550;

    loadingGroups = 2131296551;

    location = 2131296552;

    loginButton = 2131296553;

    logoutText = 2131296555;

    mainBottomNav = 2131296556;

    materialFileName = 2131296560;

    materialIcon = 2131296561;

    materialName = 2131296562;

    monthPicker = 2131296570;

    name = 2131296575;

    navHostAuthenticateFragment = 2131296576;

    newPasswordField = 2131296597;

    nextQuizButton = 2131296600;

    organizationField = 2131296612;

    organizationIcon = 2131296613;

    passwordField = 2131296621;

    pdfView = 2131296625;

    positionField = 2131296630;

    preRegisterButton = 2131296633;

    prefixNameField = 2131296634;

    previousQuizButton = 2131296635;

    profileCompanyNameText = 2131296637;

    profileNameText = 2131296640;

    // progressBar is one below the inline progressBarLeftGuideline at 2131296642, because the
    // shorter name sorts first.
    progressBar = 2131296641;

    progressContainer = 2131296644;

    progressContentContainer = 2131296645;

    progressMessage = 2131296646;

    progressPercentage = 2131296647;

    quizButtonsContainer = 2131296650;

    quizContainer = 2131296652;

    quizCurrent = 2131296654;

    quizName = 2131296655;

    quizScore = 2131296657;

    quizScoreIcon = 2131296658;

    quizScoreProgress = 2131296659;

    quizScores = 2131296660;

    quizScrollingContainer = 2131296662;

    quizShimmer = 2131296663;

    quizSubTitle = 2131296665;

    quizTitle = 2131296666;

    quizTotal = 2131296667;

    registerButton = 2131296673;

    rootContainer = 2131296682;

    scanAttendanceText = 2131296688;

    scanner = 2131296689;

    scannerOverlay = 2131296690;

    // score is one below the inline score1 at 2131296692, for the same prefix reason.
    score = 2131296691;

    scoresContainer = 2131296700;

    scrollingContainer = 2131296708;

    secondRow = 2131296720;

    shortAnswerField = 2131296725;

    speakerContainer = 2131296741;

    speakerDetail = 2131296742;

    speakerGroup = 2131296743;

    speakerIcon = 2131296745;

    speakerName = 2131296746;

    spinner = 2131296747;

    swipeRefreshContainer = 2131296766;

    tab = 2131296767;

    thaiFullNameField = 2131296789;

    thirdRow = 2131296790;

    ticketImage = 2131296792;

    ticketName = 2131296793;

    time = 2131296795;

    title = 2131296796;

    toolbar = 2131296814;

    undeterminedQuizResult = 2131296830;

    viewPager = 2131296847;

    // yearPicker takes 2131296854, one above wrap_content at 2131296853, and is the largest value
    // in the class.
    yearPicker = 2131296854;
  }
}
