/*
 * Holds fixed int arrays, one per view, list or theme, each paired with int constants that give
 * the position of an entry in the array with the same prefix. For example,
 * ActionSheet_cancelButtonTextColor = 6 selects the seventh of ActionSheet's twelve values. The
 * constants are compile-time values, so changing the order of an array silently changes what every
 * later index reads. MRadioButton and MTextView hold identical values. Several pairs are declared
 * apart, with their indices placed after unrelated arrays.
 */
package com.valvavia.coffenet;

/** Attribute arrays of the custom views and the indices into them. */
public final class ResourceIds {

    // ActionSheets数组中的下标
    public static final int[] ActionSheets = {2130771968};
    /**
     * ActionSheets holds a single value, so 0 is its only valid index.
     */
    public static final int ActionSheets_actionSheetStyle = 0;

    // ActionSheet数组中的下标
    public static final int[] ActionSheet = {2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974,
            2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980};
    /**
     * ActionSheet has twelve values, indexed 0 through 11 in declaration order. Inserting a value
     * mid-array shifts every later entry off its constant: a new value at position 2 would make
     * index 3, otherButtonMiddleBackground, read the entry that used to be
     * otherButtonTopBackground.
     */
    public static final int ActionSheet_actionSheetBackground = 0;
    public static final int ActionSheet_cancelButtonBackground = 1;
    public static final int ActionSheet_otherButtonTopBackground = 2;
    public static final int ActionSheet_otherButtonMiddleBackground = 3;
    public static final int ActionSheet_otherButtonBottomBackground = 4;
    public static final int ActionSheet_otherButtonSingleBackground = 5;
    public static final int ActionSheet_cancelButtonTextColor = 6;
    public static final int ActionSheet_otherButtonTextColor = 7;
    public static final int ActionSheet_actionSheetPadding = 8;
    public static final int ActionSheet_otherButtonSpacing = 9;
    public static final int ActionSheet_cancelButtonMarginTop = 10;
    public static final int ActionSheet_actionSheetTextSize = 11;

    // MRadioButton中的自定义属性
    public static final int[] MRadioButton = {2130771981, 2130771982, 2130771983, 2130771984, 2130771985};
    /**
     * MRadioButton has five values, indexed 0 through 4. They are the same values in the same
     * order as MTextView's, so the two index sets line up one for one.
     */
    public static final int MRadioButton_mDrawableSize = 0;
    public static final int MRadioButton_drawableTop = 1;
    public static final int MRadioButton_drawableLeft = 2;
    public static final int MRadioButton_drawableRight = 3;
    public static final int MRadioButton_drawableBottom = 4;

    // MTextView中的自定义属性
    public static final int[] MTextView = {2130771981, 2130771982, 2130771983, 2130771984, 2130771985};
    /**
     * These are the same numbers as MRadioButton's indices; they stay valid only while the two
     * arrays stay identical.
     */
    public static final int MTextView_mDrawableSize = 0;
    public static final int MTextView_drawableTop = 1;
    public static final int MTextView_drawableLeft = 2;
    public static final int MTextView_drawableRight = 3;
    public static final int MTextView_drawableBottom = 4;

    // CircleTextImageView中的自定义属性
    public static final int[] CircleTextImageView = {2130772028, 2130772029, 2130772030, 2130772031, 2130772032,
            2130772033, 2130772034, 2130772035};
    /**
     * CircleTextImageView has eight values, indexed 0 through 7, with text_padding last.
     */
    public static final int CircleTextImageView_citv_border_width = 0;
    public static final int CircleTextImageView_citv_border_color = 1;
    public static final int CircleTextImageView_citv_border_overlay = 2;
    public static final int CircleTextImageView_citv_fill_color = 3;
    public static final int CircleTextImageView_citv_text_text = 4;
    public static final int CircleTextImageView_citv_text_color = 5;
    public static final int CircleTextImageView_citv_text_size = 6;
    public static final int CircleTextImageView_citv_text_padding = 7;

    //PagerSlidingTabStrip中的自定义属性
    public static final int[] PagerSlidingTabStrip = {2130771994, 2130771995, 2130771996, 2130771997, 2130771998,
            2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006};
    /**
     * PagerSlidingTabStrip has thirteen values, so textAllCaps = 12 reads the last one.
     */
    public static final int PagerSlidingTabStrip_indicatorColor = 0;
    public static final int PagerSlidingTabStrip_underlineColor = 1;
    public static final int PagerSlidingTabStrip_dividerColor = 2;
    public static final int PagerSlidingTabStrip_tabTextColor = 3;
    public static final int PagerSlidingTabStrip_tabTextSelectedColor = 4;
    public static final int PagerSlidingTabStrip_indicatorHeight = 5;
    public static final int PagerSlidingTabStrip_underlineHeight = 6;
    public static final int PagerSlidingTabStrip_dividerPadding = 7;
    public static final int PagerSlidingTabStrip_tabPaddingLeftRight = 8;
    public static final int PagerSlidingTabStrip_scrollOffset = 9;
    public static final int PagerSlidingTabStrip_tabBackground = 10;
    public static final int PagerSlidingTabStrip_shouldExpand = 11;
    public static final int PagerSlidingTabStrip_textAllCaps = 12;


    //RoundedImageView中的自定义属性
    public static final int[] RoundedImageView = {16843037, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011,
            2130772012, 2130772013, 2130772014};
    /**
     * RoundedImageView has nine values in ascending order. Its first value lies in a far lower
     * range than the eight after it, and scaleType reads that one at index 0.
     */
    public static final int RoundedImageView_android_scaleType = 0;
    public static final int RoundedImageView_riv_corner_radius = 1;
    public static final int RoundedImageView_riv_border_width = 2;
    public static final int RoundedImageView_riv_border_color = 3;
    public static final int RoundedImageView_riv_mutate_background = 4;
    public static final int RoundedImageView_riv_oval = 5;
    public static final int RoundedImageView_riv_tile_mode = 6;
    public static final int RoundedImageView_riv_tile_mode_x = 7;
    public static final int RoundedImageView_riv_tile_mode_y = 8;

    //滑动关闭
    public static final int[] draglayout = {
            2130772026, 2130772027
    };
    /**
     * draglayout has two values, read at indices 0 and 1.
     */
    public static final int draglayout_bottomDragVisibleHeight = 0;
    public static final int draglayout_bototmExtraIndicatorHeight = 1;


    //滚轮
    public static final int[] wheelview = {
            2130772021, 2130772022, 2130772023, 2130772024, 2130772025
    };
    /**
     * wheelview has five values, indexed 0 through 4.
     */
    public static final int wheelview_gravity = 0;
    public static final int wheelview_textSize = 1;
    public static final int wheelview_textColorOut = 2;
    public static final int wheelview_textColorCenter = 3;
    public static final int wheelview_whell_dividerColor = 4;

    public static final int[] DragTopLayout = {
            2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020
    };
    /**
     * DragTopLayout has six values, indexed 0 through 5, with dtlCaptureTop last.
     */
    public static final int DragTopLayout_dtlCollapseOffset = 0;
    public static final int DragTopLayout_dtlOverDrag = 1;
    public static final int DragTopLayout_dtlOpen = 2;
    public static final int DragTopLayout_dtlTopView = 3;
    public static final int DragTopLayout_dtlDragContentView = 4;
    public static final int DragTopLayout_dtlCaptureTop = 5;


    public static final int[] SwipyRefreshLayout = {
            2130772037
    };
    /**
     * SwipyRefreshLayout holds one value, so direction's 0 is its only index.
     */
    public static final int SwipyRefreshLayout_direction = 0;

    public static final int[] RotateTextview = {
            2130772036
    };
    /**
     * RotateTextview also holds one value, read at index 0.
     */
    public static final int RotateTextview_degree = 0;
    /**
     * This index is declared ahead of its two-value CircleImageView array, and border_color = 1
     * follows later; together the two constants cover both entries.
     */
    public static final int CircleImageView_border_width = 0;
    //圆形边框
    public static final int[] CircleImageView = {
            2130771992, 2130771993
    };
    /**
     * EaseChatMessageList has four values; its indices 0 through 3 appear further down under the
     * EaseChatMessageList_ prefix.
     */
    public static final int[] EaseChatMessageList = {
            2130772038, 2130772039, 2130772040, 2130772041
    };
    //圆形边框颜色
    public static final int CircleImageView_border_color = 1;
    public static final int[] ListView = {
            16842930, 16843049, 16843050, 16843310, 16843311, 16843458, 16843459
    };
    /**
     * ListView has seven values. Indices 0 through 4 are here, and 5 and 6 follow after the
     * EaseConversationList array, so all seven are covered.
     */
    public static final int ListView_android_entries = 0;
    public static final int ListView_android_divider = 1;
    public static final int ListView_android_dividerHeight = 2;
    public static final int ListView_android_headerDividersEnabled = 3;
    public static final int ListView_android_footerDividersEnabled = 4;
    //会话列表
    public static final int[] EaseConversationList = {
            2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047
    };
    /**
     * These complete ListView's indices even though they sit after EaseConversationList's array;
     * overScrollFooter = 6 reads the last of seven.
     */
    public static final int ListView_android_overScrollHeader = 5;
    public static final int ListView_android_overScrollFooter = 6;
    //滚动
    public static final int[] ZrcAbsListView = {
            16843003,
            16843004,
            16843005,
            16843006,
            16843008,
            16843009,
            16843051,
            16843313
    };
    //联系人
    public static final int[] EaseContactList = {
            2130772048, 2130772049, 2130772050, 2130772051, 2130772052
    };
    /**
     * ZrcAbsListView has eight values. Indices 0 through 3 are here, and 4 through 7 follow after
     * the RatingBar constants.
     */
    public static final int ZrcAbsListView_android_listSelector = 0;
    public static final int ZrcAbsListView_android_drawSelectorOnTop = 1;
    public static final int ZrcAbsListView_android_stackFromBottom = 2;
    public static final int ZrcAbsListView_android_scrollingCache = 3;
    //自定义标题
    public static final int[] EaseTitleBar = {
            2130772056,
            2130772057,
            2130772058,
            2130772059
    };
    //表情
    public static final int[] EaseEmojiconMenu = {
            2130772053,
            2130772054
    };
    /**
     * RatingBar has six values, indexed 0 through 5 just below, with clickable last.
     */
    public static final int[] RatingBar = {
            2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991
    };
    public static final int RatingBar_starImageSize = 0;
    public static final int RatingBar_starCount = 1;
    public static final int RatingBar_starEmpty = 2;
    public static final int RatingBar_starFill = 3;
    public static final int RatingBar_starHalf = 4;
    public static final int RatingBar_clickable = 5;
    /**
     * The remaining ZrcAbsListView indices, 4 through 7; smoothScrollbar = 7 reads the last of its
     * eight values.
     */
    public static final int ZrcAbsListView_android_transcriptMode = 4;
    public static final int ZrcAbsListView_android_cacheColorHint = 5;
    public static final int ZrcAbsListView_android_choiceMode = 6;
    public static final int ZrcAbsListView_android_smoothScrollbar = 7;
    /**
     * Indices 0 through 5 for the six-value EaseConversationList array declared up near ListView.
     */
    public static final int EaseConversationList_cvsListPrimaryTextColor = 0;
    public static final int EaseConversationList_cvsListSecondaryTextColor = 1;
    public static final int EaseConversationList_cvsListTimeTextColor = 2;
    public static final int EaseConversationList_cvsListPrimaryTextSize = 3;
    public static final int EaseConversationList_cvsListSecondaryTextSize = 4;
    public static final int EaseConversationList_cvsListTimeTextSize = 5;

    /**
     * Indices 0 through 3 for the four-value EaseChatMessageList array declared after
     * CircleImageView.
     */
    public static final int EaseChatMessageList_msgListMyBubbleBackground = 0;
    public static final int EaseChatMessageList_msgListOtherBubbleBackground = 1;
    public static final int EaseChatMessageList_msgListShowUserAvatar = 2;
    public static final int EaseChatMessageList_msgListShowUserNick = 3;

    //android 主题
    public static final int[] Themes = {
            2130772098
    };
    /**
     * Themes holds one value, so tagGroupStyle's 0 is its only index.
     */
    public static final int Themes_tagGroupStyle = 0;

    /**
     * TagGroup has nineteen values, indexed 0 through 18 below, so verticalPadding = 18 reads the
     * last one.
     */
    public static final int[] TagGroup = {
            2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086,
            2130772087, 2130772088, 2130772089, 2130772090, 2130772091, 2130772092, 2130772093, 2130772094,
            2130772095, 2130772096, 2130772097
    };
    public static final int TagGroup_atg_isAppendMode = 0;
    public static final int TagGroup_atg_inputHint = 1;
    public static final int TagGroup_atg_borderColor = 2;
    public static final int TagGroup_atg_textColor = 3;
    public static final int TagGroup_atg_backgroundColor = 4;
    public static final int TagGroup_atg_dashBorderColor = 5;
    public static final int TagGroup_atg_inputHintColor = 6;
    public static final int TagGroup_atg_inputTextColor = 7;
    public static final int TagGroup_atg_checkedBorderColor = 8;
    public static final int TagGroup_atg_checkedTextColor = 9;
    public static final int TagGroup_atg_checkedMarkerColor = 10;
    public static final int TagGroup_atg_checkedBackgroundColor = 11;
    public static final int TagGroup_atg_pressedBackgroundColor = 12;
    public static final int TagGroup_atg_borderStrokeWidth = 13;
    public static final int TagGroup_atg_textSize = 14;
    public static final int TagGroup_atg_horizontalSpacing = 15;
    public static final int TagGroup_atg_verticalSpacing = 16;
    public static final int TagGroup_atg_horizontalPadding = 17;
    public static final int TagGroup_atg_verticalPadding = 18;

    //表情
    public static final int EaseEmojiconMenu_bigEmojiconRows = 0;
    /**
     * Together with bigEmojiconRows at 0, this covers the two-value EaseEmojiconMenu array
     * declared after EaseTitleBar's.
     */
    public static final int EaseEmojiconMenu_emojiconColumns = 1;


    //自定义标题
    public static final int EaseTitleBar_titleBarTitle = 0;
    /**
     * With titleBarTitle at 0, these indices span all four EaseTitleBar values.
     */
    public static final int EaseTitleBar_titleBarLeftImage = 1;
    public static final int EaseTitleBar_titleBarRightImage = 2;
    public static final int EaseTitleBar_titleBarBackground = 3;

    //通讯录
    public static final int EaseContactList_ctsListPrimaryTextColor = 0;
    /**
     * With PrimaryTextColor at 0, these indices span all five EaseContactList values.
     */
    public static final int EaseContactList_ctsListPrimaryTextSize = 1;
    public static final int EaseContactList_ctsListShowSiderBar = 2;
    public static final int EaseContactList_ctsListInitialLetterBg = 3;
    public static final int EaseContactList_ctsListInitialLetterColor = 4;

    /**
     * EaseChatExtendMenu holds one value, read through numColumns at 0.
     */
    public static final int[] EaseChatExtendMenu = {2130772055};
    public static final int EaseChatExtendMenu_numColumns = 0;

    //自定义属性

    public static final int[] EaseSwitchButton = {2130772060, 2130772061, 2130772062};
    /**
     * EaseSwitchButton has three values, indexed 0 through 2.
     */
    public static final int EaseSwitchButton_switchOpenImage = 0;
    public static final int EaseSwitchButton_switchCloseImage = 1;
    public static final int EaseSwitchButton_switchStatus = 2;


    public static final int[] CustomAttributes = {2130772069, 2130772070, 2130772071, 2130772072, 2130772073,
            2130772074, 2130772075, 2130772076, 2130772077, 2130772078};
    /**
     * CustomAttributes has ten values, indexed 0 through 9, with rippleColor last.
     */
    public static final int CustomAttributes_showNumberIndicator = 0;
    public static final int CustomAttributes_max = 1;
    public static final int CustomAttributes_min = 2;
    public static final int CustomAttributes_value = 3;
    public static final int CustomAttributes_progress = 4;
    public static final int CustomAttributes_check = 5;
    public static final int CustomAttributes_iconFloat = 6;
    public static final int CustomAttributes_animate = 7;
    public static final int CustomAttributes_rippleSpeed = 8;
    public static final int CustomAttributes_rippleColor = 9;

    //环信图片
    public static final int[] EaseImageView = {2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068};
    /**
     * EaseImageView has six values, indexed 0 through 5, with shape_type last.
     */
    public static final int EaseImageView_ease_border_color = 0;
    public static final int EaseImageView_ease_border_width = 1;
    public static final int EaseImageView_ease_press_alpha = 2;
    public static final int EaseImageView_ease_press_color = 3;
    public static final int EaseImageView_ease_radius = 4;
    public static final int EaseImageView_ease_shape_type = 5;
}
