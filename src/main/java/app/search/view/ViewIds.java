/*
 * Holds int view identifiers as static constants. SuggestionAdapter's holder passes some of them
 * to findViewById, so those values must equal the ids of views in the inflated suggestion row, or
 * the lookup returns null. Most fields get their value where they are declared. A few are blank
 * finals that the static block at the end assigns once during class initialization. The two groups
 * are read differently. Constants written at their declaration are copied into the classes that
 * use them at compile time. Blank finals are read from this class at run time.
 */
package app.search.view;

public final class ViewIds {
    /**
     * A field with a constant initializer is a constant variable, so javac copies its value into
     * every class that reads it; a new value here reaches those classes only when they are
     * recompiled as well.
     */
    public static final int action_bar = 2131296340;
    public static final int action_bar_activity_content = 2131296341;
    public static final int action_bar_container = 2131296342;
    public static final int action_bar_root = 2131296343;
    public static final int action_bar_spinner = 2131296344;
    public static final int action_bar_subtitle = 2131296345;
    public static final int action_bar_title = 2131296346;
    public static final int action_context_bar = 2131296348;
    public static final int action_divider = 2131296349;
    /**
     * A blank static final: it has no initializer, so the static block must assign it exactly once
     * or the class does not compile.
     */
    public static final int action_empty_btn;
    public static final int action_menu_divider = 2131296352;
    public static final int action_menu_presenter = 2131296353;
    public static final int action_mode_bar = 2131296354;
    public static final int action_mode_bar_stub = 2131296355;
    public static final int action_mode_close_button = 2131296356;
    /**
     * Both fields are blank finals assigned in the static block, like action_empty_btn.
     */
    public static final int action_up_btn;
    public static final int action_voice_btn;
    public static final int activity_chooser_view_content = 2131296361;
    public static final int alertTitle = 2131296364;
    public static final int always = 2131296366;
    public static final int beginning = 2131296375;
    public static final int bottom = 2131296380;
    public static final int buttonPanel = 2131296386;
    public static final int center = 2131296411;
    public static final int center_horizontal = 2131296412;
    public static final int center_vertical = 2131296413;
    public static final int checkbox = 2131296415;
    public static final int chronometer = 2131296422;
    public static final int clip_horizontal = 2131296427;
    public static final int clip_vertical = 2131296428;
    public static final int collapseActionView = 2131296429;
    public static final int contentPanel = 2131296433;
    public static final int custom = 2131296437;
    public static final int customPanel = 2131296438;
    public static final int decor_content_parent = 2131296443;
    public static final int default_activity_button = 2131296448;
    public static final int design_menu_item_action_area = 2131296452;
    public static final int design_menu_item_action_area_stub = 2131296453;
    public static final int design_menu_item_text = 2131296454;
    public static final int design_navigation_view = 2131296455;
    public static final int disableHome = 2131296459;
    public static final int edit_query = 2131296467;
    public static final int end = 2131296475;
    public static final int enterAlways = 2131296476;
    public static final int enterAlwaysCollapsed = 2131296477;
    public static final int exitUntilCollapsed = 2131296478;
    public static final int expand_activities_button = 2131296479;
    public static final int expanded_menu = 2131296480;
    public static final int fill = 2131296487;
    public static final int fill_horizontal = 2131296488;
    public static final int fill_vertical = 2131296489;
    public static final int fixed = 2131296492;
    public static final int home = 2131296503;
    public static final int homeAsUp = 2131296504;
    public static final int icon = 2131296508;
    public static final int ifRoom = 2131296511;
    public static final int image = 2131296512;
    public static final int info = 2131296525;
    public static final int item_touch_helper_previous_elevation = 2131296528;
    public static final int left = 2131296532;
    public static final int line1 = 2131296533;
    public static final int line3 = 2131296534;
    public static final int listMode = 2131296537;
    public static final int list_item = 2131296538;
    public static final int middle = 2131296547;
    public static final int mini = 2131296548;
    public static final int multiply = 2131296577;
    public static final int navigation_header_container = 2131296593;
    public static final int never = 2131296594;
    public static final int none = 2131296596;
    public static final int normal = 2131296597;
    public static final int parallax = 2131296607;
    public static final int parentPanel = 2131296609;
    public static final int pin = 2131296617;
    public static final int progress_circular = 2131296618;
    public static final int progress_horizontal = 2131296619;
    public static final int radio = 2131296623;
    public static final int right = 2131296648;
    public static final int screen = 2131296657;
    public static final int scroll = 2131296658;
    public static final int scrollIndicatorDown = 2131296659;
    public static final int scrollIndicatorUp = 2131296660;
    public static final int scrollView = 2131296661;
    public static final int scrollable = 2131296662;
    /**
     * This is an id value only, assigned in the static block; it is not the field of the same name
     * on MaterialSearchView that the listeners read.
     */
    public static final int searchTextView;
    public static final int search_badge = 2131296670;
    public static final int search_bar = 2131296671;
    public static final int search_button = 2131296672;
    public static final int search_close_btn = 2131296673;
    public static final int search_edit_frame = 2131296674;
    public static final int search_go_btn = 2131296678;
    /**
     * Assigned in the static block along with the other blank finals.
     */
    public static final int search_layout;
    public static final int search_mag_icon = 2131296680;
    public static final int search_plate = 2131296681;
    public static final int search_src_text = 2131296682;
    public static final int search_top_bar;
    public static final int search_voice_btn = 2131296689;
    public static final int select_dialog_listview = 2131296690;
    public static final int shortcut = 2131296694;
    public static final int showCustom = 2131296695;
    public static final int showHome = 2131296696;
    public static final int showTitle = 2131296697;
    public static final int snackbar_action = 2131296701;
    public static final int snackbar_text = 2131296702;
    public static final int snap = 2131296703;
    public static final int spacer = 2131296705;
    public static final int split_action_bar = 2131296706;
    public static final int src_atop = 2131296709;
    public static final int src_in = 2131296710;
    public static final int src_over = 2131296711;
    public static final int start = 2131296713;
    public static final int submit_area = 2131296716;
    /**
     * SuggestionViewHolder looks this up only when the adapter has an icon.
     */
    public static final int suggestion_icon;
    public static final int suggestion_list;
    /**
     * Every suggestion row needs this id, because the holder sets text on the view it finds with
     * no null check.
     */
    public static final int suggestion_text;
    public static final int tabMode = 2131296720;
    public static final int text = 2131296733;
    public static final int text2 = 2131296734;
    public static final int textSpacerNoButtons = 2131296769;
    public static final int time = 2131296795;
    public static final int title = 2131296796;
    public static final int title_template = 2131296798;
    public static final int top = 2131296804;
    public static final int topPanel = 2131296809;
    /**
     * The last of the blank finals; each one is listed again in the static block below.
     */
    public static final int transparent_view;
    public static final int up = 2131296827;
    public static final int useLogo = 2131296828;
    public static final int view_offset_helper = 2131296830;
    public static final int withText = 2131296833;
    public static final int wrap_content = 2131296836;

    //Assigned at class initialization, so these are not compile-time constants
    static {
        // Other classes read these through the class at run time, so this block has already run at
        // the first such read. Because these are not constants, they cannot be used as switch case
        // labels or annotation values.
        action_empty_btn = 2131296350;
        action_up_btn = 2131296358;
        action_voice_btn = 2131296359;
        searchTextView = 2131296669;
        search_layout = 2131296679;
        search_top_bar = 2131296687;
        // suggestion_icon and suggestion_text are the values SuggestionViewHolder passes to
        // findViewById on each inflated row.
        suggestion_icon = 2131296717;
        suggestion_list = 2131296718;
        suggestion_text = 2131296719;
        transparent_view = 2131296823;
    }
}
